/*
 * Shows the catalogue's music tracks in a bottom sheet list and sends a tap either to the paywall
 * or to the breathing screen. The list comes as a flow from the sheet's own picker view model. The
 * chosen track goes to BreathViewModel, which is shared at activity scope so that the breathing
 * screen receives it. The view binding exists only between onCreateView and onDestroyView.
 */
package quabenix

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import app.quabenix.HiltBottomSheetFragment
import app.quabenix.PickerAdapterDelegate
import app.ui.binding.SybeTorBinding
import calm.meditation.mindfulness.breath.BreathViewModel
import calm.meditation.mindfulness.breath.picker.BreathMusicPickerViewModel
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import music.MusicItem

/**
 * Music picker sheet of the breathing screen: the catalogue's music tracks. A tapped track plays
 * under the breathing session; tracks after the first need a subscription, so without one a tap
 * on them opens the paywall instead.
 */
class QuabeNixDialog : HiltBottomSheetFragment() {

    private val viewModel by viewModels<BreathMusicPickerViewModel>()
    private val breathViewModel by activityViewModels<BreathViewModel>()

    /**
     * Null outside the view's lifetime; onDestroyView clears it so the sheet keeps no destroyed
     * views.
     */
    private var binding: SybeTorBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SybeTorBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding!!.recyclerView
        recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = ListDelegationAdapter(
            PickerAdapterDelegate { music, needsSubscription ->
                onMusicClicked(music, needsSubscription)
            }.createDelegate()
        )
        recyclerView.adapter = adapter

        // Collected in the view lifecycle's scope, so updates stop before onDestroyView clears the
        // binding; each emission replaces every item and redraws the whole list.
        viewModel.musicFlow.onEach {
            adapter.items = it
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onMusicClicked(music: MusicItem, needsSubscription: Boolean) {
        // A locked track opens SubscriptionActivity while isPayrollEnabled() is false, and the
        // sheet stays open; otherwise the track's URL goes to the breathing screen and the sheet
        // closes.
        if (needsSubscription && !viewModel.isPayrollEnabled()) {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        } else {
            breathViewModel.loadMusic(music.dto.musicUrl)
            dismiss()
        }
    }
}
