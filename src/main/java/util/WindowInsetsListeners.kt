package util

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Insets listener that also gets the view's padding from before any insets were applied
 * (also written `ViewInsets`, `WindowInsetsHelper`, `InsetsListeners.setListener`).
 */
object WindowInsetsListeners {

    @JvmStatic
    fun doOnApplyWindowInsets(view: View, block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) {
        val initialPadding = Rect(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> block(v, insets, initialPadding) }
        requestApplyInsetsWhenAttached(view)
    }

    @JvmStatic
    fun setListener(view: View, block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
        doOnApplyWindowInsets(view, block)

    /** Insets are only dispatched to attached views; a detached view asks once it is attached. */
    private fun requestApplyInsetsWhenAttached(view: View) {
        if (view.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    v.removeOnAttachStateChangeListener(this)
                    ViewCompat.requestApplyInsets(v)
                }

                override fun onViewDetachedFromWindow(v: View) = Unit
            })
        }
    }
}

/** `view.doOnApplyWindowInsets { view, insets, initialPadding -> … }` */
fun View.doOnApplyWindowInsets(block: (View, WindowInsetsCompat, Rect) -> WindowInsetsCompat) =
    WindowInsetsListeners.doOnApplyWindowInsets(this, block)

/** The insets marked as consumed, so the views below get none. */
fun WindowInsetsCompat.processed(): WindowInsetsCompat = ViewSizing.consumeInsets(this)
