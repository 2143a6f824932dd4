/*
 * Draws a divider drawable under each child currently laid out in a RecyclerView. The divider
 * spans the parent's padded width minus two inset dimensions, which are read once at construction.
 */
package app.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class DividerDecoration(context: Context, res: Int): RecyclerView.ItemDecoration() {

    private var divider: Drawable? = ContextCompat.getDrawable(context, res)
    private var leftInset = context.resources.getDimensionPixelSize(DimenIds.dividerLeftInset)
    private var rightInset = context.resources.getDimensionPixelSize(DimenIds.dividerRightInset)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {

        val padLeft = parent.paddingLeft
        val padRight = parent.width - parent.paddingRight
        val childCount = parent.childCount
        for (index in 0 until childCount) {

            val item = parent.getChildAt(index)
            val params = item.layoutParams as RecyclerView.LayoutParams

            // For a child with bottom 200, a bottomMargin of 8 and a 2px drawable, the divider
            // covers y 208 to 210.
            val padTop = item.bottom + params.bottomMargin
            val padBottom = padTop + divider!!.intrinsicHeight
            divider?.setBounds(leftInset + padLeft, padTop, padRight - rightInset, padBottom)
            divider?.draw(canvas)
        }
    }
}
