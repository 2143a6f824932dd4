/*
 * Shows the "more" screen as a vertical list of menu rows followed by a close-after-meditation
 * switch, both supplied by the view model's items flow. Row clicks either start another activity
 * or open a support request screen inside a coroutine. Switch changes go to the view model. The
 * list on screen changes only when the view model emits a rebuilt list, which it does after the
 * stored preference changes.
 */
package calm.meditation.mindfulness.ui.main.more

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.recommends.MainSleepActivity
import calm.meditation.mindfulness.stress.StressActivity
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.stat.StatActivity
import app.more.model.BaseMainMoreFragment
import app.more.model.CloseAfterToggleDelegate
import app.more.model.MainMoreAdapterDelegate
import databinding.FragmentMainMoreBinding
import helpdesk.requestConfigurationBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.ErrorReporter
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import viewbinding.fragmentViewBinding
import zendesk.support.request.RequestConfiguration

class MainMoreFragment : BaseMainMoreFragment(R.layout.fragment_main_more) {

    private val binding: FragmentMainMoreBinding by fragmentViewBinding({ FragmentMainMoreBinding.bind(it) })
    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val moreViewModel by viewModels<MainMoreViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Change animations are switched off, so rows that rebind after a full refresh are not
        // cross-faded.
        val itemAnimator = DefaultItemAnimator()
        itemAnimator.supportsChangeAnimations = false
        binding.recyclerView.itemAnimator = itemAnimator
        binding.recyclerView.layoutManager = object :
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false) {
            // Predictive item animations are turned off as well, so the layout manager does not
            // lay out appearing or disappearing rows ahead of time.
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }

        // Maps each clicked MoreItem to an action. Values not listed here fall to the empty else
        // branch and do nothing.
        val delegate1 = MainMoreAdapterDelegate {
            when (it) {
                MoreItem.STRESS_TEST -> startActivity(
                    Intent(
                        requireContext(),
                        StressActivity::class.java
                    )
                )
                MoreItem.TECHNIQUES_FOR_SLEEPING -> startActivity(
                    Intent(
                        requireContext(),
                        MainSleepActivity::class.java
                    )
                )
                MoreItem.PSYCHO_EDUCATION -> startActivity(
                    Intent(
                        requireContext(),
                        StatActivity::class.java
                    )
                )
                // Tying the coroutine to the view's lifecycle cancels it once the view is
                // destroyed, so requireActivity is not reached on a torn-down screen.
                MoreItem.CONTACT_US -> viewLifecycleOwner.lifecycleScope.launch {
                    try {
                        val builder: RequestConfiguration.Builder = requestConfigurationBuilder()
                        // Only open the request screen while the view's scope is still alive
                        if (isActive) {
                            builder.show(requireActivity())
                        }
                    } catch (e: Exception) {
                        // Any exception from building or showing the request screen is reported,
                        // not rethrown, so the click fails silently for the user.
                        ErrorReporter.report(e)
                    }
                }
                else -> {}
            }
        }.createAdapterDelegate()

        // The new switch value is only written to the preferences here. The row redraws when the
        // preference flow emits a new list.
        val delegate2 = CloseAfterToggleDelegate {
            moreViewModel.setCloseAfterMeditation(it)
        }.createAdapterDelegate()

        // The adapter asks each delegate in turn which row type it handles, so each item type
        // needs a matching delegate.
        val adapter = ListDelegationAdapter(delegate1, delegate2)
        binding.recyclerView.adapter = adapter

        // Collection stops with the view's lifecycle and restarts when the view is recreated. Each
        // emission replaces the adapter's whole list with a copy and rebinds every row.
        moreViewModel.items.onEach {
            adapter.setItems(it.toList())
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
