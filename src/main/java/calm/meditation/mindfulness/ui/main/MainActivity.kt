/*
 * Hosts the main screen: a set of tab fragments switched by a bottom navigation bar, plus a music
 * bottom sheet that grows or hides with playback. onCreate first sends the user to the language
 * screen when the locale is unsupported, or to onboarding when there is no subscription, and stops
 * there. Otherwise it routes any incoming URI to the view model, builds the tab fragments and adds
 * the music fragment. It then drives the sheet from media session state through applySheetHeight.
 * The selected tab index is written in onSaveInstanceState and read back by setupFragments when
 * the activity is recreated.
 */
package calm.meditation.mindfulness.ui.main

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import androidx.activity.viewModels
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.repositories.music.MusicKind
import calm.meditation.mindfulness.ui.language.LanguageActivity
import calm.meditation.mindfulness.ui.onboarding.OnboardingActivity
import calm.meditation.mindfulness.ui.rating.AppRatingActivity
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import io.reactivex.rxjava3.disposables.Disposable
import app.ui.binding.ActivityMainBinding
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.main.BottomSheetCardCallback
import app.main.InjectableActivity
import app.main.NavigationTabSelector
import app.talteren.MusicFragment
import app.data.stats.BackStackClearer
import app.ui.research.ResearchDialogFragment
import utils.applyPadding
import util.processed as consume
import util.doOnApplyWindowInsets as setOnApplyWindowInsetsListener
import utils.toPx
import zendesk.support.request.RequestActivity
import java.util.UUID
import javax.inject.Inject

class MainActivity : InjectableActivity() {

    /**
     * Activity-scoped view model from the viewModels delegate, so it outlives configuration
     * changes and keeps flows and sheet state across recreation.
     */
    private val viewModel by viewModels<MainActivityViewModel>()

    /**
     * musicDisposable is disposed on every non-null media state and again in onDestroy.
     */
    private var musicDisposable: Disposable? = null
    private var bottomSheetDisposable: Disposable? = null

    private lateinit var binding: ActivityMainBinding

    @Inject
    lateinit var navigationRepository: BackStackClearer

    /**
     * Assigned in setupFragments and registered there as the bottom navigation selection listener.
     */
    private lateinit var bottomNavigator: NavigationTabSelector

