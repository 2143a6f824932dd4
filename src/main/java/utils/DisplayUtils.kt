package utils

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import androidx.core.view.updatePadding

/** dp to pixels with the display density. */
object DisplayUtils {

    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun dp(dp: Int): Int = dpToPx(dp)
}

/** dp to pixels with this context's display metrics. */
fun Context.toPx(dp: Float): Float = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.displayMetrics)

fun View.applyPadding(left: Int, top: Int, right: Int, bottom: Int) = updatePadding(left, top, right, bottom)
