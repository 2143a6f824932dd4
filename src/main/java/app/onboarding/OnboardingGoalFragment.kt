/*
 * Shows the onboarding goal list and keeps it in sync with the activity-scoped
 * OnboardingViewModel. onViewCreated sets up a delegation adapter from GoalAdapterFactory, two
 * item decorations and a window-insets callback. It then collects rolesFlow for as long as the
 * view lifecycle lasts. Each emission is diffed against the adapter's current list, and taps go
 * back to the view model through togglePage. LastItemSpacing shares its bottomOffset with the
 * insets callback.
 */
package app.onboarding

import base.BaseFragment
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import viewbinding.fragmentViewBinding
import util.doOnApplyWindowInsets as applyInsets
import ui.setMargin as applyMargin
import util.processed as consume
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.databinding.FragmentOnboardingGoalBinding
import calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class OnboardingGoalFragment : BaseFragment(R.layout.fragment_onboarding_goal) {
    private val binding by fragmentViewBinding(FragmentOnboardingGoalBinding::bind)
    private val viewModel by activityViewModels<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val animator = DefaultItemAnimator()
        // With change animations off, the animator reuses the same view holder for a changed item.
        // The row's own TransitionDrawable then plays instead of a crossfade between two holders.
        animator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = animator
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<PageItem>>(
            GoalAdapterFactory().createDelegate { viewModel.togglePage(it) }
        )
        binding.recyclerView.adapter = adapter
        val margin = resources.getDimensionPixelSize(R.dimen.onb_margins)
        binding.headerLabel.applyMargin(margin)
        binding.recyclerView.addItemDecoration(GoalDividerDecoration(requireContext(), R.drawable.onb_divider))
        val lastItemSpacing = LastItemSpacing(adapter)
        binding.recyclerView.addItemDecoration(lastItemSpacing)
        binding.recyclerView.applyInsets { _, insets, _ ->
            val bottom = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            // Example: a 48 px system-bar inset plus a 16 px default margin gives the last item 64
            // px of bottom space.
            lastItemSpacing.bottomOffset = bottom + resources.getDimensionPixelSize(R.dimen.onboarding_default_margin_btm)
            // The RecyclerView caches item offsets, so they must be invalidated before the new
            // bottomOffset takes effect.
            binding.recyclerView.invalidateItemDecorations()

            insets.consume()
        }

        viewModel.rolesFlow
            .onEach { pages ->
                val oldItems = adapter.items ?: emptyList()
                val newItems = pages.toList()
                val diffResult = DiffUtil.calculateDiff(
                    GoalDiffCallback(oldItems, newItems),
                    true
                )
                // The new list is set before updates are dispatched, so the adapter already
                // reports the new item count when the notifications arrive.
                adapter.setItems(newItems)
                diffResult.dispatchUpdatesTo(adapter)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Adds bottom space below the last item so it is not hidden behind the system bars
    class LastItemSpacing(
        private val adapter: com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter<List<PageItem>>,
        var bottomOffset: Int = 0
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
        ) {
            // Only the view whose getChildAdapterPosition result equals the last index gets the bottom space. For
            // example, with 5 items that index is 4. An empty adapter compares against -1.
            if (parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.bottom = bottomOffset
            }
        }
    }
}