    override fun onCreate(savedInstanceState: Bundle?) {

        // The theme must be set before super.onCreate so that it applies to the views inflated
        // below.
        setTheme(R.style.AppTheme_Default_Edgesless)
        super.onCreate(savedInstanceState)

        // Content draws behind the system bars; the insets listener on the bottom sheet adds the
        // padding back by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Each gate finishes the task and returns, so none of the setup below runs. The locale
        // check is made before the subscription check.
        if (!viewModel.isLocaleSupported()) {
            startActivity(LanguageActivity.createIntent(this, true))
            finishAndRemoveTask()
            return
        }

        if (!viewModel.hasSubscription()) {
            startActivity(Intent(this, OnboardingActivity::class.java))
            finishAndRemoveTask()
            return
        }

        // A URI in the intent data takes precedence; otherwise the string extra is parsed as a
        // URI.
        val data = intent.data
        if (data != null) {
            viewModel.handleUri(data)
        } else if (intent.hasExtra(":arg:url:identifier")) {
            viewModel.handleUri(Uri.parse(intent.getStringExtra(":arg:url:identifier")))
        }

        // Must run before selectedItemId is set further down, so that the selection reaches the
        // listener installed here.
        setupFragments(savedInstanceState)

        /* add music fragment manually */
        if (savedInstanceState == null) {
            // Only on first creation; after recreation the fragment manager restores the music
            // fragment under the same tag.
            supportFragmentManager.beginTransaction()
                .replace(
                    R.id.bottom_sheet_layout,
                    MusicFragment(),
                    "mediation_tag"
                )
                .commit()
        }

        //bottom sheet behaviour settings
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        // The sheet starts hidden with a zero peek height until the first media state arrives.
        behavior.isHideable = true
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        applySheetHeight(0)

        // debounce(100) keeps a state only if no newer one follows within 100 ms. null and unknown
        // kinds shrink the sheet to 0. MEDITATION pins the sheet at the default height and expands
        // it. COMBINING sets the same height but leaves the sheet state unchanged.
        viewModel.getMediaSessionState()
            .debounce(100)
            .onEach { state ->
                if (state == null) {
                    applySheetHeight(0)
                    return@onEach
                }
                musicDisposable?.dispose()
                if (state.type == MusicKind.MEDITATION) {
                    behavior.isHideable = false
                    applySheetHeight(resources.getDimensionPixelOffset(R.dimen.default_sheet_height))
                    if (behavior.state != BottomSheetBehavior.STATE_EXPANDED) {
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                } else if (state.type == MusicKind.COMBINING) {
                    applySheetHeight(resources.getDimensionPixelOffset(R.dimen.default_sheet_height))
                    behavior.isHideable = false
                } else {
                    applySheetHeight(0)
                    musicDisposable?.dispose()
                }
            }
            .launchIn(lifecycleScope)

        // Any emission on the event flow finishes the activity.
        viewModel.getEventFlow()
            .onEach {
                finish()
            }
            .launchIn(lifecycleScope)

        // Selects the mindfulness tab only on first launch; after recreation the restored
        // selection stands.
        if (savedInstanceState == null) {
            binding.bottomNavigationView.selectedItemId = R.id.menu_mindfulness
        }

        BottomSheetCardCallback(
            behavior,
            binding.bottomSheetLayout,
            toPx(16F),
            toPx(8F),
            viewModel.getSheetState()
        ).addCallback()
        // Logged only on first creation, so rotations are not counted as new openings.
        if (savedInstanceState == null) {
            viewModel.sendEvent(AnalyticsEvent.MainScreenOpened)
        }
        binding.bottomSheetLayout.setOnApplyWindowInsetsListener { _, insetsCompat, _ ->
            val systemInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
            // Bottom padding stays 0 because the bottom sheet sits at that edge.
            binding.transitionView.applyPadding(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                0
            )
            insetsCompat.consume()
        }

        /* show research dialog, rating prompt or subscription screen */
        val showDialog = viewModel.hasResearchConsent()
        // At most one prompt is shown, in priority order: the research dialog when
        // hasResearchConsent is true, then the rating screen, then the subscription screen. The
        // last appears only when isPayrollEnabled is false and the intent is not marked as coming
        // from onboarding.
        if (savedInstanceState == null) {
            when {
                showDialog -> {
                    ResearchDialogFragment().show(
                        supportFragmentManager,
                        UUID.randomUUID().toString()
                    )
                }
                viewModel.shouldShowRatingPrompt() -> {
                    startActivity(Intent(this, AppRatingActivity::class.java))
                }
                !viewModel.isPayrollEnabled() && !intent.getBooleanExtra(":arg:after:onboarding", false) -> {
                    startActivity(Intent(this, SubscriptionActivity::class.java))
                }
            }
        }

        lifecycleScope.launch {
            showZendeskRequest()
        }
    }

    override fun onDestroy() {
        musicDisposable?.dispose()
        bottomSheetDisposable?.dispose()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent comes first so that showZendeskRequest and the URI handling read the new
        // intent's extras, not the old ones.
        setIntent(intent)
        showZendeskRequest()
        intent?.data?.let { uri ->
            viewModel.handleUri(uri)
        } ?: run {
            if (intent?.hasExtra(":arg:url:identifier") == true) {
                viewModel.handleUri(Uri.parse(intent.getStringExtra(":arg:url:identifier")))
            }
        }
        // Passes true here, while onStart passes false.
        viewModel.handleDeepLink(this, true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the position of the selected tab within MainTab.values(); setupFragments uses it
        // as an array index on recreation.
        val index = MainTab.values().indexOfFirst {
            it.menuId == binding.bottomNavigationView.selectedItemId
        }
        outState.putInt(":saved:fragment:id", index)
    }

    override fun onStart() {
        super.onStart()
        viewModel.handleDeepLink(this, false)
    }

    private fun showZendeskRequest() {
        val args = intent.extras
        // Acts only when the "key" extra equals "Zendesk" and a ticket_id is present. Any
        // exception while opening the request screen is swallowed so the main screen keeps
        // running.
        if (args == null || args.getString("key", "") != "Zendesk") return
        try {
            val ticketID = args.getString("ticket_id") ?: return
            RequestActivity.builder()
                .withRequestId(ticketID)
                .show(this@MainActivity)
        } catch (e: Exception) {
        }
    }

    /**
     * Sets the sheet's peek height and the bottom margin of frameLayout to the same value, so tab
     * content ends where the sheet begins. The change animates with a 257 ms fade and slide on
     * transitionView, with recyclerView excluded from it. A height of 0 makes the sheet hideable
     * and collapsed; any other height makes it non-hideable.
     */
    private fun applySheetHeight(newHeightPx: Int) {
        val transitionSet = TransitionSet().apply {
            addTransition(Fade())
            addTransition(Slide(Gravity.BOTTOM))
            excludeTarget(R.id.recyclerView, true)
            setInterpolator(FastOutSlowInInterpolator())
            setDuration(257L)
        }
        TransitionManager.beginDelayedTransition(binding.transitionView, transitionSet)
        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        val previousHeight = behavior.peekHeight
        behavior.peekHeight = newHeightPx
        behavior.isFitToContents = true
        val coordinatorLayout = binding.frameLayout.layoutParams as CoordinatorLayout.LayoutParams
        coordinatorLayout.setMargins(0, 0, 0, newHeightPx)
        if (newHeightPx == 0) {
            behavior.isHideable = true
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        } else if (behavior.isHideable) {
            behavior.isHideable = false
        }
        // Coming from height 0, the sheet is collapsed and sheetState receives the STATE_COLLAPSED
        // value.
        if (previousHeight == 0) {
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.getSheetState().value = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * Builds one fragment per MainTab, each found or added under its key. On first launch every
     * fragment is hidden except MINDFULNESS, which becomes the selected one. On recreation the
     * existing fragment whose class matches the saved tab index becomes the selected one.
     */
    private fun setupFragments(savedInstanceState: Bundle?) {
        // Placeholder selection, used when no tab fragment matches.
        var previouslySelectedFragment = Fragment()
        val fragmentsToDisplay = mutableListOf<Fragment>()
        val transaction = supportFragmentManager.beginTransaction()
        MainTab.values().forEach { summoner ->
            val existingFragment = supportFragmentManager.findFragmentByTag(summoner.key)
            if (existingFragment == null) {
                // Not found by tag, so the fragment is created and hidden; after a restore, a
                // newly made fragment is always hidden.
                val fragment = summoner.fragmentClass.newInstance()
                transaction.add(R.id.frameLayout, fragment, summoner.key)
                if (savedInstanceState == null && summoner == MainTab.MINDFULNESS) {
                    previouslySelectedFragment = fragment
                } else {
                    transaction.hide(fragment)
                }
                fragmentsToDisplay.add(fragment)
            } else {
                // A fragment found by tag means state was restored, which is why
                // savedInstanceState is asserted non-null. Example: a saved index of 2 picks the
                // fragment whose class is MainTab.values()[2].fragmentClass.
                val recreatedFragment = MainTab.values()[savedInstanceState!!.getInt(":saved:fragment:id")].fragmentClass.isInstance(existingFragment)
                if (recreatedFragment) {
                    previouslySelectedFragment = existingFragment
                }
                fragmentsToDisplay.add(existingFragment)
            }
        }
        // One commit covers every add and hide, so all the tabs appear together.
        transaction.commit()

        val behavior = BottomSheetBehavior.from(binding.bottomSheetLayout)
        bottomNavigator = NavigationTabSelector(
            this@MainActivity,
            supportFragmentManager,
            previouslySelectedFragment,
            fragmentsToDisplay,
            navigationRepository,
            viewModel,
            {
                // Collapses the sheet unless it is already hidden or collapsed.
                if (behavior.state != BottomSheetBehavior.STATE_HIDDEN && behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }
        )
        binding.bottomNavigationView.setOnNavigationItemSelectedListener(bottomNavigator)
        // reselecting the current tab does nothing
        binding.bottomNavigationView.setOnNavigationItemReselectedListener { }
    }

    companion object
}
