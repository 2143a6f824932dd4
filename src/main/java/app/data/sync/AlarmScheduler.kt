package app.data.sync

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver
import java.util.Calendar

/**
 * Sets the alarms for the application.
 */
class AlarmScheduler(private val context: Context) {

    /**
     * Creates a new PendingIntent to use with the AlarmManager.
     */
    fun createPendingIntent(): PendingIntent {
        val notifyIntent = Intent(context, DailyReminderBroadcastReceiver::class.java)
        // Request code 0 with the same receiver intent returns the same PendingIntent each time,
        // so scheduling again replaces the earlier alarm instead of adding another one.
        return PendingIntent.getBroadcast(
                context,
                0,
                notifyIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Schedule the alarm to fire at the hour and minute of [calendar].
     */
    fun scheduleDaily(calendar: Calendar) {

        // create the date scheduler
        val alarmCalendar: Calendar = Calendar.getInstance()

        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minutes = calendar.get(Calendar.MINUTE)

        //advance one day if we are passed the picked time
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) > hour) {
            // Example: at 21:30 with a picked time of 08:00, 21 > 8, so the alarm moves to
            // tomorrow at 08:00.
            alarmCalendar.add(Calendar.DAY_OF_YEAR, 1)
        } else if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == hour &&
                Calendar.getInstance().get(Calendar.MINUTE) >= minutes) {
            // Same hour: at 08:15 with a picked time of 08:15, the alarm also moves to tomorrow,
            // so it is not set for a time already reached.
            alarmCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        //set the alarm time
        alarmCalendar.set(Calendar.HOUR_OF_DAY, hour)
        alarmCalendar.set(Calendar.MINUTE, minutes)
        alarmCalendar.set(Calendar.MILLISECOND, 0)
        // Seconds and milliseconds are zeroed so the alarm fires at the start of the picked
        // minute, not at the seconds left over from getInstance().
        alarmCalendar.set(Calendar.SECOND, 0)


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 this is a single exact alarm that also fires in Doze. It does not repeat
            // by itself.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    alarmCalendar.timeInMillis,
                    createPendingIntent()
            )
        }else{
            // Below API 23 the alarm repeats every day, with inexact timing that the system may
            // batch.
            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmCalendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY, createPendingIntent())
        }


    }


}
