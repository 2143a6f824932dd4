package app.di;

import android.content.Context;

import app.data.subscription.DeathWatcher;

public final class SessionFactory implements kg.b_2<DeathWatcher> {
  public static DeathWatcher provideSession(AppModule instance, Context context) {
    // Static provider that passes the module's result through kg.d_2.d before returning.
    return kg.d_2.d(instance.provideSession(context));
  }
}
