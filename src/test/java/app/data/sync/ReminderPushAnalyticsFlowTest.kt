/*
 * Runs whole app flows through AppFlowTest's helpers and checks their side effects through
 * Robolectric shadows. The reminder tests set a time on the onboarding page or in a stored
 * preferences file, then read the single scheduled alarm; firing its PendingIntent must post the
 * reminder notification that opens MainActivity. The push test hands a token to MessagingReceiver
 * and polls the server's users list. The analytics test starts a meditation from the main list and
 * compares what each analytics client received.
 */
package app.data.sync

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.widget.TimePicker
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.meditation.MainMeditationFragment
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.gms.MessagingReceiver
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.main.MainActivity
import calm.meditation.mindfulness.ui.onboarding.OnboardingActivity
import com.amplitude.api.Amplitude
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.my.tracker.MyTracker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowLog
import ui.onboarding.reminder.OnboardingReminderFragment
import java.io.File
import java.net.URL
import java.util.Calendar
import java.util.Collections

/** The daily reminder (onboarding, alarm, notification, boot), the push token and the analytics clients. */
class ReminderPushAnalyticsFlowTest : AppFlowTest() {

    private fun assertAlarmAt(hour: Int, minute: Int) {
        // single() fails unless exactly one alarm is scheduled, so a duplicate alarm is caught
        // too.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single()
        val at = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtMs }
        // Hour and minute are compared as a pair in the default time zone, ignoring the date.
        assertEquals(hour to minute, at.get(Calendar.HOUR_OF_DAY) to at.get(Calendar.MINUTE))
        // With the check above, a run after 7:30 passes only if the alarm was moved to a later
        // day.
        assertTrue(at.timeInMillis > System.currentTimeMillis())
    }

    @Test
    fun reminderFromOnboardingSetsTheAlarmWhoseBroadcastPostsTheReminderThatOpensMain() {
        val onboarding = start(OnboardingActivity::class.java)
        // Index 2 of the pager is expected to hold the reminder page that the fragment lookup
        // below reads.
        onboarding.findViewById<ViewPager>(R.id.view_pager).currentItem = 2
        idle()
        val reminder = fragment<OnboardingReminderFragment>(onboarding).requireView()
        // Enabling comes first, so the alarm has to follow the picker change made afterwards.
        reminder.findViewById<View>(R.id.button_enable).performClick()
        reminder.findViewById<TimePicker>(R.id.time_picker).apply { hour = 7; minute = 30 }
        idle()
        assertAlarmAt(7, 30)

        // Sends the alarm's PendingIntent directly, as the system would when the alarm goes off.
        shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation!!.send()
        idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java))
            .getNotification(ReminderNotifier.ID_REMINDER_NOTIFICATION)
        // The content intent is checked through the component of the intent it wraps.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    fun bootSetsTheStoredReminderAgain() {
        // A reboot: the reminder the last run stored (on, 7:30) is on the device (Robolectric keeps the app's data in
        // <temp>/<package>-dataDir), no alarm is set and the app is not started; the broadcast starts it.
        val time = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 7); set(Calendar.MINUTE, 30) }.timeInMillis
        val prefs = File(RuntimeEnvironment.getTempDirectory().createIfNotExists("calm.meditation.mindfulness-dataDir").toFile(), "shared_prefs")
        // Only hour and minute were set, so the stored time keeps today's date and the current
        // seconds; only hour and minute are asserted.
        File(prefs.apply { mkdir() }, "profile.xml").writeText(
            """<map><boolean name="reminder_enabled" value="true" /><long name="reminder_time" value="$time" /></map>"""
        )
        // Nothing scheduled an alarm before this broadcast, so the alarm found next comes from the
        // boot handling.
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED))
        idle()
        assertAlarmAt(7, 30)
    }

    @Test
    fun newPushTokenReachesTheUsersEndpoint() {
        Robolectric.buildService(MessagingReceiver::class.java).create().get().onNewToken("push-token-1")
        // Polls, since the token may reach the server some time after onNewToken returns.
        waitFor { URL(server.url + "users").readText().contains("\"token\":\"push-token-1\"") }
    }

    /**
     * Opens the app's database read-only and joins the first column of every row with commas; no
     * rows give an empty string.
     */
    private fun stored(database: String, query: String): String =
        SQLiteDatabase.openDatabase(app.getDatabasePath(database).path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery(query, null).use { rows -> generateSequence { if (rows.moveToNext()) rows.getString(0) else null }.joinToString() }
        }

    /**
     * Synchronized because it is appended from the middleware and read from the test.
     */
    private val amplitude: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /**
     * What the SDK clients took in: Amplitude's events (through its middleware), Mixpanel's event store and Facebook's
     * debug log. Flurry keeps the state of its first start in this JVM (its files in an earlier test's folder): not seen.
     */
    private fun received() = mapOf(
        "Amplitude" to amplitude.toString(),
        "Mixpanel" to stored("mixpanel", "SELECT data FROM events"),
        "Facebook" to ShadowLog.getLogsForTag("FacebookSDK.AppEvents").joinToString { it.msg },
    )

    @Test
    fun startingAMeditationSendsItsEventsWithTheirParametersToTheClients() {
        val main = openMain()
        // Selecting this item opens the meditation tab whose list is used below.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_meditation
        idle()
        val list = fragment<MainMeditationFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Clicking before the list has children would find no view holder and fail on the null.
        waitFor { list.childCount > 0 }
        // Logging is turned on and the recorders cleared only now, so events from opening the app
        // are left out.
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        MyTracker.RECEIVED.clear()
        // Records each event's text, then passes the payload on so the normal send continues.
        Amplitude.getInstance().addEventMiddleware { payload, next -> amplitude += payload.event.toString(); next.run(payload) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.container).performClick()
        assertEquals(MeditationActivity::class.java.name, nextStarted(main))

        // MyTracker's record is compared exactly and in order: the generic event first, then the
        // named one with its language.
        assertEquals(
            "[trackEvent any_meditation_started {Result=meditation}, trackEvent meditation_started {Result=Morning Calm, lang=en}]",
            MyTracker.RECEIVED.toString()
        )
        // The SDKs' events are JSON.
        val expected = listOf("\"any_meditation_started\"", "\"Result\":\"meditation\"",
            "\"meditation_started\"", "\"Result\":\"Morning Calm\"", "\"lang\":\"en\"")
        // Lists, per client, the expected fragments missing from its text and drops clients with
        // none missing, so an empty map means every client got everything.
        val missing = { received().mapValues { (_, text) -> expected.filterNot { it in text } }.filterValues { it.isNotEmpty() } }
        // The wait's timeout is swallowed so the assertion below fails with the map of what each
        // client lacks.
        runCatching { waitFor { missing().isEmpty() } }
        assertEquals(emptyMap<String, List<String>>(), missing())
    }
}
