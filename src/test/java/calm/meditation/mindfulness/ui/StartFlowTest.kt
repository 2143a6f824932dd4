/*
 * Starts screens as the launcher would and follows where they route. A fresh start of MainActivity
 * hands off to onboarding and finishes, and a stored locale value the app cannot use routes to
 * LanguageActivity, whose choice is saved back to the same preference. The onboarding tests walk
 * the pager with its continue button: goals are kept in the view model, and the reminder switch
 * and time land in the profile. The paywall page, whether closed or bought without payment, leads
 * to MainActivity with the paid flag still off. The standalone paywall must stay open after an
 * unpaid purchase.
 */
package calm.meditation.mindfulness.ui

import android.content.Context
import android.view.View
import android.widget.TextView
import android.widget.TimePicker
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.analytics.RoadmapPreference
import app.onboarding.GoalOption
import app.onboarding.OnboardingGoalFragment
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.language.LanguageActivity
import calm.meditation.mindfulness.ui.main.MainActivity
import calm.meditation.mindfulness.ui.onboarding.OnboardingActivity
import calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import onboarding.subscription.OnboardingSubscriptionFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import ui.onboarding.reminder.OnboardingReminderFragment
import java.util.Calendar

/** The start as the launcher opens it: routing, language, and onboarding with its paywall. */
class StartFlowTest : AppFlowTest() {
    @Test
    fun freshStartOpensOnboarding() {
        // Started directly, without the subscribed flag that openMain sets, MainActivity routes to
        // onboarding and finishes itself.
        val main = start(MainActivity::class.java)
        assertEquals(OnboardingActivity::class.java.name, nextStarted(main))
        assertTrue(main.isFinishing)
    }

    @Test
    fun unsupportedLocaleOpensLanguageWhoseChoiceIsStored() {
        val localePrefs = app.getSharedPreferences("locale", Context.MODE_PRIVATE)
        // commit() writes synchronously, so MainActivity reads the value as soon as it starts.
        localePrefs.edit().putString("app_locale", "xx").commit()
        assertEquals(LanguageActivity::class.java.name, nextStarted(start(MainActivity::class.java)))

        val language = start(LanguageActivity::class.java, LanguageActivity.createIntent(app, true))
        // row 0 is the header, then the languages in declaration order: English, Russian, ...
        language.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        // After the tap at position 2 and Continue, the code ru must be stored under the same key
        // that routed here, and the screen must return to MainActivity.
        idle()
        language.findViewById<View>(R.id.button_continue).performClick()
        assertEquals("ru", localePrefs.getString("app_locale", null))
        assertEquals(MainActivity::class.java.name, nextStarted(language))
    }

    @Test
    fun onboardingKeepsGoalsStoresReminderAndItsPaywallDoesNotPassAnUnpaidPurchase() {
        val profile = app.profileRepository
        // Set before the activity starts; with it, successive continue taps show goals, then the
        // reminder, then the paywall, as the steps below expect.
        profile.roadmapPreference.value = RoadmapPreference.WITHOUT_ROADMAP
        val onboarding = start(OnboardingActivity::class.java)
        // The same continue button serves every page, so it is looked up once and reused.
        val next = onboarding.findViewById<View>(R.id.button_continue)
        next.performClick()
        idle()
        val goalPage = fragment<OnboardingGoalFragment>(onboarding).requireView()
        assertEquals("What are your goals?", goalPage.findViewById<TextView>(R.id.header_label).text.toString())
        val goals = goalPage.findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping rows 0 and 2 toggles those goals, so the list read from the view model must be
        // exactly the first and third GoalOption in enum order.
        goals.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        goals.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        next.performClick()
        idle()
        val viewModel = ViewModelProvider(onboarding)[OnboardingViewModel::class.java]
        val selected = runBlocking { viewModel.rolesFlow.first() }.filter { it.b() }.map { it.a() }
        assertEquals(listOf(GoalOption.values()[0], GoalOption.values()[2]), selected)

        val reminder = fragment<OnboardingReminderFragment>(onboarding).requireView()
        // Enabling turns on the notifications preference; setting the picker to 7:30 must reach
        // the profile's reminder calendar without any further tap.
        reminder.findViewById<View>(R.id.button_enable).performClick()
        idle()
        assertTrue(profile.notificationsPreference.value)
        reminder.findViewById<TimePicker>(R.id.time_picker).apply { hour = 7; minute = 30 }
        idle()
        val time = runBlocking { profile.reminderTime.calendarFlow().first() }
        assertEquals(7 to 30, time.get(Calendar.HOUR_OF_DAY) to time.get(Calendar.MINUTE))

        next.performClick()
        idle()
        val price = fragment<OnboardingSubscriptionFragment>(onboarding).requireView().findViewById<TextView>(R.id.price_label)
        // The price arrives asynchronously, so the label is polled until it shows 29.99; the next
        // continue attempts the purchase, and the test waits for whatever activity it starts.
        waitFor { price.text.contains("29.99") }
        next.performClick()
        waitFor { shadowOf(onboarding).peekNextStartedActivity() != null }
        // The failed purchase leaves the paid flag off and still hands over to MainActivity.
        assertFalse(app.payrollModule.enabledFlag().value())
        assertEquals(MainActivity::class.java.name, nextStarted(onboarding))
    }

    @Test
    fun closingThePaywallOpensMain() {
        app.profileRepository.roadmapPreference.value = RoadmapPreference.WITHOUT_ROADMAP
        val onboarding = start(OnboardingActivity::class.java)
        // Setting the pager to item 3 reaches the paywall page without walking the earlier steps.
        onboarding.findViewById<ViewPager>(R.id.view_pager).currentItem = 3
        idle()
        fragment<OnboardingSubscriptionFragment>(onboarding).requireView().findViewById<View>(R.id.close_button).performClick()
        val afterOnboarding = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, afterOnboarding.component!!.className)
        // A MainActivity started with the intent from onboarding stays open and routes nowhere
        // further.
        val main = start(MainActivity::class.java, afterOnboarding)
        assertFalse(main.isFinishing)
        assertEquals(null, nextStarted(main))
    }

    @Test
    fun paywallShowsThePriceAndStaysOpenOnAnUnpaidPurchase() {
        app.profileRepository.roadmapPreference.value = RoadmapPreference.WITHOUT_ROADMAP
        val paywall = start(SubscriptionActivity::class.java)
        val price = paywall.findViewById<TextView>(R.id.price_text)
        waitFor { price.text.contains("29.99") }
        paywall.findViewById<View>(R.id.purchase_button).performClick()
        // A failed purchase changes nothing visible to wait on, so the test sleeps and idles 25
        // times, about half a second, before checking.
        repeat(25) { Thread.sleep(20); idle() } // the purchase loads the paywall on the IO dispatcher
        assertFalse(paywall.isFinishing)
        paywall.findViewById<View>(R.id.close_button).performClick()
        // Only the close button finishes the paywall.
        assertTrue(paywall.isFinishing)
    }
}
