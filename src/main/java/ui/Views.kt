package ui

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import util.WindowInsetsListeners
import java.util.WeakHashMap

/** Which sides of a view take the system-bar insets as extra padding; calls on one view add up. */
private class InsetSides(val initial: Rect) {
    var top = false
    var bottom = false
    var start = false
    var horizontal = false
    var extraBottom = 0
}

private val insetSides = WeakHashMap<View, InsetSides>()

private fun View.padBySystemBars(change: InsetSides.() -> Unit) {
    val sides = insetSides.getOrPut(this) { InsetSides(Rect(paddingLeft, paddingTop, paddingRight, paddingBottom)) }
    sides.change()
    WindowInsetsListeners.doOnApplyWindowInsets(this) { v, insets, _ ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val rtl = ViewCompat.getLayoutDirection(v) == ViewCompat.LAYOUT_DIRECTION_RTL
        val initial = sides.initial
        v.setPadding(
            initial.left + if (sides.horizontal || (sides.start && !rtl)) bars.left else 0,
            initial.top + if (sides.top) bars.top else 0,
            initial.right + if (sides.horizontal || (sides.start && rtl)) bars.right else 0,
            initial.bottom + (if (sides.bottom) bars.bottom else 0) + sides.extraBottom,
        )
        insets
    }
}

/** Pads the top by the status/system bar inset. */
fun View.padTop() = padBySystemBars { top = true }

/** Pads the bottom by the navigation/system bar inset, plus [extra]. */
fun View.padBottom(extra: Int = 0) = padBySystemBars {
    bottom = true
    extraBottom = extra
}

/** Pads the start side by the system bar inset on that side. */
fun View.padStart() = padBySystemBars { start = true }

/** Pads left and right by the system bar insets. */
fun View.padHorizontal() = padBySystemBars { horizontal = true }

/** Width and height both set to [size]. */
fun View.setSize(size: Int) = updateLayoutParams<ViewGroup.LayoutParams> {
    width = size
    height = size
}

/** The same margin on every side. */
fun View.setMargin(margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    setMargins(margin, margin, margin, margin)
}

/** The same padding on every side. */
fun View.setPadding(padding: Int) = setPadding(padding, padding, padding, padding)

/** Sets the bottom margin. */
fun View.setOffset(offset: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    bottomMargin = offset
}
