/*
 * Draws a divider drawable under each visible RecyclerView child. Each divider is inset on the
 * left by a dimension resource and stops at the parent's right padding. The drawable and the
 * margin are loaded once in init and reused on every draw.
 */
package app.onboarding

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R

class GoalDividerDecoration(context: Context, @DrawableRes dividerRes: Int) : RecyclerView.ItemDecoration() {
    private var divider: Drawable? = null
    private var leftMargin: Int = 0

    init {
        divider = androidx.core.content.ContextCompat.getDrawable(context, dividerRes)
        leftMargin = context.resources.getDimensionPixelSize(R.dimen.onb_goal_left_margin)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)

        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Example: a child ending at 200 px with an 8 px bottom margin and a 2 px tall
            // drawable gets a divider from 208 to 210.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider!!.intrinsicHeight
            divider?.setBounds(left + leftMargin, top, right, bottom)
            divider?.draw(canvas)
        }
    }
}
