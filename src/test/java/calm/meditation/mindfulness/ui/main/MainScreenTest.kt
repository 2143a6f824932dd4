/*
 * Opens MainActivity as a subscribed user from the launcher and checks what each tab and row leads
 * to, following started activities through the base class helpers. showTab selects a menu item and
 * picks the single fragment of that tab. clickRow waits for a row's text to load, climbs to the
 * nearest clickable ancestor and taps it. Other tests cover the order of first-launch prompts, the
 * close-after-meditation switch shared by the more tab and settings, and view links that open a
 * sound's sheet or the playing session.
 */
package calm.meditation.mindfulness.ui.main

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.meditation.MainMeditationFragment
import app.ui.research.ResearchDialogFragment
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.breath.BreathActivity
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.recommends.MainSleepActivity
import calm.meditation.mindfulness.stress.StressActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity
import calm.meditation.mindfulness.ui.rating.AppRatingActivity
import calm.meditation.mindfulness.ui.settings.SettingsActivity
import calm.meditation.mindfulness.ui.stat.StatActivity
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The main screen's jobs, from the launcher: tabs, their rows, the first-launch prompts and links (a tall screen shows every row). */
@Config(qualifiers = "w360dp-h1600dp")
class MainScreenTest : AppFlowTest() {
    @Test
    fun eachTabShowsItsScreenAndBreathOpensBreathing() {
        val main = openMain()
        for (tab in MainTab.values()) {
            val shown = showTab(main, tab)
            assertTrue(shown.isVisible)
            // Exactly one tab fragment may be visible at a time, so switching tabs must hide the
            // previous one.
            assertEquals(1, main.supportFragmentManager.fragments.count { f -> MainTab.values().any { it.fragmentClass.isInstance(f) } && f.isVisible })
        }
        // Selecting the breath item starts BreathActivity rather than showing a tab.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_breath
        assertEquals(BreathActivity::class.java.name, nextStarted(main))
    }

    @Test
    fun mindfulnessTabLocksTheSecondStepAndItsCourseOpensFreeMeditationsInOrder() {
        val main = openMain()
        val tab = showTab(main, MainTab.MINDFULNESS).requireView()
        clickRow(tab, "Wind down") // step 2, unpaid
        assertEquals(SubscriptionActivity::class.java.name, nextStarted(main))
        // The free course opens MindfulnessActivity: day 2 is refused with a toast until day 1 is
        // done, and day 1 starts the player with meditation id 11.
        clickRow(tab, "Three days to start")
        val course = follow(main, MindfulnessActivity::class.java)
        clickRow(course.window.decorView, "Day 2: The Body")
        assertEquals("Complete the previous step first", ShadowToast.getTextOfLatestToast())
        clickRow(course.window.decorView, "Day 1: The Breath")
        val player = shadowOf(course).nextStartedActivity
        assertEquals(MeditationActivity::class.java.name, player.component!!.className)
        assertEquals(11L, player.getLongExtra(":arg:meditation:id", 0))
    }

    @Test
    fun meditationTabSendsPremiumToThePaywallAndOpensAFreeOneInThePlayer() {
        val main = openMain()
        val tab = showTab(main, MainTab.MEDITATION) as MainMeditationFragment
        clickRow(tab.requireView(), "Deep Sleep") // premium
        assertEquals(SubscriptionActivity::class.java.name, nextStarted(main))
        // A free meditation goes straight to the player with id 3 in the extra.
        clickRow(tab.requireView(), "Breathing Space")
        val player = shadowOf(main).nextStartedActivity
        assertEquals(MeditationActivity::class.java.name, player.component!!.className)
        assertEquals(3L, player.getLongExtra(":arg:meditation:id", 0))
    }

    @Test
    fun moreTabRowsOpenTheirScreensAndTheCloseAfterSwitchIsTheSettingsValue() {
        val main = openMain()
        val more = showTab(main, MainTab.FAVORITES).requireView()
        for ((row, screen) in listOf("Stress test" to StressActivity::class.java,
                "Techniques for better sleep" to MainSleepActivity::class.java, "Psycho-education" to StatActivity::class.java)) {
            clickRow(more, row)
            assertEquals(screen.name, nextStarted(main))
        }
        // single() requires the more tab to hold exactly one switch; tapping it must turn the
        // profile's enabled state on.
        val switch = views(more).filterIsInstance<CompoundButton>().single()
        switch.performClick()
        idle()
        assertTrue(app.profileRepository.getEnabledState().get())

        // Settings reads the same stored state: its switch starts checked, and tapping its row
        // turns the state off and unchecks the more tab's switch too, which is still alive in
        // main.
        val settings = start(SettingsActivity::class.java)
        val settingsSwitch = settings.findViewById<CompoundButton>(R.id.close_switch_compat)
        assertTrue(settingsSwitch.isChecked)
        settings.findViewById<View>(R.id.close_after_meditation_view).performClick()
        idle()
        assertFalse(app.profileRepository.getEnabledState().get())
        assertFalse(settingsSwitch.isChecked)
        assertFalse(switch.isChecked)
    }

