package extensions

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePaddingRelative

/** Sets the bottom margin (also written `applyDefaultBottomMargin`, `setDimension`, `setOffset`). */
fun View.updateBottomMargin(margin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    bottomMargin = margin
}

/** Relative padding; sides left out keep their padding. */
fun View.updateLayoutPadding(
    start: Int = paddingStart,
    top: Int = paddingTop,
    end: Int = paddingEnd,
    bottom: Int = paddingBottom,
) = updatePaddingRelative(start, top, end, bottom)

/** Sets the image's top margin. */
fun ImageView.applyImageMaxValues(topMargin: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> {
    this.topMargin = topMargin
}
