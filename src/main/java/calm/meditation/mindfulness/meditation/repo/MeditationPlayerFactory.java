package calm.meditation.mindfulness.meditation.repo;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;

import playback.DefaultCacheSourceFactory;
import app.data.music.PlayerFactory;

import com.google.android.exoplayer2.source.j_2;
import com.google.android.exoplayer2.t_2;

import musicstate.MusicState;

import zh.k_2;

/**
 * Builds a new player for each session. The one state handler is shared by every session it
 * creates.
 */
public final class MeditationPlayerFactory {
    public final DefaultCacheSourceFactory defaultCacheSourceFactory;
    public final PlayerFactory playerFactory;
    public final MusicState stateHandler;

    public MeditationPlayerFactory(DefaultCacheSourceFactory defaultCacheSourceFactory, PlayerFactory playerFactory, MusicState musicState) {
        k_2.e(defaultCacheSourceFactory, "defaultCacheSourceFactory");
        k_2.e(playerFactory, "playerFactory");
        k_2.e(musicState, "stateHandler");
        this.defaultCacheSourceFactory = defaultCacheSourceFactory;
        this.playerFactory = playerFactory;
        this.stateHandler = musicState;
    }

    /**
     * Each call creates a new player, and the returned session owns it. Call release on the
     * session when it is done.
     */
    public final PlaybackSession createSession(MeditationsConformingInterface dto) {
        k_2.e(dto, "dto");
        j_2 createMediaSource = this.defaultCacheSourceFactory.createMediaSource(dto.getMusicUrl());
        t_2 createPlayer = this.playerFactory.createPlayer();
        // The media source is handed to the player before PlaybackSession attaches its listener
        // and reads the initial state.
        createPlayer.i1(createMediaSource);
        return new PlaybackSession(dto, createPlayer, this.stateHandler);
    }
}
