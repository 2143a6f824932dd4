/*
 * Keeps the repository passed in and reads its enabled-state preference once, in the constructor,
 * so getEnabledState always returns that same Preference object rather than asking the repository
 * again.
 */
package calm.meditation.mindfulness.ui.settings;

import androidx.lifecycle.ViewModel;

import profile.ProfileRepository;

import prefs.Preference;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {
    public final Preference<Boolean> enabledState;
    public final ProfileRepository profileRepository;

    public SettingsViewModel(ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.profileRepository = profileRepository;
        this.enabledState = profileRepository.getEnabledState();
    }

    public final Preference<Boolean> getEnabledState() {
        return this.enabledState;
    }
}
