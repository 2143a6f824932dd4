/*
 * Supplies the PlayingManager binding from five resolved dependencies by delegating to
 * AppModule.provideBackgroundMusic. The constructor only stores the module and the providers, and
 * nothing is resolved until get() runs. Each get() asks each provider once and passes the results
 * on. The static method lets callers that already hold the dependencies skip the providers while
 * keeping the null check on the result.
 */
package app.di;

import android.content.Context;

import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import music.BackgroundMusicManager;
import playback.MusicState;
import playing.PlayingManager;
import profile.ProfileRepository;

public final class BackgroundMusicFactory implements dagger.internal.Factory<PlayingManager> {
  private final AppModule module;
  private final javax.inject.Provider<Context> contextProvider;
  private final javax.inject.Provider<BackgroundMusicManager> backgroundMusicManagerProvider;
  private final javax.inject.Provider<ApplicationStateObserver> applicationStateObserverProvider;
  private final javax.inject.Provider<MusicState> musicStateProvider;
  private final javax.inject.Provider<ProfileRepository> profileRepositoryProvider;

  /**
   * Storing providers rather than instances defers the construction of each dependency until get()
   * is called.
   */
  public BackgroundMusicFactory(AppModule module, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BackgroundMusicManager> backgroundMusicManagerProvider, javax.inject.Provider<ApplicationStateObserver> applicationStateObserverProvider, javax.inject.Provider<MusicState> musicStateProvider, javax.inject.Provider<ProfileRepository> profileRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.backgroundMusicManagerProvider = backgroundMusicManagerProvider;
    this.applicationStateObserverProvider = applicationStateObserverProvider;
    this.musicStateProvider = musicStateProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public PlayingManager get() {
    // The provider calls run left to right, so the context is resolved first and the profile
    // repository last. A failure in any of them means the module method never runs.
    return provideBackgroundMusic(module, contextProvider.get(), backgroundMusicManagerProvider.get(), applicationStateObserverProvider.get(), musicStateProvider.get(), profileRepositoryProvider.get());
  }

  public static PlayingManager provideBackgroundMusic(AppModule instance, Context context,
      BackgroundMusicManager backgroundMusicManager,
      ApplicationStateObserver applicationStateObserver, MusicState musicState,
      ProfileRepository profileRepository) {
    // Static provider that hands the five dependencies to the module in the same order. The result
    // passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackgroundMusic(context, backgroundMusicManager, applicationStateObserver, musicState, profileRepository));
  }
}
