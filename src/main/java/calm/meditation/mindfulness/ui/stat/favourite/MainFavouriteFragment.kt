/*
 * Shows the user's favourites as a three-column grid, fed by a delegation adapter whose items are
 * headers, empty entries, spacer cells and menu rows. onViewCreated wires the callbacks: choosing
 * a favourite passes it to the activity-scoped view model, removing one asks for confirmation
 * before the fragment's view model deletes it, and the NOTES tab opens NotesActivity. Each
 * emission of the favourites LiveData goes through onFavoritesChanged, which diffs the old and new
 * lists and keeps the scroll position. SpacingItemDecoration reads the same adapter items to pad
 * each cell, and its top offset follows the system bar insets.
 */
package calm.meditation.mindfulness.ui.stat.favourite

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionInflater
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.databinding.FragmentMainFavouriteBinding
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.notes.NotesActivity
import app.favorites.FavoriteCalmsDto
import kotlinx.coroutines.launch
import app.settings.tools.FavouriteItem
import app.settings.tools.FavouriteItemDelegate
import app.settings.tools.InjectableFragment
import app.settings.tools.MainItemDelegate
import tools.SpacerItemDelegate
import app.settings.tools.StatDiffCallback
import app.settings.tools.TextItemDelegate
import utils.DisplayUtils
import util.doOnApplyWindowInsets
import util.processed
import viewbinding.fragmentViewBinding

class MainFavouriteFragment : InjectableFragment(R.layout.fragment_main_favourite) {
    private val binding by fragmentViewBinding(FragmentMainFavouriteBinding::bind)

