package app.di;

import android.content.Context;

import app.common.BaseTracker;
import app.common.ContentRepository;
import app.data.subscription.DeathWatcher;
import com.elrono.show.repository.events.EventTracker;

public final class BackendRepositoryFactory implements dagger.internal.Factory<BaseTracker> {
  public static BaseTracker provideBackendRepository(AppModule instance, Context context,
      EventTracker analyticsModule, DeathWatcher deathWatcher,
      ContentRepository backendRepository) {
    // Static provider that forwards all four dependencies unchanged in the module's order, then
    // passes the result through Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackendRepository(context, analyticsModule, deathWatcher, backendRepository));
  }
}
