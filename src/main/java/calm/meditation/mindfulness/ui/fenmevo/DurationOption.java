package calm.meditation.mindfulness.ui.fenmevo;

import calm.meditation.mindfulness.R;

/**
 * Choices of the session-length dialog, in list order. Durations are in milliseconds; 0 means
 * no end (the player's seekTo passes a non-positive length on as "unlimited"). SETUP opens the
 * hour/minute/second pickers, which then set the length.
 */
public enum DurationOption {
    INFINITY(R.string.duration_infinity, 0L),
    MINUTES_15(R.string.duration_15_minutes, 15 * 60 * 1000L),
    MINUTES_30(R.string.duration_30_minutes, 30 * 60 * 1000L),
    HOUR_1(R.string.duration_1_hour, 60 * 60 * 1000L),
    SETUP(R.string.duration_setup, 0L);

    private final int labelRes;
    private final long duration;

    DurationOption(int labelRes, long duration) {
        this.labelRes = labelRes;
        this.duration = duration;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final long getDuration() {
        return this.duration;
    }
}
