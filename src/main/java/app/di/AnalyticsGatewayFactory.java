/*
 * Adapts AppModule.provideAnalyticsGateway to Dagger's Factory interface so the graph can build an
 * EventTracker from a Context. Every call to get() takes the context from its provider and
 * delegates to the static method, which rejects a null result from the module.
 */
package app.di;

import android.content.Context;

import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsGatewayFactory implements dagger.internal.Factory<EventTracker> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public AnalyticsGatewayFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EventTracker get() {
    return provideAnalyticsGateway(module, contextProvider.get());
  }

  public static EventTracker provideAnalyticsGateway(AppModule instance, Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsGateway(context));
  }
}
