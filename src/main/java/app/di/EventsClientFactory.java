package app.di;

import backend.BackendApi;

public final class EventsClientFactory implements kg.b_2<BackendApi> {
  public static BackendApi provideEventsClient(AppModule instance) {
    // Static provider that passes the module's result through kg.d_2.d before returning.
    return kg.d_2.d(instance.provideEventsClient());
  }
}
