/*
 * Shows one mindfulness collection as a two-column grid of headers and meditation cards, drawn
 * edge to edge behind the system bars. The collection id arrives as an intent extra built by
 * newIntent and is handed to MindfulnessViewModel, whose items flow fills a ListDelegationAdapter
 * while its errors flow closes the screen. The span lookup and the spacing decoration share that
 * adapter and read its current item list to pick widths and margins. Taps on a meditation reach
 * ActionClickHandler, which starts playback, opens the subscription screen or shows a message,
 * depending on the status it gets. System bar insets set the toolbar spacing and the bottom
 * padding of the last row.
 */
package calm.meditation.mindfulness.ui.mindfulness

import app.analytics.AnalyticsEvent
import app.analytics.SessionType
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import app.mindfulness.list.HeaderAdapterFactory
import app.mindfulness.list.InjectableActivity
import app.mindfulness.list.ListItem
import app.mindfulness.list.MeditationAdapterFactory
import app.ui.binding.ActivityMindfulnessBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import utils.DisplayUtils
import util.ViewSizing
import util.WindowInsetsListeners as WindowInsetsHelper

class MindfulnessActivity : InjectableActivity() {

    private val viewModel: MindfulnessViewModel by viewModels()
    private lateinit var binding: ActivityMindfulnessBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMindfulnessBinding.inflate(layoutInflater)
        // With decor fitting off, content draws under the status and navigation bars, so
        // WindowInsetsListener must add the spacing itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContentView(binding.rootView)
        // Starts with no bottom padding; the real value arrives with the first insets pass, which
        // must reach this same instance, so it is shared with the listener and with the
        // RecyclerView.
        val bottomSpacingDecoration = BottomSpacingDecoration(0)
        WindowInsetsHelper.doOnApplyWindowInsets(binding.fakeToolbar, WindowInsetsListener(bottomSpacingDecoration))

        // Sends the opened event only on a fresh start, not when the activity is recreated from
        // saved state, so one visit is not counted twice.
        if (savedInstanceState == null) {
            viewModel.sendEvent(
                AnalyticsEvent.MindfulnessOpened(
                    intent.getLongExtra(ARG_MINDFULNESS_ID, 0L)
                )
            )
        }

        binding.recyclerView.addItemDecoration(bottomSpacingDecoration)
        binding.backButton.setOnClickListener { onCloseClick(this, it) }
        // A missing extra falls back to 0L; this same extra is read again when a meditation is
        // started.
        val mindfulnessID = intent.getLongExtra(ARG_MINDFULNESS_ID, 0L)
        viewModel.setMindfulnessId(mindfulnessID)

        val delegatesManager = ListDelegationAdapter<List<ListItem>>(
            HeaderAdapterFactory().createAdapter(),
            MeditationAdapterFactory(ActionClickHandler()).createAdapter()
        )

        // With change animations off, the full notifyDataSetChanged refresh below redraws items in
        // place without the crossfade of a change animation.
        binding.recyclerView.setItemAnimator(DefaultItemAnimator().apply {
            supportsChangeAnimations = false
        })

        // Two spans per row: headers take both, meditations take one each, per SpanSizeLookup.
        val layoutManager = GridLayoutManager(this, 2)
        layoutManager.setSpanSizeLookup(SpanSizeLookup(delegatesManager))
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.addItemDecoration(ItemSpacingDecoration(delegatesManager))
        binding.recyclerView.setAdapter(delegatesManager)

