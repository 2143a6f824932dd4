package app.di;

import android.content.Context;

import app.data.sync.NotificationsRepository;
import locale.LocaleRepository;
import profile.ProfileRepository;

public final class ProfileSyncFactory implements dagger.internal.Factory<NotificationsRepository> {
  public static NotificationsRepository provideProfileSync(AppModule instance, Context context,
      ProfileRepository profileRepository, LocaleRepository localeRepository) {
    // Static provider that forwards context, profile, then locale, and passes the result through
    // Preconditions.checkNotNullFromProvides.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProfileSync(context, profileRepository, localeRepository));
  }
}
