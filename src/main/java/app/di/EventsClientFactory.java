/*
 * Supplies BackendApi without any injected dependency. get() calls AppModule.provideEventsClient,
 * which builds a new API object on the shared HTTP client each time, and the static method rejects
 * a null result.
 */
package app.di;

import backend.BackendApi;

public final class EventsClientFactory implements dagger.internal.Factory<BackendApi> {
  private final AppModule module;

  public EventsClientFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BackendApi get() {
    return provideEventsClient(module);
  }

  public static BackendApi provideEventsClient(AppModule instance) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideEventsClient());
  }
}
