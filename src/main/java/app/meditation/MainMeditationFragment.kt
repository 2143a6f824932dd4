/*
 * Shows meditations in a two-column staggered grid and opens either the player or the subscription
 * screen when one is tapped. When the view is created, it sets up the RecyclerView and pushes the
 * content down by half the title's measured height. It then installs a click-handling adapter and
 * a spacing decoration. Finally it collects the view model's meditations flow, and on each
 * emission it hides the loading view and replaces the adapter's items. The decoration reads the
 * same adapter, so its last-item check follows the current list.
 */
package app.meditation

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.analytics.AnalyticsEvent
import app.analytics.SessionType
import viewbinding.fragmentViewBinding
import calm.meditation.mindfulness.meditation.MainMeditationViewModel
import calm.meditation.mindfulness.meditation.databinding.FragmentMainMeditationBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainMeditationFragment : HiltFragmentBase(R.layout.fragment_main_meditation) {

    private val viewModel: MainMeditationViewModel by viewModels()
    private val binding by fragmentViewBinding(FragmentMainMeditationBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Turning off change animations stops items from cross-fading each time the whole list is
        // rebound.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }

        // The decoration below assumes two columns through its even/odd position checks.
        val spanCount = 2
        val layoutManager = StaggeredGridLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.layoutManager = layoutManager

        // Pull the content up under the lower half of the title once the title is measured
        if (ViewCompat.isLaidOut(binding.titleView) && !binding.titleView.isLayoutRequested) {
            (binding.contentView.layoutParams as ViewGroup.MarginLayoutParams).let {
                // This halves the measured height, so a 300 px title gives a 150 px top margin;
                // reassigning the params and requesting layout applies the change.
                it.topMargin = binding.titleView.measuredHeight / spanCount
                binding.contentView.layoutParams = it
                binding.contentView.requestLayout()
            }
        } else {
            // The title has not been laid out yet, so the same half-height margin is applied after
            // its next layout pass.
            binding.titleView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                ) {
                    // The listener removes itself first, so the margin is set once and not on
                    // every later layout change.
                    view.removeOnLayoutChangeListener(this)
                    (binding.contentView.layoutParams as ViewGroup.MarginLayoutParams).let {
                        it.topMargin = binding.titleView.measuredHeight / 2
                        binding.contentView.layoutParams = it
                        binding.contentView.requestLayout()
                    }
                }
            })
        }

        val adapter = ListDelegationAdapter(
            MeditationsAdapterDelegate { item, _ ->
                if (!viewModel.isPurchased && item.isPremium) {
                    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                    return@MeditationsAdapterDelegate
                }
                // Both analytics events are sent before the player activity is started.
                viewModel.sendEvent(AnalyticsEvent.AnyMeditationStarted(SessionType.MEDITATION))
                viewModel.sendEvent(AnalyticsEvent.MeditationStarted(item.title, item.lang))
                startActivity(MeditationActivity.createIntent(requireActivity(), item.id, -1L))
            }.createDelegate(),
        )

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            private val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.meditation_item_horizontal_spacing)
            private val verticalSpacing = resources.getDimensionPixelSize(R.dimen.meditation_item_vertical_spacing)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // While an item is being removed, this can return RecyclerView.NO_POSITION (-1),
                // and -1 % 2 is -1, so that case takes the odd branch.
                val itemPosition = parent.getChildAdapterPosition(view)
                // Even positions get full spacing on the left and half on the right, and odd
                // positions the reverse; with 16 px spacing, position 0 gets 16/8 and position 1
                // gets 8/16.
                if (itemPosition % 2 == 0) {
                    outRect.left = horizontalSpacing
                    outRect.right = horizontalSpacing / 2
                } else {
                    outRect.left = horizontalSpacing / 2
                    outRect.right = horizontalSpacing
                }
                // The second item is pushed down to stagger the two columns
                if (itemPosition == 1) {
                    outRect.top = resources.getDimensionPixelSize(R.dimen.meditation_staggered_offset) + verticalSpacing
                } else {
                    outRect.top = verticalSpacing
                }
                // Only the last adapter item gets bottom spacing, so the list ends with a gap
                // below it.
                if (adapter.itemCount - 1 == itemPosition) {
                    outRect.bottom = verticalSpacing
                }
            }
        })

        // Collecting in the view lifecycle scope stops collection when the view is destroyed,
        // before the binding becomes invalid.
        viewModel.meditations.onEach {
            binding.loadingView.isVisible = false
            // The list is copied before it is given to the adapter, and notifyDataSetChanged
            // rebinds every visible item.
            adapter.items = it.toList()
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
