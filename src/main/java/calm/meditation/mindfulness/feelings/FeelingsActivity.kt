/*
 * Shows the feelings groups in a vertical list that the user can expand and collapse. Row taps go
 * to the view model, which emits a new list. The collector sets that list on the adapter and
 * dispatches a computed diff.
 */
package calm.meditation.mindfulness.feelings

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import calm.meditation.mindfulness.databinding.ActivityFeelingsBinding
import util.ViewSizing
import util.currentItems
import util.submit
import feelings.ui.DrawableIds
import feelings.ui.FeelingsActivityBase
import feelings.ui.FeelingsAdapterFactory
import feelings.ui.FeelingsDiffCallback
import app.decor.DividerDecoration as FeelingsItemDecoration
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FeelingsActivity : FeelingsActivityBase() {

    private lateinit var binding: ActivityFeelingsBinding

    private val viewModel: FeelingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeelingsBinding.inflate(layoutInflater)
        // Content draws behind the system bars, so the toolbar and list get their insets set by
        // hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        ViewSizing.applyTopInset(binding.fakeToolbar)
        ViewSizing.applyBottomInset(binding.recyclerView)
        ViewSizing.applyHorizontalInset(binding.fakeToolbar)

        binding.closeButton.setOnClickListener(::onCloseClick)

        ViewSizing.applyBottomPadding(binding.recyclerView, 0)
        // With change animations off, a toggled row is rebound in place rather than cross-faded.
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        }
        binding.recyclerView.addItemDecoration(
            FeelingsItemDecoration(
                this,
                DrawableIds.chevronIcon
            )
        )
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each row passes its group id and new flag here, and the resulting state returns through
        // the collector below.
        val adapterFactory = FeelingsAdapterFactory { id, selected ->
            viewModel.toggleSelection(id, selected)
        }
        val delegateAdapters = adapterFactory.createDelegate()
        val adapter = ListDelegationAdapter(delegateAdapters)
        binding.recyclerView.adapter = adapter

        // Runs on the main thread for the activity's lifetime; an empty list leaves the loading
        // view showing.
        viewModel.feelingsFlow.onEach { feelings ->
            if (feelings.isNotEmpty()) {
                binding.loadingView.visibility = View.GONE
            }
            val oldList = adapter.currentItems ?: emptyList()
            val newList = feelings.toList()
            // The first emission diffs against an empty list, so every row is reported as
            // inserted.
            val diffUtil = FeelingsDiffCallback(oldList, newList)
            val diffUtilResult = DiffUtil.calculateDiff(diffUtil)
            // Items are set before dispatching so notifications describe the data the adapter now
            // holds.
            adapter.submit(newList)
            diffUtilResult.dispatchUpdatesTo(adapter)
        }.launchIn(lifecycleScope)
    }

    private fun onCloseClick(view: View) {
        finish()
    }
}
