/*
 * Shows a three-column grid of feelings. Taps go to FeelingsMoodViewModel.toggleMood, and each
 * emission of its moods flow both rebinds the whole grid and copies the selected items into the
 * activity-scoped MoodViewModel.
 */
package app.mood.feelings

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import viewbinding.fragmentViewBinding
import calm.meditation.mindfulness.mood.R
import calm.meditation.mindfulness.mood.databinding.FragmentFeelingsMoodBinding
import calm.meditation.mindfulness.mood.list.MoodViewModel
import calm.meditation.mindfulness.mood.feelings.FeelingsMoodViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import mood.activities.GridSpacingDecoration

class FeelingsMoodFragment : MoodHiltFragment(R.layout.fragment_feelings_mood) {

  private val feelingsViewModel by viewModels<FeelingsMoodViewModel>()
  /**
   * Scoped to the activity, so other screens in the same activity see the same selectedFeelings.
   */
  private val moodViewModel by activityViewModels<MoodViewModel>()

  private val binding by fragmentViewBinding(FragmentFeelingsMoodBinding::bind)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
      supportsChangeAnimations = false
    }
    // The span count of 3 must match the count given to GridSpacingDecoration below.
    binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
    val adapter = ListDelegationAdapter(
      FeelingsAdapterDelegate {
        feelingsViewModel.toggleMood(it)
      }.createDelegate()
    )
    binding.recyclerView.addItemDecoration(
      GridSpacingDecoration(3, resources.getDimensionPixelOffset(R.dimen.icon_small), true)
    )
    binding.recyclerView.adapter = adapter

    // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
    feelingsViewModel.moods.onEach { moods ->
      moodViewModel.selectedFeelings.clear()
      moodViewModel.selectedFeelings.addAll(
        moods.filter { it.selected }
          .map { it.item }
      )
      adapter.setItems(moods.toList())
      // The adapter does no diffing, so every emission rebinds all rows.
      adapter.notifyDataSetChanged()
    }.launchIn(viewLifecycleOwner.lifecycleScope)

    binding.button.setOnClickListener {
      // trySend does not suspend, and its result is ignored, so a click is dropped if the channel
      // cannot accept it.
      moodViewModel.refreshEvents.trySend(Unit).isSuccess
    }
  }

}
