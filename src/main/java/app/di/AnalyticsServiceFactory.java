package app.di;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsServiceFactory implements kg.b_2<AbstractEventClient> {
  public static AbstractEventClient provideAnalyticsService(AppModule instance,
      EventTracker analyticsGateway) {
    // Static provider that forwards the gateway and passes the module's result through kg.d_2.d.
    return kg.d_2.d(instance.provideAnalyticsService(analyticsGateway));
  }
}
