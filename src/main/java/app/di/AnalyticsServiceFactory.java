package app.di;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsServiceFactory implements dagger.internal.Factory<AbstractEventClient> {
  public static AbstractEventClient provideAnalyticsService(AppModule instance,
      EventTracker analyticsGateway) {
    // Static provider that forwards the gateway and passes the module's result through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAnalyticsService(analyticsGateway));
  }
}
