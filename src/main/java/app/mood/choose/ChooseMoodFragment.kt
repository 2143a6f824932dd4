/*
 * Shows a vertical list of moods and records the user's pick. A tap passes the item to the
 * fragment-scoped ChooseMoodViewModel, stores it as selectedEntry on the activity-scoped
 * MoodViewModel, then sends Unit on refreshEvents. Rows come only from the presentations flow, so
 * a selection appears on screen once that flow emits again.
 */
package app.mood.choose

import base.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.binding.FragmentChooseMoodBinding
import app.data.mood.LayoutRes
import viewbinding.fragmentViewBinding
import calm.meditation.mindfulness.mood.choosing.ChooseMoodViewModel
import calm.meditation.mindfulness.mood.list.MoodViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ChooseMoodFragment:BaseFragment(LayoutRes.fragmentChooseMood){

    private val binding by fragmentViewBinding(FragmentChooseMoodBinding::bind)

    private val chooseMoodViewModel by viewModels<ChooseMoodViewModel>()
    private val moodViewModel by activityViewModels<MoodViewModel>()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.apply {
            itemAnimator = DefaultItemAnimator().apply {
                // Off so that rows rebound after a selection change swap in place instead of
                // cross-fading.
                supportsChangeAnimations = false
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val adapter = ListDelegationAdapter(
            AdapterDelegatesList {

                chooseMoodViewModel.selectMood(it)

                moodViewModel.selectedEntry = it
                // trySend does not suspend; if the channel cannot take the value, this refresh
                // signal is dropped.
                moodViewModel.refreshEvents.trySend(Unit).isSuccess
            }.build()
        )

        binding.recyclerView.adapter = adapter

        // Tied to the view lifecycle, so collection ends with the view and never touches binding
        // afterwards.
        chooseMoodViewModel.presentations.onEach {
            adapter.setItems(it.toList())
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
