/*
 * Shows music entries in a three-column grid where group headers span the full width and entries
 * sit below them. Non-null item lists from the fragment's view model are diffed against the
 * adapter's current list and dispatched, with the grid's scroll state saved before the update and
 * restored after it. Tapping a locked entry opens the subscription screen, while tapping any other
 * entry hands it to the activity-scoped view model, which also receives progress changes. A custom
 * decoration spaces entries evenly by column and row and pushes the first header below the top
 * system bar inset, which is refreshed on every inset dispatch.
 */
package app.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import viewbinding.fragmentViewBinding as viewBinding
import util.WindowInsetsListeners.doOnApplyWindowInsets
import util.ViewSizing.consumeInsets as handleInsets
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.databinding.FragmentMainCustomBinding
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.main.custom.MainMusicViewModel
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class MainMusicFragment : BaseInjectFragment(
    R.layout.fragment_main_custom
) {
    private val musicViewModel: MainMusicViewModel by viewModels()

    private val activityViewModel: MainActivityViewModel by activityViewModels()

    private val binding: FragmentMainCustomBinding by viewBinding(BindingFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val itemAnimator = DefaultItemAnimator()

        // With change animations off, items whose content changes are rebound in place instead of
        // being crossfaded between two view holders.
        itemAnimator.supportsChangeAnimations = false

        binding.recyclerView.itemAnimator = itemAnimator

        // The span count of 3 must agree with the header span size in GridSpanLookup, because a
        // header has to fill a whole row.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)

        val itemDelegate = CalmItemAdapterDelegate(
            onItemClick = { item, _, isLocked ->
                if (isLocked) {
                    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                } else {
                    activityViewModel.addToMediaSession(item.calmDto)
                }
            },
            onProgressChangeListener = { item, progress ->
                activityViewModel.setCalmProgress(item.calmDto, progress)
            }
        )

        val adapter = ListDelegationAdapter(
            MoodAdapterFactory().createDelegate(),
            itemDelegate.create()
        )

        // The lookup reads adapter.items when layout runs, so the list must be assigned before the
        // grid asks for span sizes.
        gridLayoutManager.spanSizeLookup = GridSpanLookup(adapter)
        binding.recyclerView.let {
            it.layoutManager = gridLayoutManager
            it.adapter = adapter
        }
        val musicGridDecoration = MusicGridDecoration(adapter, gridLayoutManager)
        binding.recyclerView.addItemDecoration(musicGridDecoration)
        // Each inset dispatch stores the new top inset and invalidates decorations so that
        // getItemOffsets runs again with it.
        doOnApplyWindowInsets(binding.recyclerView) { _, insets, _ ->
            musicGridDecoration.setHeaderTop(insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            binding.recyclerView.invalidateItemDecorations()
            handleInsets(insets)
        }

        musicViewModel.getItems()
            .filter { it != null }
            .map { it!! }
            .onEach { newItems ->
                binding.progressIndicator.hide()
                // Before the first emission adapter.items is null, so the first diff runs against
                // an empty list and reports every entry as an insertion.
                val oldItems = adapter.items ?: emptyList()
                val diffResult = DiffUtil.calculateDiff(EntryDiffCallback(oldItems, newItems), false)
                // The layout state is captured before the update and restored afterwards so that
                // inserted or removed rows do not move the visible scroll position.
                val layoutState = gridLayoutManager.onSaveInstanceState()
                adapter.items = newItems
                diffResult.dispatchUpdatesTo(adapter)
                gridLayoutManager.onRestoreInstanceState(layoutState)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private object BindingFactory : (View) -> FragmentMainCustomBinding {
        override fun invoke(view: View): FragmentMainCustomBinding {
            return FragmentMainCustomBinding.bind(view)
        }
    }

    /**
     * The class is inner so it can read the fragment's resources for the spacing sizes.
     */
    inner class MusicGridDecoration(
        private val adapter: ListDelegationAdapter<List<MusicListItem>>,
        private val gridLayoutManager: GridLayoutManager,
        private var headerTop: Int = 0
    ) : RecyclerView.ItemDecoration() {
        private val verticalOffset = resources.getDimensionPixelSize(R.dimen.music_grid_offset_vertical)
        private val horizontalOffset = resources.getDimensionPixelSize(R.dimen.music_grid_offset)
        private val headerMargin = resources.getDimensionPixelSize(R.dimen.music_header_margin)

        /**
         * Callers must invalidate the item decorations afterwards, as the insets listener does,
         * for the new value to take effect.
         */
        fun setHeaderTop(top: Int) {
            headerTop = top
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val dataSet = adapter.items ?: return

            val pos = parent.getChildAdapterPosition(view)

            if (pos == RecyclerView.NO_POSITION) return

            // Only a header at position 0 gets a top offset, and that offset includes the system
            // bar inset.
            if (dataSet[pos] is MusicListItem.HeaderItem && pos == 0) {
                outRect.top = verticalOffset + headerTop
            } else if (dataSet[pos] is MusicListItem.HeaderItem) {
                // Headers other than the first get no offset.
            } else {
                // We need to find the position of the group header.
                var groupPos = pos
                // The loop walks back to the nearest header but stops at 0, so entries placed
                // before any header are counted from position 0.
                while (groupPos > 0 && dataSet[groupPos] !is MusicListItem.HeaderItem) {
                    groupPos--
                }

                // The + 1 skips the group header itself.
                val positionInGroup = pos - (groupPos + 1)
                val spanCount = gridLayoutManager.spanCount
                // For example, with a header at 4 and an entry at 9, positionInGroup is 4 and the
                // column is 4 % 3 = 1.
                val column = positionInGroup % spanCount

                // With an offset of 30 and 3 spans, columns 0, 1 and 2 get left/right values of
                // 30/10, 20/20 and 10/30, so both edges and every gap between columns measure 30.
                outRect.left = horizontalOffset - column * horizontalOffset / spanCount
                outRect.right = (column + 1) * horizontalOffset / spanCount

                // If it's one of the first items under the group header.
                if (pos - spanCount <= groupPos) {
                    outRect.top = headerMargin
                    outRect.bottom = verticalOffset / 2
                } else {
                    // Half of the offset on each side adds up to a full vertical offset between
                    // rows.
                    outRect.top = verticalOffset / 2
                    outRect.bottom = verticalOffset / 2
                }
            }
        }
    }

    private class GridSpanLookup(
        private val adapter: ListDelegationAdapter<List<MusicListItem>>
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // Because the class is sealed, this when is exhaustive, so adding a new item type
            // fails to compile until it is given a span size.
            return when ((adapter.items ?: emptyList())[position]) {
                is MusicListItem.HeaderItem -> 3
                is MusicListItem.CalmItem -> 1
            }
        }
    }
}
