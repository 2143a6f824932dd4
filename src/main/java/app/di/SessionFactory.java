/*
 * Supplies DeathWatcher by resolving a Context and passing it to AppModule.provideSession, which
 * derives a uid from that context and builds the watcher with fixed arguments. No instance is held
 * here, so each get() builds a new watcher.
 */
package app.di;

import android.content.Context;

import app.data.subscription.DeathWatcher;

public final class SessionFactory implements dagger.internal.Factory<DeathWatcher> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;

  public SessionFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeathWatcher get() {
    return provideSession(module, contextProvider.get());
  }

  public static DeathWatcher provideSession(AppModule instance, Context context) {
    // Static provider that passes the module's result through Preconditions.checkNotNullFromProvides before returning.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSession(context));
  }
}
