/*
 * Three preset intensities, each holding a fixed level of 8, 16 or 24; all() returns a new array
 * of them in that order.
 */
package calm.meditation.mindfulness.breath;

public enum Intensity {
    LITE(8),
    NORMAL(16),
    STRONG(24);

    public final int level;

    Intensity(int level) {
        this.level = level;
    }

    public final int getLevel() {
        return this.level;
    }

    public static final Intensity[] all() {
        return new Intensity[]{LITE, NORMAL, STRONG};
    }
}
