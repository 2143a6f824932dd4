/*
 * Builds ExoPlayer instances for a URL: the wrapped media source factory turns the URL into a
 * MediaSource, the player factory supplies a new SimpleExoPlayer, and the source and volume are
 * set on it. createMusicPlayer does the same with the dto's music URL and wraps the result in a
 * MusicPlayer that reports to the shared MusicState.
 */
package app.music.player;

import android.content.Context;

import app.data.music.PlayerFactory;
import app.data.music.WrappedMediaSourceFactory;
import playback.MusicState;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class MusicPlayerFactory {

    public final WrappedMediaSourceFactory cacheMediaSourceFactory;
    public final PlayerFactory playerFactory;
    public final MusicState musicState;

    public MusicPlayerFactory(Context context, WrappedMediaSourceFactory cacheMediaSourceFactory, PlayerFactory playerFactory, MusicState musicState) {
        this.cacheMediaSourceFactory = cacheMediaSourceFactory;
        this.playerFactory = playerFactory;
        this.musicState = musicState;
    }

    /**
     * The player comes back neither prepared nor playing; the caller decides when to start it.
     */
    public SimpleExoPlayer createPlayer(String url, float volume) {
        MediaSource mediaSource = this.cacheMediaSourceFactory.createMediaSource(url);
        SimpleExoPlayer player = this.playerFactory.createPlayer();
        player.setMediaSource(mediaSource);
        player.setVolume(volume);
        return player;
    }

    public MusicPlayer createMusicPlayer(CalmDto dto, float volume) {
        MediaSource mediaSource = this.cacheMediaSourceFactory.createMediaSource(dto.getMusicUrl());
        SimpleExoPlayer player = this.playerFactory.createPlayer();
        player.setMediaSource(mediaSource);
        player.setVolume(volume);
        // The volume set just above becomes MusicPlayer's cached volume, which its constructor
        // reads from the player.
        return new MusicPlayer(player, dto, musicState);
    }

}
