/*
 * Ties one ExoPlayer instance to one CalmDto and keeps a MusicStateHandler told whether that
 * player should be playing. The control methods change playWhenReady on the player and also call
 * the state handler themselves. The listener registered in the constructor reports every
 * playWhenReady change as well, so changes made on the player directly still reach the handler.
 * Identity is the calm entity id: equals, hashCode and isSameCalm all compare it, so two wrappers
 * for the same calm count as one in sets and maps.
 */
package app.music.player;

import app.music.state.MusicStateHandler;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;


import java.util.List;



public final class MusicPlayer {

    public final SimpleExoPlayer player;
    public final CalmDto calmDto;

    /**
     * Hears onPlaying and onPaused from two sides, the control methods below and playerListener,
     * so one call can reach it twice.
     */
    public final MusicStateHandler stateHandler;

    /**
     * getVolume returns this cache, not the player's value, so a volume set straight on the player
     * is not seen here.
     */
    public float volume;

    /**
     * The listener is added last, after every field is set, so no callback runs against a
     * half-built object. With createMusicPlayer(dto, 0.5f) the factory sets 0.5 on the player
     * before this runs, so volume starts at 0.5.
     */
    public MusicPlayer(SimpleExoPlayer player, CalmDto calmDto, MusicStateHandler stateHandler) {
        this.player = player;
        this.calmDto = calmDto;
        this.stateHandler = stateHandler;
        // Only onPlayWhenReadyChanged is handled here. Every other callback goes to the Player.Listener default with the same arguments and
        // nothing else.
        playerListener = new Player.Listener() {

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int playbackState) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, playbackState);
                // playWhenReady is the wish to play, not actual output, so onPlaying is reported
                // while the player is still buffering.
                if (playWhenReady) {
                    stateHandlerOf(MusicPlayer.this).onPlaying();
                } else {
                    stateHandlerOf(MusicPlayer.this).onPaused();
                }
            }

            @Override
            public void onPlaybackStateChanged(int value) {
                Player.Listener.super.onPlaybackStateChanged(value);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata value) {
                Player.Listener.super.onMediaMetadataChanged(value);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean value) {
                Player.Listener.super.onShuffleModeEnabledChanged(value);
            }

            @Override
            public void onEvents(Player player, Player.Events value) {
                Player.Listener.super.onEvents(player, value);
            }

            @Override
            public void onPlayerStateChanged(boolean flag, int value) {
                Player.Listener.super.onPlayerStateChanged(flag, value);
            }

            @Override
            public void onTracksChanged(Tracks tracks) {
                Player.Listener.super.onTracksChanged(tracks);
            }

            @Override
            public void onMediaItemTransition(MediaItem value, int reason) {
                Player.Listener.super.onMediaItemTransition(value, reason);
            }

            @Override
            public void onPlayerError(PlaybackException value) {
                Player.Listener.super.onPlayerError(value);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters value) {
                Player.Listener.super.onPlaybackParametersChanged(value);
            }

            @Override
            public void onRepeatModeChanged(int value) {
                Player.Listener.super.onRepeatModeChanged(value);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo previous, Player.PositionInfo current, int reason) {
                Player.Listener.super.onPositionDiscontinuity(previous, current, reason);
            }

            @Override
            public void onIsPlayingChanged(boolean value) {
                Player.Listener.super.onIsPlayingChanged(value);
            }

            @Override
            public void onPlaybackSuppressionReasonChanged(int value) {
                Player.Listener.super.onPlaybackSuppressionReasonChanged(value);
            }

            @Override
            public void onLoadingChanged(boolean value) {
                Player.Listener.super.onLoadingChanged(value);
            }

            @Override
            public void onPositionDiscontinuity(int value) {
                Player.Listener.super.onPositionDiscontinuity(value);
            }

            // onStaticMetadataChanged(List) is gone from Player.Listener (ExoPlayer 2.16+); kept as a plain no-op.
            public void onStaticMetadataChanged(List list) {
                // its former default body was empty
            }

            @Override
            public void onIsLoadingChanged(boolean value) {
                Player.Listener.super.onIsLoadingChanged(value);
            }

            // onSeekProcessed() is gone from Player.Listener (ExoPlayer 2.19); kept as a plain no-op.
            public void onSeekProcessed() {
                // its former default body was empty
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands value) {
                Player.Listener.super.onAvailableCommandsChanged(value);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException value) {
                Player.Listener.super.onPlayerErrorChanged(value);
            }

            @Override
            public void onTimelineChanged(Timeline value, int reason) {
                Player.Listener.super.onTimelineChanged(value, reason);
            }

        };
        // volume starts from player.getVolume(), not from a parameter, so getVolume has a value before
        // any setVolume call.
        this.volume = player.getVolume();
        player.addListener(playerListener);

    }

    /**
     * Kept as a field so release can remove exactly this instance.
     */
    public final Player.Listener playerListener;

    public static final MusicStateHandler stateHandlerOf(MusicPlayer musicPlayer) {
        return musicPlayer.stateHandler;
    }


    public final SimpleExoPlayer getPlayer() {
        return player;
    }

    /**
     * Listeners added here stay registered after release, which removes only playerListener.
     */
    public final void addListener(Player.Listener listener) {
        player.addListener(listener);
    }

    public final CalmDto getDto() {
        return calmDto;
    }

    /**
     * Only stored for callers; nothing in this class ties it to the player's own media item index.
     */
    public int currentIndex;

    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean equals(Object other) {
        // Only the calm entity ids are compared, as ints, so two wrappers around different
        // ExoPlayer instances for calm id 7 are equal; hashCode returns that same id to stay
        // consistent.
        return other instanceof MusicPlayer && ((MusicPlayer) other).calmDto.getCalmEntity().getId()
                == this.calmDto.getCalmEntity().getId();
    }

    public final float getVolume() {
        return volume;
    }

    /**
     * Same id rule as equals, but for a dto; of and its calm entity must be non-null or this
     * throws NullPointerException.
     */
    public final boolean isSameCalm(CalmDto of) {
        return of.getCalmEntity().getId() == this.calmDto.getCalmEntity().getId();
    }

    /**
     * Asks the player, so this stays false while buffering even after play() has told the state
     * handler it is playing.
     */
    public final boolean isPlaying() {
        return player.isPlaying();
    }


    @Override
    public int hashCode() {
        int result = calmDto.getCalmEntity().getId();
        return result;
    }

    /**
     * The handler is told directly because the listener fires only when playWhenReady actually
     * changes, so pausing an already paused player would report nothing otherwise.
     */
    public final void pause() {
        player.setPlayWhenReady(false);
        stateHandler.onPaused();
    }

    /**
     * The listener is removed first so setPlayWhenReady(false) cannot report onPaused through it;
     * shouldUpdateState alone decides that. After player.release the wrapped player cannot be used
     * again.
     */
    public final void release(boolean shouldUpdateState) {
        timber.log.Timber.d("Players release called");
        player.removeListener(playerListener);
        player.setPlayWhenReady(false);
        if (shouldUpdateState) stateHandler.onPaused();
        player.stop();
        player.release();
    }

    /**
     * Rewinds to 0 instead of calling player.stop, so the media stays loaded and the next play
     * starts from the beginning.
     */
    public final void stop() {
        player.setPlayWhenReady(false);
        player.seekTo(0L);
        stateHandler.onPaused();
    }

    public final void play() {
        player.setPlayWhenReady(true);
        stateHandler.onPlaying();
    }

    public final void setCurrentIndex(int newIndex) {
        currentIndex = newIndex;
    }

    /**
     * Updates the cache and the player together so getVolume matches what is playing.
     */
    public final void setVolume(float volume) {
        this.volume = volume;
        player.setVolume(volume);
    }
}