        // Every emission replaces the whole list and hides the spinner, so the first result ends
        // the loading state.
        viewModel.items
            .onEach {
                binding.progressIndicator.visibility = View.GONE
                delegatesManager.setItems(it.toList())
                delegatesManager.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)
        // Any error ends the screen after a toast; there is no retry here.
        viewModel.errors
            .onEach {
                Toast.makeText(this, R.string.label_loading_failed, Toast.LENGTH_LONG).show()
                finish()
            }
            .launchIn(lifecycleScope)
    }

    companion object {
        private const val ARG_MINDFULNESS_ID = ":arg:mindfulness:id"

        fun newIntent(context: Context, mindfulnessID: Long): Intent {
            return Intent(context, MindfulnessActivity::class.java).putExtra(
                ARG_MINDFULNESS_ID,
                mindfulnessID
            )
        }

        /**
         * The clicked view is not used; the back button only finishes the activity.
         */
        private fun onCloseClick(activity: MindfulnessActivity, v: View) {
            activity.finish()
        }
    }

    private inner class BottomSpacingDecoration(
        private var bottomPadding: Int
    ) : RecyclerView.ItemDecoration() {

        fun setBottomPadding(bottomPadding: Int) {
            this.bottomPadding = bottomPadding
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val adapter = parent.adapter!!
            // Only the last adapter position gets the system-bar bottom inset, so the final row
            // can scroll clear of the navigation bar.
            if (position == adapter.itemCount - 1) {
                outRect.bottom = bottomPadding
            }
        }
    }

    private class SpanSizeLookup(
        private val adapter: ListDelegationAdapter<List<ListItem>>
    ) : GridLayoutManager.SpanSizeLookup() {
        override fun getSpanSize(position: Int): Int {
            // Before the first items arrive the adapter has no list, and every position falls back
            // to one span.
            val items = adapter.items ?: return 1
            if (position > items.size) return 1
            // A header fills the full width of the two-span grid, so the next meditation starts a
            // new row in the left column.
            return when (items[position]) {
                is ListItem.HeaderItem -> 2
                is ListItem.MeditationItem -> 1
            }
        }
    }

    private class ItemSpacingDecoration(
        private val adapter: ListDelegationAdapter<List<ListItem>>
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)

            val items = adapter.items ?: return
            // Skips views not bound to an adapter position (-1) and positions beyond the current
            // list.
            if (position == -1 || position >= items.size) return
            if (items[position] is ListItem.HeaderItem) return
            if (items[position] !is ListItem.MeditationItem) return

            // Walk back to the first meditation of this run so columns alternate from it
            var firstMeditationPosition = position
            while (firstMeditationPosition >= 0) {
                val currentPosition = firstMeditationPosition--
                if (items[currentPosition] is ListItem.MeditationItem) {
                    if (firstMeditationPosition < 0) {
                        firstMeditationPosition = currentPosition
                        break
                    }
                } else {
                    firstMeditationPosition = currentPosition + 1
                    break
                }
            }

            // Example: for items Header, M, M, M at position 3, the walk visits 3, 2 and 1, stops
            // at the header at 0 and sets the start to 1, so index is 2.
            val index = position - firstMeditationPosition
            outRect.top = DisplayUtils.dpToPx(4)
            outRect.bottom = DisplayUtils.dpToPx(4)
            // Even indexes are the left column and get the wide 16dp outer margin on the left; odd
            // ones get it on the right, leaving 8dp between the two cards. With index 2 from the
            // example, the card gets left 16dp and right 4dp.
            if (index % 2 == 0) {
                outRect.left = DisplayUtils.dpToPx(16)
                outRect.right = DisplayUtils.dpToPx(4)
            } else {
                outRect.right = DisplayUtils.dpToPx(16)
                outRect.left = DisplayUtils.dpToPx(4)
            }
        }
    }

    /**
     * Passed to MeditationAdapterFactory as the meditation click callback and forwards every call
     * to handleAction.
     */
    private inner class ActionClickHandler : Function3<Long, MindfulnessMeditationDto, SubscriptionStatus?, Unit> {

        override fun invoke(
            position: Long,
            item: MindfulnessMeditationDto,
            subscriptionStatus: SubscriptionStatus?
        ) {
            handleAction(position, item, subscriptionStatus)
        }

        private fun handleAction(
            position: Long,
            item: MindfulnessMeditationDto,
            status: SubscriptionStatus?
        ) {
            // A null status means the meditation is open to play.
            when (status) {
                // Sends both start events before launching the player with the meditation id and
                // the collection id from this screen's intent.
                null -> {
                    viewModel.sendEvent(AnalyticsEvent.AnyMeditationStarted(SessionType.MINDFULNESS))
                    viewModel.sendEvent(AnalyticsEvent.MindfulnessMeditationStarted(item.eventName))
                    startActivity(
                        MeditationActivity.createIntent(
                            this@MindfulnessActivity,
                            item.id,
                            intent.getLongExtra(ARG_MINDFULNESS_ID, 0)
                        )
                    )
                }
                // A locked meditation sends the user to the subscription screen and sends no start
                // events.
                SubscriptionStatus.SUBSCRIBE -> {
                    startActivity(Intent(this@MindfulnessActivity, SubscriptionActivity::class.java))
                }
                // A meditation that needs an earlier step finished only shows a message and starts
                // nothing.
                SubscriptionStatus.NOT_COMPLETED -> {
                    Toast.makeText(
                        this@MindfulnessActivity,
                        getString(R.string.label_step_before_complete),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Registered on the fake toolbar; each insets pass updates both the toolbar spacing and the
     * list's bottom padding.
     */
    private inner class WindowInsetsListener(
        private val bottomSpacingDecoration: BottomSpacingDecoration
    ) : Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
        override fun invoke(v: View, insets: WindowInsetsCompat, padding: Rect): WindowInsetsCompat {
            // The left, top and right system-bar insets go to the toolbar through
            // ViewSizing.updateSpacing, so it sits below the status bar.
            val statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            ViewSizing.updateSpacing(binding.fakeToolbar, statusBars.left, statusBars.top, statusBars.right)
            bottomSpacingDecoration.setBottomPadding(statusBars.bottom)
            // Item offsets are cached by the RecyclerView, so without this call the new bottom
            // padding would not show until a later layout.
            binding.recyclerView.invalidateItemDecorations()
            // The insets go back unchanged, so this listener consumes none of them.
            return insets
        }
    }
}
