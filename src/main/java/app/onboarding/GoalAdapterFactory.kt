/*
 * Builds an adapter delegate that inflates ItemGoalSelectorBinding and binds each PageItem as a
 * selectable goal row. createDelegate passes the view-holder DSL to bindItem. On every bind,
 * bindItem fills in the text and image, then either resets the background for a full bind or
 * animates it for a partial one. Both paths cast the background of backgroundLayout to
 * TransitionDrawable, so the layout must supply one. Taps are forwarded to the listener given to
 * createDelegate.
 */
package app.onboarding

import android.graphics.Color
import android.graphics.drawable.TransitionDrawable
import app.ui.binding.ItemGoalSelectorBinding
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class GoalAdapterFactory {
    fun createDelegate(selectingListener: (GoalOption) -> Unit) =
        adapterDelegateViewBinding<PageItem, PageItem, ItemGoalSelectorBinding>(
            { layoutInflater, parent ->
                ItemGoalSelectorBinding.inflate(layoutInflater, parent, false)
            }
        ) {
            bindItem(selectingListener)
        }

    private fun AdapterDelegateViewBindingViewHolder<PageItem, ItemGoalSelectorBinding>.bindItem(
        selectingListener: (GoalOption) -> Unit
    ) {
        // Payloads is empty for a full bind. It holds change objects only when the adapter was
        // notified with a payload.
        bind { payloads ->
            binding.titleView.text = getString(item.a().d())
            binding.bodyView.text = getString(item.a().b())
            binding.imageView.setImageResource(item.a().c())

            if (payloads.isNotEmpty()) {
                // Partial update: animate the background only when the selection state changed
                payloads
                    .filterIsInstance<GoalItemChange>()
                    .find {
                        it.a() == item.a()
                    }
                    ?.let {
                        if (it.c() != it.b()) {
                            val drawable = (binding.backgroundLayout.background as TransitionDrawable)
                            // The drawable reverses its current transition over 300 ms, so the row
                            // fades between its two layers instead of switching at once.
                            drawable.reverseTransition(300)
                            applyHighlight(it.b())
                        }
                    }
            } else {
                val drawable = (binding.backgroundLayout.background as TransitionDrawable)
                // A full bind may land on a recycled view, so the transition is reset to its first
                // layer first. Otherwise a previous item's highlight would carry over.
                drawable.resetTransition()
                if (item.b()) {
                    applyHighlight(true)
                    // A 2 ms transition jumps almost straight to the second layer, so a freshly
                    // bound selected row shows its highlight without a visible fade.
                    drawable.startTransition(2)
                } else {
                    applyHighlight(false)
                }
            }

            itemView.setOnClickListener {
                selectingListener.invoke(item.a())
            }
        }
    }

    private fun AdapterDelegateViewBindingViewHolder<PageItem, ItemGoalSelectorBinding>.applyHighlight(enabled: Boolean) {
        if (enabled) {
            binding.titleView.setTextColor(Color.WHITE)
            binding.bodyView.setTextColor(Color.WHITE)
        } else {
            binding.titleView.setTextColor(Color.WHITE)
            binding.bodyView.setTextColor(Color.WHITE)
        }
    }
}
