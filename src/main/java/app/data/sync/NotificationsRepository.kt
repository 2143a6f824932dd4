package app.data.sync

import android.app.AlarmManager
import android.content.Context
import locale.LocaleRepository
import profile.ProfileRepository
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import notification.NotificationManager2
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Manages the notifications for the application.
 */
class NotificationsRepository(private val context: Context,
                              localeRepository: LocaleRepository,
                              private val profileRepository: ProfileRepository,
                              vararg channels: NotificationManager2) {

    /**
     * The list of managers.
     */
    private val channels : MutableList<NotificationManager2> = mutableListOf()

    /**
     * The loop scope.
     */
    private val scope = CoroutineScope(
            SupervisorJob() + Dispatchers.Main.immediate + SilentExceptionHandler()
    )

    /**
     * Channels are created once, before the watcher starts. The list is then emptied, so
     * createChannel runs at most once per repository.
     */
    init {
        this.channels.addAll(channels)

        // create the channels
        createChannels()

        // observer for changes
        scope.launch {
            // combine emits only after both flows have a value, then again on every change to
            // either one, so each change reschedules the alarm. Collection runs until close()
            // cancels the scope.
            watchChanges()
        }

    }

    /**
     * Stops the use of the notifications repository.
     */
    fun close() {
        // A cancelled scope cannot be restarted, so the repository stops rescheduling for good
        // after this call.
        scope.cancel()
    }




    /**
     * Creates the system notification channels.
     */
    private fun createChannels() {
        // Clearing the list drops the references to the managers once their channels exist.
        channels.forEach { it.createChannel() }
        // clear the channels
        channels.clear()
    }

    /**
     * Reschedules the daily reminder whenever the profile settings change.
     */
    private suspend fun watchChanges() {
        // combine both settings into a single stream
        combine<Boolean, Calendar, Pair<Boolean, Calendar>>(
                profileRepository.reminderEnabled().flow(),
                profileRepository.reminderTime().calendarFlow()) { f, s->
            return@combine Pair(f, s)
        }.collect { pair ->

            // schedule the reminder at the selected time
            if (pair.first) AlarmScheduler(context).scheduleDaily(pair.second)
            else (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).cancel(AlarmScheduler(context).createPendingIntent())

        }
    }


    /**
     * Swallows every uncaught exception from this scope. Because of SupervisorJob a failing child
     * does not cancel the scope, but a failed collection is not restarted.
     */
    private class SilentExceptionHandler : AbstractCoroutineContextElement(
        CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
