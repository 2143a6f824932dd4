/*
 * Shows a three-column grid of selectable activities and sends each tap to the fragment's own view
 * model. Every list emitted by that view model fills the adapter, and its selected entries are
 * copied into a view model shared with the host activity. Collection is tied to the view
 * lifecycle, so it stops when the view is destroyed. The button only sends a refresh signal
 * through the shared view model.
 */
package mood.activities

import base.BaseFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import app.data.mood.IconIds
import app.data.mood.LayoutRes
import viewbinding.fragmentViewBinding
import calm.meditation.mindfulness.mood.databinding.FragmentChooseActivitiesBinding
import calm.meditation.mindfulness.mood.list.MoodViewModel
import calm.meditation.mindfulness.mood.activities.ActivitiesMoodViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class ActivitiesMoodFragment : BaseFragment(LayoutRes.fragment_activities_mood) {

    private val activitiesViewModel by viewModels<ActivitiesMoodViewModel>()
    /**
     * Scoped to the host activity, so the selection written here outlives this fragment and is
     * visible to other fragments of the same activity.
     */
    private val moodViewModel by activityViewModels<MoodViewModel>()
    private val binding by fragmentViewBinding(FragmentChooseActivitiesBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            recyclerView.itemAnimator = DefaultItemAnimator()
                .apply { supportsChangeAnimations = false }
            recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            val delegates = MoodActivitiesAdapter { activitiesViewModel.toggleActivity(it) }
                .createAdapter()
            val adapter = ListDelegationAdapter(delegates)
            recyclerView.addItemDecoration(
                GridSpacingDecoration(
                    spanCount = 3,
                    spacing = resources.getDimensionPixelOffset(calm.meditation.mindfulness.R.dimen.icon_small),
                    includeEdge = true
                )
            )
            recyclerView.adapter = adapter
            activitiesViewModel.activities
                .onEach { value ->
                    // Mirror the selected activities into the shared mood state
                    val selectedActivities = value.filter { it.selected }.map { it.activity }
                    // Clearing first makes each emission replace the shared selection; without it,
                    // every emission would append duplicates.
                    moodViewModel.selectedActivities.clear()
                    moodViewModel.selectedActivities.addAll(selectedActivities)
                    adapter.items = value.toList()
                    // Every row is rebound on each emission; change animations were disabled above
                    // so this rebind does not crossfade the grid.
                    adapter.notifyDataSetChanged()
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
            button.setOnClickListener {
                onActionClicked(it)
            }
        }
    }

    private fun onActionClicked(view: View) {
        // trySend does not suspend; its result is read but ignored, so a click that cannot be
        // delivered is dropped silently.
        moodViewModel.refreshEvents.trySend(Unit).isSuccess
    }
}