    private val favouriteViewModel: MainFavouriteViewModel by viewModels()
    private val activityViewModel: MainActivityViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val transitionInflater = TransitionInflater.from(requireContext())
        val showTransition = transitionInflater.inflateTransition(R.transition.fragment_show_transition)
        val hideTransition = transitionInflater.inflateTransition(R.transition.fragment_hide_transition)
        enterTransition = showTransition
        returnTransition = hideTransition
        setHasOptionsMenu(true)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Changed items are rebound in place with no cross-fade, so refreshing a row after a
            // diff does not flicker.
            supportsChangeAnimations = false
        }

        // The span count of 3 must match the full-row span of 3 that the span lookup below
        // returns.
        val gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.layoutManager = gridLayoutManager

        val favouriteClick: (FavoriteCalmsDto) -> Unit =
            { activityViewModel.setFavoriteCalms(it) }

        // The dialog is built in the view lifecycle scope, so it is tied to the fragment's view
        // rather than to the fragment itself.
        val favouriteRemove: (FavoriteCalmsDto) -> Unit = { dto ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Wrapping the activity in AppTheme styles the dialog with the app theme whatever
                // theme the activity has.
                AlertDialog.Builder(ContextThemeWrapper(requireActivity(), R.style.AppTheme))
                    .setMessage(R.string.title_want_remove)
                    .setPositiveButton(android.R.string.ok) { dialog, _ ->
                        favouriteViewModel.removeFavorite(dto)
                        dialog.cancel()
                    }
                    .setNegativeButton(android.R.string.cancel) { dialog, _ ->
                        dialog.cancel()
                    }.show()
            }
        }


        // Only NOTES is handled; every other tab is a no-op here.
        val action: (FavouriteTab) -> Unit = {
            when (it) {
                FavouriteTab.NOTES -> startActivity(Intent(requireContext(), NotesActivity::class.java))
                else -> {}
            }
        }

        val mainAdapterDelegate = MainItemDelegate(
            favouriteClick,
            favouriteRemove
        )

        val hallAdapterDelegate = FavouriteItemDelegate(
            action
        )

        val headerItemDelegate = TextItemDelegate()
        val spacerItemDelegate = SpacerItemDelegate()

        val adapter =
            ListDelegationAdapter(
                headerItemDelegate.createDelegate(),
                mainAdapterDelegate.createDelegate(),
                spacerItemDelegate.createDelegate(),
                hallAdapterDelegate.createDelegate()
            )

        // Header, empty and menu items fill a whole row (3 of 3 spans), while each spacer takes
        // one span, so three spacers share a row. Until the first list arrives the items are null
        // and every position gets span 1.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val items = adapter.items ?: return 1
                // This when is an expression with no else branch, so it must cover every
                // FavouriteItem subtype. Adding a subtype will not compile until it gets a span
                // here.
                return when (items[position]) {
                    is FavouriteItem.HeaderItem, is FavouriteItem.EmptyItem -> 3
                    is FavouriteItem.SpacerItem -> 1
                    is FavouriteItem.MenuItem -> 3
                }
            }
        }

        val spacingItemDecoration = SpacingItemDecoration(adapter, 0)
        binding.recyclerView.addItemDecoration(spacingItemDecoration)
        // Each time insets are applied, the new status bar height becomes the top offset.
        // Decorations are then invalidated so that getItemOffsets runs again with it.
        binding.recyclerView.doOnApplyWindowInsets { _, windowInsets, _ ->
            val insets: Insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            spacingItemDecoration.setTopOffset(insets.top)
            binding.recyclerView.invalidateItemDecorations()
            windowInsets.processed()
        }
        // The observer is bound to the view lifecycle, and the adapter is attached below. LiveData
        // only delivers once the view is started, so the order does not lose an update.
        favouriteViewModel.favouritesLiveData.observe(viewLifecycleOwner) {
            onFavoritesChanged(adapter, gridLayoutManager, it)
        }

        binding.recyclerView.adapter = adapter

    }

    private fun onFavoritesChanged(
        adapter: ListDelegationAdapter<List<FavouriteItem>>,
        gridLayoutManager: GridLayoutManager,
        favObject: List<FavouriteItem>?
    ) {
        // A null emission is ignored and the current list stays on screen.
        if (favObject == null) return

        // On the first emission the previous list is empty, so the diff comes out as all inserts.
        val prevList = adapter.items ?: emptyList()

        val result = DiffUtil.calculateDiff(StatDiffCallback(prevList, favObject))
        // The grid's scroll state is saved before the updates are dispatched and restored after,
        // so inserts above the visible rows do not move the viewport.
        val state = gridLayoutManager.onSaveInstanceState()
        // Items are set before the diff is dispatched, so the adapter already reports the new list
        // when the notifications arrive.
        adapter.setItems(favObject)
        result.dispatchUpdatesTo(adapter)
        gridLayoutManager.onRestoreInstanceState(state)
    }


    inner class SpacingItemDecoration(
        private val adapter: ListDelegationAdapter<List<FavouriteItem>>,
        private var topOffset: Int
    ) : RecyclerView.ItemDecoration() {

        private val sectionSpacing = DisplayUtils.dp(8)
        private val bottomSpacing = DisplayUtils.dp(8)

        fun setTopOffset(topOffset: Int) {
            this.topOffset = topOffset
        }

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            val items = adapter.items ?: return
            val position = parent.getChildAdapterPosition(view)

            if (position == RecyclerView.NO_POSITION) return

            // Only the first item is pushed down by the system bar inset. For a header there, the
            // top becomes inset plus 8dp.
            if (position == 0) {
                outRect.top = topOffset
            }
            if (items[position] is FavouriteItem.HeaderItem) {
                outRect.top = outRect.top + sectionSpacing
                outRect.bottom = bottomSpacing
                outRect.left = DisplayUtils.dp(16)
                outRect.right = DisplayUtils.dp(16)
            } else if (items[position] is FavouriteItem.SpacerItem){
                // With a header at position 0, positions 1, 2 and 3 form the first spacer row and
                // get left/right padding of 16/4, 4/4 and 4/16. Spacers at any other position get
                // 4/4.
                when (position) {
                    1 -> {
                        outRect.left = DisplayUtils.dp(16)
                        outRect.right = DisplayUtils.dp(4)
                    }
                    3 -> {
                        outRect.left = DisplayUtils.dp(4)
                        outRect.right = DisplayUtils.dp(16)
                    }
                    else -> {
                        outRect.left = DisplayUtils.dp(4)
                        outRect.right = DisplayUtils.dp(4)
                    }
                }

            }
            // The last item always ends with 16dp below it, which replaces the 8dp bottom that a
            // header would otherwise get.
            if (position == items.size - 1) {
                outRect.bottom = DisplayUtils.dp(16)
            }
        }
    }

}
