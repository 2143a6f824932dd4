/*
 * Turns a meditation into a PlaybackSession by pairing a fresh player with a media source built
 * from its music URL. Every session it creates shares the one state handler given to the
 * constructor.
 */
package calm.meditation.mindfulness.meditation.repo;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;

import app.data.music.MediaSourceFactory;
import app.data.music.PlayerFactory;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.SimpleExoPlayer;

import playback.MusicState;

import kotlin.jvm.internal.Intrinsics;

public final class MeditationPlayerFactory {
    public final MediaSourceFactory defaultCacheSourceFactory;
    public final PlayerFactory playerFactory;
    public final MusicState stateHandler;

    public MeditationPlayerFactory(MediaSourceFactory defaultCacheSourceFactory, PlayerFactory playerFactory, MusicState musicState) {
        Intrinsics.checkNotNullParameter(defaultCacheSourceFactory, "defaultCacheSourceFactory");
        Intrinsics.checkNotNullParameter(playerFactory, "playerFactory");
        Intrinsics.checkNotNullParameter(musicState, "stateHandler");
        this.defaultCacheSourceFactory = defaultCacheSourceFactory;
        this.playerFactory = playerFactory;
        this.stateHandler = musicState;
    }

    public final PlaybackSession createSession(MeditationsConformingInterface dto) {
        Intrinsics.checkNotNullParameter(dto, "dto");
        MediaSource createMediaSource = this.defaultCacheSourceFactory.createMediaSource(dto.getMusicUrl());
        SimpleExoPlayer createPlayer = this.playerFactory.createPlayer();
        // The source is only set, not prepared; the player loads nothing until prepare is called
        // on it.
        createPlayer.setMediaSource(createMediaSource);
        // Building the session registers its listener and reports the player's current play state
        // to the handler straight away.
        return new PlaybackSession(dto, createPlayer, this.stateHandler);
    }
}