    @Test
    fun firstLaunchPromptsComeInOrderAndTheRatingSendsStarsToStoreOrFeedback() {
        // Each openMain counts as another launch: the first shows the research dialog and starts
        // nothing, the second starts the rating screen, and the third starts the paywall.
        val first = openMain()
        assertTrue(first.supportFragmentManager.fragments.any { it is ResearchDialogFragment })
        assertNull(nextStarted(first))

        val second = openMain()
        assertFalse(second.supportFragmentManager.fragments.any { it is ResearchDialogFragment })
        val ratingIntent = shadowOf(second).nextStartedActivity
        assertEquals(AppRatingActivity::class.java.name, ratingIntent.component!!.className)
        for ((star, page) in listOf(R.id.star3 to "https://forms.example/feedback",
                R.id.star5 to "market://details?id=${app.packageName}")) {
            // The rating screen is built afresh from the same intent for each star: three stars
            // open the feedback page, five open the store listing, and either way the screen
            // finishes.
            val rating = start(AppRatingActivity::class.java, ratingIntent)
            rating.findViewById<View>(star).performClick()
            rating.findViewById<View>(R.id.rate_button).performClick()
            assertEquals(page, shadowOf(rating).nextStartedActivity.dataString)
            assertTrue(rating.isFinishing)
        }

        assertEquals(SubscriptionActivity::class.java.name, nextStarted(openMain()))
    }

    @Test
    fun linksOpenTheirSoundAndThePlayingSessionAndIgnoreOtherIds() {
        // A sound link with a non-numeric id is ignored: after half a second the sheet has no peek
        // height and the name label stays empty.
        val ignored = openMain(link("content/sound/forest"))
        idleFor(500)
        assertEquals(0, sheet(ignored).peekHeight)
        assertEquals("", ignored.findViewById<TextView>(R.id.small_name_label).text.toString())

        // A numeric id loads that sound; its name arrives asynchronously, so the label is polled
        // until it reads Rain.
        val main = openMain(link("content/sound/3"))
        val name = main.findViewById<TextView>(R.id.small_name_label)
        waitFor { name.text.toString() == "Rain" }
        assertTrue(sheet(main).peekHeight > 0)
        // the main screen that was already running shows the new session too
        assertEquals("Rain", ignored.findViewById<TextView>(R.id.small_name_label).text.toString())
        assertTrue(sheet(ignored).peekHeight > 0)

        // a linked sound opens the sheet expanded; its chevron stays there to collapse it and open it again
        val expand = main.findViewById<View>(R.id.expand_button)
        // The state is checked before each click, so the sheet must read expanded, collapsed, then
        // expanded, with a second of looper time after each click.
        for (state in listOf(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED)) {
            assertEquals(state, sheet(main).state)
            assertTrue(expand.isShown)
            expand.performClick()
            idleFor(1000)
        }

        // The playing link names no sound, yet a new main screen must show the current Rain
        // session in its sheet.
        val playing = openMain(link("playing"))
        idleFor(500)
        assertTrue(sheet(playing).peekHeight > 0)
        assertEquals("Rain", playing.findViewById<TextView>(R.id.small_name_label).text.toString())
    }

    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/$path"))

    private fun sheet(main: MainActivity) = BottomSheetBehavior.from(main.findViewById<View>(R.id.bottom_sheet_layout))

    /**
     * Selects by menu id and idles so the fragment transaction runs; single() then demands exactly
     * one fragment of the tab's class.
     */
    private fun showTab(main: MainActivity, tab: MainTab): Fragment {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = tab.menuId
        idle()
        return main.supportFragmentManager.fragments.single { tab.fragmentClass.isInstance(it) }
    }

    /** Taps the row that shows [text], waiting for the list to load it. */
    private fun clickRow(root: View, text: String) {
        waitFor { views(root).any { it is TextView && it.text.toString() == text } }
        var view: View = views(root).first { it is TextView && it.text.toString() == text }
        // The matched text need not be the clickable view itself, so parents are climbed until one
        // has a click listener.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * Depth-first, each parent before its children, and hidden views included, unlike texts() in
     * the base class.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
