/*
 * Shows mindfulness courses in a two-column grid, with header rows spanning both columns and
 * meditation tiles taking one column each, filled from the view model's uiState flow. The span
 * lookup and the item decoration both read adapter.items, so they depend on the list the uiState
 * collector sets and fall back to defaults before it arrives. Clicks on tiles go through
 * handleAction, which decides by lock status, and clicks wired to StepAdapterDelegate go through
 * handleSubscribeClick, which decides by course id and purchase. Any emission on the errors flow
 * shows a toast.
 */
package app.mindfulness.ui

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsEvent
import app.analytics.SessionType
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import viewbinding.fragmentViewBinding
import utils.DisplayUtils
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import calm.meditation.mindfulness.databinding.FragmentMainMindfulnessBinding
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.main.mindfulness.MainMindfulnessViewModel
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MainMindfulnessFragment : HiltInjectedFragment(R.layout.fragment_main_mindfulness) {
    private val viewModel: MainMindfulnessViewModel by viewModels()
    private val binding: FragmentMainMindfulnessBinding by fragmentViewBinding(FragmentMainMindfulnessBinding::bind)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With supportsChangeAnimations off, updated items are rebound in place without the
        // default cross-fade.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        // Two spans per row, so the lookup below gives headers both spans and meditation tiles
        // one.
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        val delegate = MindfulnessAdapterDelegate(::handleAction).createDelegate()
        val mainDelegate = StepAdapterDelegate(::handleSubscribeClick).createDelegate()
        val adapter = ListDelegationAdapter(mainDelegate, delegate)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Before the first setItems the list is null, and a position past its end has no
                // item; both cases fall back to one span.
                val items = adapter.items ?: return 1
                if (position >= items.size) {
                    return 1
                }
                return when (items[position]) {
                    is MainMindfulnessItem.HeaderItem -> 2
                    is MainMindfulnessItem.MeditationItem -> 1
                }
            }
        }
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // A view with no adapter position gets -1 here, and such a view receives no
                // offsets.
                val position = parent.getChildAdapterPosition(view)
                val items = adapter.items ?: return
                if (position != -1 && position < items.size) {
                    if (items[position] is MainMindfulnessItem.MeditationItem) {
                        // Find where the run of meditation items containing this position starts,
                        // so columns alternate within each group.
                        var firstIndex = position
                        // Walks back until a non-meditation item is found. For example, with
                        // [Header, M, M, M, Header, M], position 3 ends with firstIndex 1 and
                        // indexInGroup 2, and position 5 ends with firstIndex 5 and indexInGroup
                        // 0. If index 0 is reached without a break, firstIndex stays 0.
                        for (index in position downTo 0) {
                            if (items[index] !is MainMindfulnessItem.MeditationItem) {
                                firstIndex = index + 1
                                break
                            }
                            firstIndex = index
                        }
                        val indexInGroup = position - firstIndex
                        outRect.top = DisplayUtils.dpToPx(8)
                        outRect.bottom = DisplayUtils.dpToPx(8)
                        // Each header takes a full row, so every group starts in the left column
                        // and an even index means a left tile. That tile gets a 32 dp outer left
                        // margin and an 8 dp inner margin, and odd tiles get the mirror.
                        if (indexInGroup % 2 == 0) {
                            outRect.left = DisplayUtils.dpToPx(32)
                            outRect.right = DisplayUtils.dpToPx(8)
                        } else {
                            outRect.right = DisplayUtils.dpToPx(32)
                            outRect.left = DisplayUtils.dpToPx(8)
                        }
                    }
                }
            }
        })
        binding.recyclerView.adapter = adapter
        viewModel.uiState
            .onEach {
                // An empty list leaves the progress indicator showing.
                if (it.isNotEmpty()) {
                    binding.progressIndicator.isVisible = false
                }
                // The whole list is replaced on every emission, and notifyDataSetChanged rebinds
                // every row.
                adapter.setItems(it.toMutableList())
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.errors
            .onEach { Toast.makeText(requireContext(), R.string.label_loading_failed, Toast.LENGTH_LONG).show() }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleAction(
        mindfulnessDto: MindfulnessDto,
        mindfulnessMeditationDto: MindfulnessMeditationDto,
        subscriptionStatus: SubscriptionStatus?
    ) {
        // A null status means the tile is open, so both analytics events are sent before the
        // player starts with the meditation id and the course id. Any status other than SUBSCRIBE
        // or NOT_COMPLETED does nothing.
        when (subscriptionStatus) {
            SubscriptionStatus.SUBSCRIBE -> startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
            SubscriptionStatus.NOT_COMPLETED -> Toast.makeText(requireContext(), getString(R.string.label_step_before_complete), Toast.LENGTH_LONG).show()
            null -> {
                viewModel.sendEvent(AnalyticsEvent.AnyMeditationStarted(SessionType.MINDFULNESS))
                viewModel.sendEvent(AnalyticsEvent.MindfulnessMeditationStarted(mindfulnessMeditationDto.eventName))
                startActivity(MeditationActivity.createIntent(requireContext(), mindfulnessMeditationDto.id, mindfulnessDto.id))
            }
            else -> {}
        }
    }

    private fun handleSubscribeClick(mindfulness: MindfulnessDto, isPurchased: Boolean) {
        // Courses with id 1 or below always open. For example, id 2 with isPurchased false opens
        // the subscription screen, while id 2 with isPurchased true opens the course.
        if (mindfulness.id > 1 && !isPurchased) {
            startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
        } else {
            startActivity(MindfulnessActivity.newIntent(requireContext(), mindfulness.id))
        }
    }

}
