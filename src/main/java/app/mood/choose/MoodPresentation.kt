package app.mood.choose

import androidx.annotation.StringRes

/**
 * One mood choice; [id] is the mood's label (a string resource), [selected] whether it is the
 * chosen one.
 */
data class MoodPresentation(@StringRes val id: Int, val selected: Boolean)
