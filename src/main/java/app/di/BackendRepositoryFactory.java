package app.di;

import android.content.Context;

import app.common.BaseTracker;
import app.common.ContentRepository;
import app.data.subscription.DeathWatcher;
import com.elrono.show.repository.events.EventTracker;

public final class BackendRepositoryFactory implements kg.b_2<BaseTracker> {
  public static BaseTracker provideBackendRepository(AppModule instance, Context context,
      EventTracker analyticsModule, DeathWatcher deathWatcher,
      ContentRepository backendRepository) {
    // Static provider that forwards all four dependencies unchanged in the module's order, then
    // passes the result through kg.d_2.d.
    return kg.d_2.d(instance.provideBackendRepository(context, analyticsModule, deathWatcher, backendRepository));
  }
}
