/*
 * Base bottom sheet fragment whose subclasses set the sheet's size by overriding collapsedHeight
 * and fullHeight. After the first layout pass it opens the sheet expanded, fixes its height to
 * fullHeight and sets the peek height to fullHeight minus collapsedHeight. Each size that is not
 * positive is skipped, so with both left at 0 only the expansion happens.
 */
package app.receiver

import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.R

open class ExpandableBottomSheet : BottomSheetDialogFragment() {


    open val collapsedHeight = 0

    open val fullHeight = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configures the sheet once, after the first layout pass
        view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val dialog = dialog as BottomSheetDialog
                // Returns without changes if the dialog has no design_bottom_sheet FrameLayout.
                val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout ?: return
                val behavior = BottomSheetBehavior.from(bottomSheet)

                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // With fullHeight 800 and collapsedHeight 300, the peek height becomes 500.
                val collapseHeight = fullHeight - collapsedHeight

                val layoutParams = bottomSheet.layoutParams
                if (fullHeight > 0) {
                    layoutParams.height = fullHeight
                }
                if(collapseHeight > 0) {
                    behavior.peekHeight = collapseHeight
                }
                // Reassigning the params applies the new height.
                bottomSheet.layoutParams = layoutParams
            }
        })
    }
}
