/*
 * Gives a rating screen two operations: reading a string from the FeedbackUrlProvider, and
 * recording in the profile repository that the rating prompt was shown.
 */
package calm.meditation.mindfulness.ui.rating;

import androidx.lifecycle.ViewModel;

import profile.ProfileRepository;

import app.data.stats.FeedbackUrlProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AppRatingViewModel extends ViewModel {
    public final FeedbackUrlProvider appRepository;
    public final ProfileRepository profileRepository;

    public AppRatingViewModel(FeedbackUrlProvider appRepository, ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(appRepository, "appRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.appRepository = appRepository;
        this.profileRepository = profileRepository;
    }

    /**
     * Returns whatever feedbackUrl() gives, despite the method's name.
     */
    public final String getAppName() {
        return this.appRepository.feedbackUrl();
    }

    public final void markRatingPrompted() {
        // Stores TRUE through the object returned by getRatingPrompted(); nothing here sets it
        // back to false.
        this.profileRepository.getRatingPrompted().set(Boolean.TRUE);
    }

}
