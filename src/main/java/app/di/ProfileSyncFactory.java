/*
 * Supplies NotificationsRepository by resolving a Context, a ProfileRepository and a
 * LocaleRepository and handing them to AppModule.provideProfileSync. get() resolves the three
 * providers on each call in argument order, so the context comes first and the locale repository
 * last. The module then reorders them when building the repository. It also takes the context for
 * both channel helpers from the locale repository rather than from the resolved context.
 */
package app.di;

import android.content.Context;

import app.data.sync.NotificationsRepository;
import locale.LocaleRepository;
import profile.ProfileRepository;

public final class ProfileSyncFactory implements dagger.internal.Factory<NotificationsRepository> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;
  private final javax.inject.Provider<LocaleRepository> localeRepositoryProvider;

  public ProfileSyncFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider, javax.inject.Provider<LocaleRepository> localeRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.localeRepositoryProvider = localeRepositoryProvider;
  }

  @Override
  public NotificationsRepository get() {
    return provideProfileSync(module, contextProvider.get(), profileRepositoryProvider.get(), localeRepositoryProvider.get());
  }

  public static NotificationsRepository provideProfileSync(AppModule instance, Context context,
      ProfileRepository profileRepository, LocaleRepository localeRepository) {
    // Static provider that forwards context, profile, then locale, and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileSync(context, profileRepository, localeRepository));
  }
}
