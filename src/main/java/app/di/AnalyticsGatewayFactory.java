package app.di;

import android.content.Context;

import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsGatewayFactory implements dagger.internal.Factory<EventTracker> {
  public static EventTracker provideAnalyticsGateway(AppModule instance, Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsGateway(context));
  }
}
