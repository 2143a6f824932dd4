package app.ui.research

import android.content.Context
import android.content.SharedPreferences
import prefs.Preference
import profile.ProfileRepository

/**
 * State of the research (cross-promotion) dialog, kept in the profile preferences.
 */
class ResearchRepository(context: Context) {

    val profilePreferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(ProfileRepository.PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Set once the dialog has been shown. */
    val researchShownPreference = Preference(profilePreferences, "research_shown", false)

    /** True while the dialog has not been shown yet. */
    fun hasConsent(): Boolean = !researchShownPreference.get()
}
