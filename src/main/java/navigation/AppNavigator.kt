/*
 * Finishes the given activity when its screen is to be closed.
 */
package navigation

import android.app.Activity

object AppNavigator {
    /** Closes the screen. */
    @JvmStatic
    fun close(activity: Activity) = activity.finish()
}
