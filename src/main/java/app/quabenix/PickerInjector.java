package app.quabenix;

// Интерфейс для внедрения
public interface PickerInjector {
    /**
     * Called once per fragment from HiltBottomSheetFragment.inject, which casts itself to
     * MeditationPlayerFactory.
     */
    void inject(quabenix.QuabeNixDialog fragment);
}
