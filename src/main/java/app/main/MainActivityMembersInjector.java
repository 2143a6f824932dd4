/*
 * Fills MainActivity's navigationRepository field. injectMembers pulls one value from the provider
 * on each call and hands it to the static setter, which can also be called directly with an
 * existing instance.
 */
package app.main;

import calm.meditation.mindfulness.ui.main.MainActivity;

import app.data.stats.BackStackClearer;

public final class MainActivityMembersInjector implements dagger.MembersInjector<MainActivity> {
  private final javax.inject.Provider<BackStackClearer> navigationRepositoryProvider;

  public MainActivityMembersInjector(javax.inject.Provider<BackStackClearer> navigationRepositoryProvider) {
    this.navigationRepositoryProvider = navigationRepositoryProvider;
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectNavigationRepository(instance, navigationRepositoryProvider.get());
  }

  public static void injectNavigationRepository(MainActivity activity, BackStackClearer navigationRepository) {
    activity.navigationRepository = navigationRepository;
  }
}
