/*
 * Builds the AbstractEventClient binding by resolving an EventTracker from its provider and asking
 * AppModule to take the client out of that tracker. The tracker is fetched again on every get(),
 * so which tracker instance backs the client depends on how that provider is bound. This factory
 * holds no instance of its own.
 */
package app.di;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsServiceFactory implements dagger.internal.Factory<AbstractEventClient> {
  private final AppModule module;
  private final javax.inject.Provider<EventTracker> analyticsGatewayProvider;

  public AnalyticsServiceFactory(AppModule module, javax.inject.Provider<EventTracker> analyticsGatewayProvider) {
    this.module = module;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public AbstractEventClient get() {
    return provideAnalyticsService(module, analyticsGatewayProvider.get());
  }

  public static AbstractEventClient provideAnalyticsService(AppModule instance,
      EventTracker analyticsGateway) {
    // Static provider that forwards the gateway and passes the module's result through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(analyticsGateway));
  }
}
