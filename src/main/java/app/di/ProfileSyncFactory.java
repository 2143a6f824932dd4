package app.di;

import android.content.Context;

import app.data.sync.NotificationsRepository;
import locale.LocaleRepository;
import profile.ProfileRepository;

public final class ProfileSyncFactory implements kg.b_2<NotificationsRepository> {
  public static NotificationsRepository provideProfileSync(AppModule instance, Context context,
      ProfileRepository profileRepository, LocaleRepository localeRepository) {
    // Static provider that forwards context, profile, then locale, and passes the result through
    // kg.d_2.d.
    return kg.d_2.d(instance.provideProfileSync(context, profileRepository, localeRepository));
  }
}
