/*
 * Supplies the BaseTracker binding by resolving four dependencies (context, event tracker,
 * DeathWatcher and content repository) and handing them to AppModule.provideBackendRepository.
 * Each get() asks every provider anew and then delegates to the static method. Callers that
 * already hold the four objects can use the static method directly and still get the null check on
 * the result.
 */
package app.di;

import android.content.Context;

import app.common.BaseTracker;
import app.common.ContentRepository;
import app.data.subscription.DeathWatcher;
import com.elrono.show.repository.events.EventTracker;

public final class BackendRepositoryFactory implements dagger.internal.Factory<BaseTracker> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<EventTracker> analyticsModuleProvider;
  private final javax.inject.Provider<DeathWatcher> deathWatcherProvider;
  private final javax.inject.Provider<ContentRepository> backendRepositoryProvider;

  public BackendRepositoryFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<EventTracker> analyticsModuleProvider, javax.inject.Provider<DeathWatcher> deathWatcherProvider, javax.inject.Provider<ContentRepository> backendRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsModuleProvider = analyticsModuleProvider;
    this.deathWatcherProvider = deathWatcherProvider;
    this.backendRepositoryProvider = backendRepositoryProvider;
  }

  @Override
  public BaseTracker get() {
    // Java evaluates these arguments left to right, so the context provider is asked first and the
    // content repository provider last. If any provider throws, the call stops before the module
    // is reached.
    return provideBackendRepository(module, contextProvider.get(), analyticsModuleProvider.get(), deathWatcherProvider.get(), backendRepositoryProvider.get());
  }

  public static BaseTracker provideBackendRepository(AppModule instance, Context context,
      EventTracker analyticsModule, DeathWatcher deathWatcher,
      ContentRepository backendRepository) {
    // Static provider that forwards all four dependencies unchanged in the module's order, then
    // passes the result through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackendRepository(context, analyticsModule, deathWatcher, backendRepository));
  }
}
