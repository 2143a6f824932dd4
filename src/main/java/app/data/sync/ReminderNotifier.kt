/*
 * Builds the reminder notification on the CHANNEL_APP channel and posts it to the system; tapping
 * it starts the main activity through a PendingIntent. Channel creation by ReminderChannelCreator
 * should happen first, since notifications on a missing channel are not shown on Android O and
 * later.
 */
package app.data.sync

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import calm.meditation.mindfulness.R

/**
 * Composes the remind me Notifications.
 */
class ReminderNotifier(private val context: Context,
) {

    companion object {

        /* ---------------------------------------------------------------------------------------------
         * Ids.
         * ---------------------------------------------------------------------------------------------
         */

        const val ID_REMINDER_NOTIFICATION = 1316
    }

    /**
     * Shows the reminder notification.
     */
    fun showReminder() {

        //click on the notification will open the main screen
        val notifyIntent = Intent().setClassName(context, "calm.meditation.mindfulness.ui.main.MainActivity")
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent,
        // updating it instead of creating another.
        val pi = PendingIntent.getActivity(context, 0,  notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        // build the notification
        val builder = NotificationCompat.Builder(context, ReminderChannelCreator.CHANNEL_APP)
                .setSmallIcon(R.drawable.ic_event)
                .setContentTitle(context.getString( R.string.notification_remind_title))
                .setContentText(context.getString(R.string.notification_remind_body))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(pi)
        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Because the id is fixed, each call replaces the reminder already shown instead of adding
        // a second one.
        notificationManager.notify(ID_REMINDER_NOTIFICATION, builder.build())


    }

}
