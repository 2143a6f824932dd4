/*
 * Shows the recommendation categories as a vertical list and opens a details screen for the one
 * tapped. Each emission of the view model's recommendations flow replaces the adapter's whole
 * list. A tap passes the category's position in RecommendCategory.values() to
 * RecommendsDetailsActivity, which looks the category up again by that same position. Collection
 * is tied to the view's lifecycle rather than the fragment's.
 */
package calm.meditation.mindfulness.recommends

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.base.util.FragmentViewBindingDelegate
import calm.meditation.mindfulness.recommends.databinding.FragmentMainRecommendsBinding
import calm.meditation.mindfulness.recommends.details.RecommendsDetailsActivity
import app.decor.DividerDecoration
import app.decor.DrawableIds
import app.decor.HiltFragment
import app.decor.LayoutIds
import app.decor.RecommendsAdapterDelegate
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.receiver.FragmentViewBindings
import util.WindowInsetsListeners as InsetsListeners
import util.ViewSizing

class MainRecommendsFragment : HiltFragment(LayoutIds.fragment_main_recommends) {

    private val viewModel: MainRecommendsViewModel by viewModels()
    private val bindingDelegate: FragmentViewBindingDelegate<FragmentMainRecommendsBinding> =
        FragmentViewBindings.fragmentViewBinding(this, FragmentMainRecommendsBinding::bind)
    private val binding by bindingDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val animator = DefaultItemAnimator().also {
            // With change animations off, rows rebound after a full data-set refresh are redrawn
            // in place instead of being cross-faded.
            it.supportsChangeAnimations = false
        }
        binding.recyclerView.itemAnimator = animator
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = ListDelegationAdapter(
            *arrayOf(
                RecommendsAdapterDelegate(::onOpenRecommend).createAdapterDelegate()
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(DividerDecoration(requireContext(), DrawableIds.divider))
        // Only the left, right and bottom system-bar insets become padding, so the list can scroll
        // behind the bars but its last row stays reachable above the navigation bar.
        InsetsListeners.setListener(binding.recyclerView) { _, insets, _ ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            ViewSizing.applyPadding(
                binding.recyclerView,
                left = systemBars.left,
                right = systemBars.right,
                bottom = systemBars.bottom
            )
            ViewSizing.consumeInsets(insets)
        }
        // Launching in viewLifecycleOwner.lifecycleScope stops collection when the view is
        // destroyed, so the adapter and binding are not touched after onDestroyView.
        viewModel.getRecommendations()
            .onEach {
                // Every emission swaps in the complete list converted with toList, and
                // notifyDataSetChanged redraws all rows because no per-item diff is computed.
                adapter.setItems(it.toList())
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onOpenRecommend(recommend: RecommendCategory) {
        // For an enum constant this position equals its ordinal, for example the third constant
        // gives 2, and it is the value the details screen uses to index values().
        val index = RecommendCategory.values().indexOfFirst { it == recommend }
        startActivity(RecommendsDetailsActivity.createIntent(requireContext(), index))
    }
}
