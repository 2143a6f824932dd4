/*
 * An immutable snapshot of playback progress that MusicSessionTracker builds on each tick and
 * passes to listeners. It holds the played and buffered amounts as fractions, plus the played and
 * total times. equals, hashCode and toString cover all four fields, so two snapshots are equal
 * only when every field matches.
 */
package calm.meditation.mindfulness.repositories.music;

import kotlin.jvm.internal.Intrinsics;

public final class MusicSessionData {

    /**
     * Played time divided by total duration, a fraction rather than 0 to 100; it can exceed 1 when
     * more has played than the total.
     */
    public final float playedPercent;
    /**
     * The largest buffered percentage seen so far, divided by 100.
     */
    public final float bufferedPercent;
    public final long currentPlayingTime;
    public final long totalPlayingTime;

    public MusicSessionData(final float playedPercent, final float bufferedPercent, final long currentPlayingTime, final long totalPlayingTime) {
        this.playedPercent = playedPercent;
        this.bufferedPercent = bufferedPercent;
        this.currentPlayingTime = currentPlayingTime;
        this.totalPlayingTime = totalPlayingTime;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MusicSessionData)) {
            return false;
        }

        final MusicSessionData that = (MusicSessionData) o;

        // areEqual boxes the floats, so Float.equals rules apply: NaN equals NaN, and 0.0f differs
        // from -0.0f.
        if (!Intrinsics.areEqual((Object) playedPercent, (Object) that.playedPercent)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) bufferedPercent, (Object) that.bufferedPercent)) {
            return false;
        }
        if (currentPlayingTime != that.currentPlayingTime) {
            return false;
        }
        return totalPlayingTime == that.totalPlayingTime;
    }

    @Override
    public int hashCode() {
        // floatToIntBits follows the same rules as equals, so equal objects always get equal
        // hashes.
        int result = Float.floatToIntBits(playedPercent);
        result = 31 * result + Float.floatToIntBits(bufferedPercent);
        result = 31 * result + Long.hashCode(currentPlayingTime);
        result = 31 * result + Long.hashCode(totalPlayingTime);
        return result;
    }

    @Override
    public String toString() {
        return "MusicSessionData(playedPercent=" + playedPercent + ", bufferedPercent=" + bufferedPercent + ", currentPlayingTime=" + currentPlayingTime + ", totalPlayingTime=" + totalPlayingTime + ')';
    }
}
