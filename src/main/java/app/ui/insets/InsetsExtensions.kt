/*
 * Passes insets straight to ViewSizing.consumeInsets and returns its result, callable from Java as
 * a static method.
 */
package app.ui.insets

import androidx.core.view.WindowInsetsCompat
import util.ViewSizing

/** Java spelling of [ViewSizing.consumeInsets]. */
object InsetsExtensions {
    @JvmStatic
    fun consumeInsets(insets: WindowInsetsCompat): WindowInsetsCompat = ViewSizing.consumeInsets(insets)
}
