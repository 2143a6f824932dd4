package calm.meditation.mindfulness.ui.settings;

import androidx.lifecycle.ViewModel;

import profile.ProfileRepository;

import observable.ObservableValue;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final ObservableValue<Boolean> enabledState;
    public final ProfileRepository profileRepository;

    public SettingsViewModel(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
        // The observable is fetched once here and kept, so getEnabledState returns this same
        // instance instead of asking the repository again.
        this.enabledState = profileRepository.getEnabledState();
    }

    public final ObservableValue<Boolean> getEnabledState() {
        return this.enabledState;
    }
}
