/*
 * Two constants naming kinds of music, with no fields or behavior.
 */
package calm.meditation.mindfulness.repositories.music;

public enum MusicKind {
    COMBINING,
    MEDITATION
}
