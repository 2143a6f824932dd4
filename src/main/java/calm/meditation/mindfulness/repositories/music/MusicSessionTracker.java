/*
 * Tracks how much of a music session has played by polling a player every 250 ms on the main
 * thread and reporting to a MusicSessionListener. Each tick in updateProgress measures the
 * position change since the last tick and folds it into played time, remaining time and a
 * threshold counter. It then sends a MusicSessionData snapshot, may fire the threshold or time-up
 * callback, and reposts itself while the player is neither idle nor ended. Player events run the
 * tick at once. A total duration of -1 means no limit. All counters are plain fields changed on
 * the handler's thread.
 */
package calm.meditation.mindfulness.repositories.music;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;

import app.music.player.MusicPlayer;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class MusicSessionTracker implements Player.Listener {

    /**
     * Weak, so the tracker does not keep the player alive; once the player is collected, polling
     * stops.
     */
    public final WeakReference<MusicPlayer> playerRef;
    public final MusicSessionListener listener;
    public final Handler handler;
    public final Runnable updateRunnable = () -> runTick(MusicSessionTracker.this);

    private static void runTick(final MusicSessionTracker this$0){
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.updateProgress();
    }

    public final long progressThreshold;
    /**
     * Movement counted toward the next threshold callback, in either direction.
     */
    public long thresholdAccumulated;

    public long totalDuration, remainingTime, playedTime;
    public int maxBuffered;
    public long lastPosition;
    /**
     * Set when onTimeUp fires, so it fires only once per limit.
     */
    public boolean timeUpNotified;

    public MusicSessionTracker(final long totalDuration, final WeakReference<MusicPlayer> playerRef, final long progressThreshold, final MusicSessionListener listener) {
        Intrinsics.checkNotNullParameter(playerRef, "playerRef");
        Intrinsics.checkNotNullParameter(listener, "musicSessionListenerInterface");
        this.totalDuration = totalDuration;
        this.playerRef = playerRef;
        this.progressThreshold = progressThreshold;
        this.listener = listener;
        handler = new Handler(Looper.getMainLooper());

        // Unlimited sessions start with the largest possible remaining time.
        remainingTime = (totalDuration == -1 ? Long.MAX_VALUE : totalDuration);
    }

    /**
     * Cancels only the pending tick; a later player event calls updateProgress and starts polling
     * again.
     */
    public final void stopUpdates() {
        handler.removeCallbacks(updateRunnable);
    }

    public final void reset(long totalDuration) {
        if (totalDuration == -1) {
            // -1 is replaced by Long.MAX_VALUE before it is stored, so remainingTime also starts
            // at Long.MAX_VALUE.
            totalDuration = Long.MAX_VALUE;
        }
        this.totalDuration = totalDuration;
        // Clears every counter so a reused tracker starts a fresh session.
        playedTime = 0L;
        remainingTime = totalDuration == -1 ? Long.MAX_VALUE : totalDuration;
        maxBuffered = 0;
        lastPosition = 0L;
        thresholdAccumulated = 0L;
        timeUpNotified = false;
    }

    public final void updateProgress() {
        final MusicPlayer player = playerRef.get();
        if (player == null) {
            // The player is gone, so nothing is reposted and polling ends.
            handler.removeCallbacks(updateRunnable);
        } else {
            SimpleExoPlayer exoPlayer = player.getPlayer();
            long duration = exoPlayer.getDuration();
            final long position = exoPlayer.getCurrentPosition();
            final int buffered = exoPlayer.getBufferedPercentage();

            long delta = position - lastPosition;
            // A large backwards jump is treated as the track looping around
            if (delta < 0 && Math.abs(delta) >= duration / 2) {
                delta = (duration - lastPosition) + position;
            }
            lastPosition = position;
            playedTime += delta;
            thresholdAccumulated += Math.abs(delta);
            // Fires at most one callback per tick; with a threshold of 1000, 900 stored plus 250
            // fires once and keeps 150.
            if (progressThreshold <= thresholdAccumulated) {
                thresholdAccumulated -= progressThreshold;
                listener.onProgressThreshold(progressThreshold);
            }
            // Backward seeks cannot push played time below zero.
            if (playedTime < 0) {
                playedTime = 0;
            }
            remainingTime -= delta;
            // Backward seeks cannot raise remaining time past the total.
            if (remainingTime > totalDuration) {
                remainingTime = totalDuration;
            }
            // Keeps the highest value seen, so the reported buffer never shrinks.
            maxBuffered = maxBuffered > buffered ? maxBuffered : buffered;

            // The played fraction is not capped, while currentPlayingTime is capped at the total.
            final MusicSessionData data = new MusicSessionData(
                    (float) playedTime / (float) totalDuration,
                    maxBuffered / 100f,
                    playedTime > totalDuration ? totalDuration : playedTime,
                    totalDuration
            );

            listener.onSessionUpdate(data);
            // Clears any pending tick so that events and polling never run two chains at once.
            handler.removeCallbacks(updateRunnable);
            if (remainingTime < 0) {
                if (totalDuration != -1) {
                    // Already reported, so it returns without reposting and polling stays stopped.
                    if (timeUpNotified) {
                        return;
                    }
                    remainingTime = 0;
                    timeUpNotified = true;
                    playedTime = 0;
                    // Counters are reset and the method returns without reposting, so polling
                    // stops after time up.
                    listener.onTimeUp();
                    return;
                } else {
                    // With no limit, counting restarts instead of firing onTimeUp.
                    playedTime = 0;
                    remainingTime = Long.MAX_VALUE;
                }
            }
            // Keep polling unless the player is idle or ended
            final int playbackState = exoPlayer.getPlaybackState();
            final boolean playing = playbackState != Player.STATE_IDLE && playbackState != Player.STATE_ENDED;
            // Only the playback state is checked, so a paused player in the ready state keeps
            // polling.
            if (playing) {
                handler.postDelayed(updateRunnable, 250);
            }
        }
    }

    @Override
    public void onTimelineChanged(final Timeline timeline, final int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
        Player.Listener.super.onTimelineChanged(timeline, reason);
        // Each event runs a tick at once, which also restarts polling if it had stopped.
        updateProgress();
    }

    @Override
    public void onPlayWhenReadyChanged(final boolean playWhenReady, final int reason) {
        Player.Listener.super.onPlayWhenReadyChanged(playWhenReady, reason);
        updateProgress();
    }

    @Override
    public void onPlaybackStateChanged(final int state) {
        Player.Listener.super.onPlaybackStateChanged(state);
        updateProgress();
    }
}
