/*
 * Supplies the fixed class-name string that ViewModelKeyProvider returns.
 */
package app.quabenix;

public final class ViewModelClassName {
    public static String get() {
        return "calm.meditation.mindfulness.breath.picker.BreathMusicPickerViewModel";
    }
}
