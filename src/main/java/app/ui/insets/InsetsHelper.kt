/*
 * Hands the view and block unchanged to WindowInsetsListeners.doOnApplyWindowInsets and returns
 * its result. @JvmStatic lets Java call it without the object instance.
 */
package app.ui.insets

import android.graphics.Rect
import android.view.View
import androidx.core.view.WindowInsetsCompat
import util.WindowInsetsListeners

/** Java spelling of [WindowInsetsListeners.doOnApplyWindowInsets]. */
object InsetsHelper {
    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
        WindowInsetsListeners.doOnApplyWindowInsets(view, block)
}
