package app.di;

import android.content.Context;

import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import music.BackgroundMusicManager;
import playback.MusicState;
import playing.PlayingManager;
import profile.ProfileRepository;

public final class BackgroundMusicFactory implements dagger.internal.Factory<PlayingManager> {
  public static PlayingManager provideBackgroundMusic(AppModule instance, Context context,
      BackgroundMusicManager backgroundMusicManager,
      ApplicationStateObserver applicationStateObserver, MusicState musicState,
      ProfileRepository profileRepository) {
    // Static provider that hands the five dependencies to the module in the same order. The result
    // passes through Preconditions.checkNotNullFromProvides before it is returned.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBackgroundMusic(context, backgroundMusicManager, applicationStateObserver, musicState, profileRepository));
  }
}
