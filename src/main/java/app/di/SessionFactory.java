package app.di;

import android.content.Context;

import app.data.subscription.DeathWatcher;

public final class SessionFactory implements dagger.internal.Factory<DeathWatcher> {
  public static DeathWatcher provideSession(AppModule instance, Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSession(context));
  }
}
