package app.di;

import android.content.Context;

import com.elrono.show.repository.events.EventTracker;

public final class AnalyticsGatewayFactory implements kg.b_2<EventTracker> {
  public static EventTracker provideAnalyticsGateway(AppModule instance, Context context) {
    // Static provider that passes the module's result through kg.d_2.d before returning.
    return kg.d_2.d(instance.provideAnalyticsGateway(context));
  }
}
