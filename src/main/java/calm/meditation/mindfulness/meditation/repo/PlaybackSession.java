/*
 * Wraps one player and the meditation it plays, and mirrors the player's play/pause intent into a
 * state handler. The constructor registers a listener whose only extra work is in
 * onPlayWhenReadyChanged. It then reports the current playWhenReady value at once, so the handler
 * is correct before the first callback arrives. play() changes playWhenReady, and that change
 * flows back through the listener. release() removes the listener before shutting the player down,
 * and the session cannot play again afterwards.
 */
package calm.meditation.mindfulness.meditation.repo;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import app.music.state.MusicStateHandler;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;


import java.util.List;

import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackSession {
    /**
     * Held so release() can remove exactly the instance that was added to the player.
     */
    public final Player.Listener listener;
    public final MeditationsConformingInterface meditation;
    /**
     * Owned by this session: release() stops and releases it.
     */
    public final SimpleExoPlayer player;
    /**
     * Receives onPlaying or onPaused, first from the constructor and then from the listener.
     */
    public final MusicStateHandler stateHandler;

    public PlaybackSession(MeditationsConformingInterface dto, SimpleExoPlayer player, MusicStateHandler musicStateHandler) {
        Intrinsics.checkNotNullParameter(dto, "meditation");
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(musicStateHandler, "stateHandler");
        this.meditation = dto;
        this.player = player;
        this.stateHandler = musicStateHandler;
        // Every callback runs the listener's default body. Only onPlayWhenReadyChanged adds work of its own.
        Player.Listener playbackListener = new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int value) {
                Player.Listener.super.onPlaybackStateChanged(value);
            }

            @Override
            public void onMediaMetadataChanged(MediaMetadata metadata) {
                Player.Listener.super.onMediaMetadataChanged(metadata);
            }

            @Override
            public void onShuffleModeEnabledChanged(boolean value) {
                Player.Listener.super.onShuffleModeEnabledChanged(value);
            }

            @Override
            public void onEvents(Player eventPlayer, Player.Events events) {
                Player.Listener.super.onEvents(eventPlayer, events);
            }

            @Override
            public void onPlayerStateChanged(boolean value, int state) {
                Player.Listener.super.onPlayerStateChanged(value, state);
            }

            // not in Player.Listener (ExoPlayer 2.19.1): no longer called by the player
            public void onTracksChanged(TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
                // (empty default body)
            }

            @Override
            public void onMediaItemTransition(MediaItem mediaItem, int reason) {
                Player.Listener.super.onMediaItemTransition(mediaItem, reason);
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                // Errors reach only the empty default body, so the handler keeps the last
                // onPlaying or onPaused it was given.
                Player.Listener.super.onPlayerError(error);
            }

            @Override
            public void onPlaybackParametersChanged(PlaybackParameters parameters) {
                Player.Listener.super.onPlaybackParametersChanged(parameters);
            }

            @Override
            public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
                // playWhenReady is the requested state, not actual output: it is already true
                // while buffering, so the handler hears onPlaying before any sound starts.
                if (playWhenReady) {
                    PlaybackSession.this.getStateHandler().onPlaying();
                } else {
                    PlaybackSession.this.getStateHandler().onPaused();
                }
            }

            @Override
            public void onRepeatModeChanged(int value) {
                Player.Listener.super.onRepeatModeChanged(value);
            }

            @Override
            public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
                Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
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

            // not in Player.Listener (ExoPlayer 2.19.1): no longer called by the player
            public void onStaticMetadataChanged(List list) {
                // (empty default body)
            }

            @Override
            public void onIsLoadingChanged(boolean value) {
                Player.Listener.super.onIsLoadingChanged(value);
            }

            // not in Player.Listener (ExoPlayer 2.19.1): no longer called by the player
            public void onSeekProcessed() {
                // (empty default body)
            }

            @Override
            public void onAvailableCommandsChanged(Player.Commands commands) {
                Player.Listener.super.onAvailableCommandsChanged(commands);
            }

            @Override
            public void onPlayerErrorChanged(PlaybackException error) {
                Player.Listener.super.onPlayerErrorChanged(error);
            }

            @Override
            public void onTimelineChanged(Timeline timeline, int reason) {
                Player.Listener.super.onTimelineChanged(timeline, reason);
            }
        };
        this.listener = playbackListener;
        player.addListener(playbackListener);
        // The listener fires only on changes, so the starting value must be pushed by hand or the
        // handler would stay unaware until the first toggle.
        if (player.getPlayWhenReady()) {
            musicStateHandler.onPlaying();
        } else {
            musicStateHandler.onPaused();
        }
    }

    public final MeditationsConformingInterface getMeditation() {
        return this.meditation;
    }

    public final SimpleExoPlayer getPlayer() {
        return this.player;
    }

    public final MusicStateHandler getStateHandler() {
        return this.stateHandler;
    }

    /**
     * Unlike the handler's state, this is true only while the player is ready, playWhenReady is
     * set and nothing suppresses playback.
     */
    public final boolean isPlaying() {
        return this.player.isPlaying();
    }

    public final void play() {
        // For example, on a paused session this flips playWhenReady from false to true, the
        // listener fires with true and the handler gets onPlaying; a second call changes nothing
        // and sends no callback.
        this.player.setPlayWhenReady(true);
    }

    public final void release() {
        // Removed first so stopping and releasing the player cannot send further onPlaying or
        // onPaused calls to the handler.
        this.player.removeListener(this.listener);
        this.player.stop();
        // After this the player cannot be used again, so more playback needs a new session from
        // the factory.
        this.player.release();
    }
}
