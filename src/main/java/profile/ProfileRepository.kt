package profile

import android.content.Context
import android.content.SharedPreferences
import app.analytics.MusicPreference
import app.analytics.ParityChoice
import app.analytics.RoadmapPreference
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import prefs.Preference
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * The user's profile, kept in the "profile" SharedPreferences: flags, A/B choices, reminder
 * settings, the notification id counter and the listening statistics.
 */
class ProfileRepository(context: Context) {

    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Set when onboarding is finished; while false, the main screen opens onboarding. */
    val onboardingSeen = Preference(prefs, "onboarding_seen", false)

    /** The daily reminder switch. */
    val notificationsPreference = Preference(prefs, "reminder_enabled", false)

    val reminderTime = ReminderTime(Preference(prefs, "reminder_time", NOT_SET))

    val ratingPrompted = Preference(prefs, "rating_prompted", false)

    /** A/B choice of the paywall: with or without the roadmap. */
    val roadmapPreference = choice("ab_roadmap", RoadmapPreference.values())

    private val parityPreference = choice("ab_parity", ParityChoice.values())

    private val musicPreference = choice("ab_music", MusicPreference.values())

    /** "Close the app after a meditation", switched in Settings and on the More tab. */
    private val closeAfterMeditation = Preference(prefs, CLOSE_AFTER_MEDITATION, false)

    private val closeAfterMeditationState = MutableStateFlow(closeAfterMeditation.get())

    /** True when the app is to close once a meditation ends (the close-after-meditation switch). */
    val closesAfterMeditation: StateFlow<Boolean> = closeAfterMeditationState

    private val closeAfterListener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key == CLOSE_AFTER_MEDITATION) closeAfterMeditationState.value = closeAfterMeditation.get()
    }

    private val soundSetting = Setting(Preference(prefs, "breath_sound", true))

    private val notificationId = Preference(prefs, "notification_id", 1)

    private val launchCount = Preference(prefs, "launch_count", 0)

    private val totalMinutes = Preference(prefs, "stat_total_minutes", 0)

    private val sessionsCompleted = Preference(prefs, "stat_sessions_completed", 0)

    private val streak = Preference(prefs, "stat_streak", 0)

    /** Day number (local time) of the last listening; see [today]. */
    private val lastActiveDay = Preference(prefs, "stat_last_day", NOT_SET)

    init {
        prefs.registerOnSharedPreferenceChangeListener(closeAfterListener)
    }

    fun soundSetting(): Setting = soundSetting

    fun reminderEnabled(): Setting = Setting(notificationsPreference)

    fun reminderTime(): ReminderTime = reminderTime

    fun notificationIdCounter(): Preference<Int> = notificationId

    fun notificationIdPreference(): Preference<Int> = notificationId

    fun launchCount(): Preference<Int> = launchCount

    fun ratingPromptShown(): Preference<Boolean> = ratingPrompted

    fun subscribed(): Preference<Boolean> = onboardingSeen

    fun getEnabledState(): Preference<Boolean> = closeAfterMeditation

    fun getProductSetting(): Preference<RoadmapPreference> = roadmapPreference

    fun getParityPreference(): Preference<ParityChoice> = parityPreference

    /** Whether background music plays (A/B choice). */
    fun hasSession(): Preference<MusicPreference> = musicPreference

    fun preferences(): Preferences = Preferences()

    /** Counts one app launch. */
    @Synchronized
    fun refresh() {
        launchCount.set(launchCount.get() + 1)
    }

    fun getTotalTimeFlow(): Flow<Int> = totalMinutes.asFlow()

    fun getSessionsCompletedFlow(): Flow<Int> = sessionsCompleted.asFlow()

    /** Consecutive days with listening; 0 once a whole day has passed without any. */
    fun getStreakFlow(): Flow<Int> = combine(streak.asFlow(), lastActiveDay.asFlow()) { days, lastDay ->
        if (lastDay >= today() - 1) days else 0
    }

    /** One minute of meditation played. */
    fun onMinuteElapsed() = addMinute()

    /** One minute of music played. */
    fun registerSessionProgress() = addMinute()

    fun registerSessionCompleted() = addSession()

    suspend fun onSessionEnded() = addSession()

    @Synchronized
    private fun addMinute() {
        totalMinutes.set(totalMinutes.get() + 1)
        markActiveDay()
    }

    @Synchronized
    private fun addSession() {
        sessionsCompleted.set(sessionsCompleted.get() + 1)
        markActiveDay()
    }

    private fun markActiveDay() {
        val today = today()
        val last = lastActiveDay.get()
        if (last == today) return
        streak.set(if (last == today - 1) streak.get() + 1 else 1)
        lastActiveDay.set(today)
    }

    /** The A/B choice stored under [key]; drawn at random the first time. */
    private fun <T : Enum<T>> choice(key: String, values: Array<T>): Preference<T> {
        val preference = Preference(prefs, key, values[0])
        if (!preference.isSet()) preference.set(values.random())
        return preference
    }

    inner class Preferences {
        fun parityChoice(): ParityChoice = parityPreference.get()

        /** The close-after-meditation switch. */
        fun closeAfterMeditationFlow(): Flow<Boolean> = closeAfterMeditation.asFlow()

        fun setCloseAfterMeditation(enabled: Boolean) = closeAfterMeditation.set(enabled)
    }

    class Setting(private val preference: Preference<Boolean>) {
        fun flow(): Flow<Boolean> = preference.asFlow()

        fun value(): Boolean = preference.get()

        fun update(value: Boolean) = preference.set(value)
    }

    /** The reminder's time of day; nothing is emitted until a time is set. */
    class ReminderTime(private val preference: Preference<Long>) {
        fun set(calendar: Calendar) = preference.set(calendar.timeInMillis)

        fun calendarFlow(): Flow<Calendar> = preference.asFlow()
            .filter { it != NOT_SET }
            .map { millis -> Calendar.getInstance().apply { timeInMillis = millis } }
    }

    companion object {
        const val PREFERENCES_NAME = "profile"
        private const val NOT_SET = -1L
        private const val CLOSE_AFTER_MEDITATION = "close_after_meditation"

        /** Days since the epoch in the local time zone. */
        private fun today(): Long {
            val now = Calendar.getInstance()
            val local = now.timeInMillis + now.get(Calendar.ZONE_OFFSET) + now.get(Calendar.DST_OFFSET)
            return TimeUnit.MILLISECONDS.toDays(local)
        }
    }
}
