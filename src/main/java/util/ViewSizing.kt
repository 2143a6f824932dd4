package util

import android.view.View
import android.view.ViewGroup
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import ui.padBottom
import ui.padHorizontal
import ui.padTop

/** Padding and size updates of a view, mostly from window insets. */
object ViewSizing {

    /** Left, top and right padding; the bottom padding stays. */
    @JvmStatic
    fun applySpacing(view: View, left: Int, top: Int, right: Int) = view.updatePadding(left = left, top = top, right = right)

    @JvmStatic
    fun updateSpacing(view: View, left: Int, top: Int, right: Int) = applySpacing(view, left, top, right)

    /** Padding on each side; a null bottom keeps the bottom padding. */
    @JvmStatic
    fun applyInsets(view: View, left: Int, top: Int, right: Int, bottom: Int? = null) =
        view.updatePadding(left = left, top = top, right = right, bottom = bottom ?: view.paddingBottom)

    /** The form Java callers use for [applyInsets] with the bottom left out (bit 8 of the mask). */
    @JvmStatic
    fun applyInsets(view: View, left: Int, top: Int, right: Int, bottom: Int?, mask: Int, marker: Any?) =
        applyInsets(view, left, top, right, if (mask and 8 != 0) null else bottom)

    @JvmStatic
    fun applyPadding(
        view: View,
        left: Int = view.paddingLeft,
        top: Int = view.paddingTop,
        right: Int = view.paddingRight,
        bottom: Int = view.paddingBottom,
    ) = view.updatePadding(left, top, right, bottom)

    /** Width and height both set to [size]. */
    @JvmStatic
    fun applySize(view: View, size: Int) = view.updateLayoutParams<ViewGroup.LayoutParams> {
        width = size
        height = size
    }

    @JvmStatic
    fun consumeInsets(insets: WindowInsetsCompat): WindowInsetsCompat = WindowInsetsCompat.CONSUMED

    @JvmStatic
    fun applyTopInset(view: View) = view.padTop()

    @JvmStatic
    fun applyBottomInset(view: View) = view.padBottom()

    @JvmStatic
    fun applyHorizontalInset(view: View) = view.padHorizontal()

    /** Bottom padding = the view's own bottom padding + the system-bar bottom inset + [extra]. */
    @JvmStatic
    fun applyBottomPadding(view: View, extra: Int) = view.padBottom(extra)

    @JvmStatic
    fun setupScrollView(view: View, extra: Int) = applyBottomPadding(view, extra)
}
