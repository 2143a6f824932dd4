/*
 * Holds the onboarding state and actions: the ordered page list, goal selections exposed as a
 * flow, reminder and notification settings written to the profile repository, and purchases
 * through the purchase gateway. togglePage replaces the StateFlow of selected goals, and rolesFlow
 * maps it into one item per option. Analytics events go straight to the event client.
 */
package calm.meditation.mindfulness.ui.onboarding

import app.analytics.RoadmapPreference
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import app.billing.Price
import app.billing.PurchaseGateway
import app.billing.PurchaseResult
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import app.onboarding.GoalOption
import app.onboarding.OnboardingGoalFragment
import app.onboarding.PageItem
import androidx.appcompat.app.AppCompatActivity
import ui.onboarding.reminder.OnboardingReminderFragment
import ui.onboarding.reminder.WelcomeFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import locale.LocaleRepository
import org.json.JSONException
import profile.ProfileRepository
import onboarding.subscription.OnboardingSubscriptionFragment
import onboarding.subscription.OnboardingSubscriptionRoadmapFragment

class OnboardingViewModel(
    private val profileRepository: ProfileRepository,
    localeRepository: LocaleRepository,
    private val payrollModule: PurchaseGateway,
    private val eventController: AbstractEventClient
) : ViewModel(), EventSink {

    private val selectedRoles = MutableStateFlow<List<GoalOption>>(emptyList())
    /**
     * Emits one PageItem per GoalOption in declaration order, flagged by whether it is selected.
     * With a single option selected, that item carries true and all the others carry false.
     */
    val rolesFlow = selectedRoles.map { selected -> GoalOption.values().map { PageItem(it, selected.contains(it)) }.toList() }
    val notificationsFlow = profileRepository.notificationsPreference.asFlow()

    override fun sendEvent(event: AppEvent) {
        eventController.sendEvent(event)
    }

    fun createFragment(page : OnboardingStep) : Fragment {
        return when(page) {
            OnboardingStep.WELCOME -> WelcomeFragment()
            OnboardingStep.GOAL -> OnboardingGoalFragment()
            OnboardingStep.REMINDER -> OnboardingReminderFragment()
            // The roadmap preference is read on every call, and only WITHOUT_ROADMAP gives the
            // plain subscription fragment.
            OnboardingStep.SUBSCRIPTION -> if (profileRepository.roadmapPreference.value == RoadmapPreference.WITHOUT_ROADMAP) {
                OnboardingSubscriptionFragment()
            } else {
                OnboardingSubscriptionRoadmapFragment()
            }
        }
    }

    @Throws(JSONException::class)
    suspend fun launchSubscription(
        activity: AppCompatActivity,
    ): PurchaseResult {
        // first() throws NoSuchElementException when the paywall has no products, and that
        // exception reaches the caller.
        val paywalls = payrollModule.fetchPaywalls("default_test")
        val price = paywalls.products.first()

        return payrollModule.makePurchase(activity, price)
    }

    suspend fun getPrice() : Price {
        val paywalls = payrollModule.fetchPaywalls("default_test")
        return paywalls.products.first()
    }

    /**
     * lazy reads the preference on first access and keeps that answer for the view model's
     * lifetime.
     */
    val hasRoadmap by lazy { profileRepository.roadmapPreference.value == RoadmapPreference.WITH_ROADMAP }

    val pages = OnboardingStep.values().toList()

    fun markOnboardingSeen() {
        profileRepository.onboardingSeen.value = true
    }

    fun togglePage(value: GoalOption) {
        // Works on a copy and assigns a new list, so the StateFlow sees an unequal value and
        // emits. Toggling the same option twice restores the original contents.
        val l = selectedRoles.value.toMutableList()
        if (l.contains(value)) {
            l.remove(value)
        } else {
            l.add(value)
        }
        selectedRoles.value = l
    }

    fun setReminderTime(hourOfDay: Int, minute: Int) {
        // Keeps today's date, so (7, 30) gives today at 07:30:00.000 in the default time zone.
        // Calendar is lenient by default, so an hour of 25 rolls over to 01 the next day.
        val cal = java.util.Calendar.getInstance()
        cal.set(java.util.Calendar.MILLISECOND, 0)
        cal.set(java.util.Calendar.SECOND, 0)
        cal.set(java.util.Calendar.HOUR_OF_DAY, hourOfDay)
        cal.set(java.util.Calendar.MINUTE, minute)

        profileRepository.reminderTime.set(cal)
    }

    fun setNotificationsEnabled(enabled: Boolean) {
        profileRepository.notificationsPreference.value = enabled
    }
}
