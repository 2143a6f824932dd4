/*
 * Registers one high-importance notification channel with the system, identified by CHANNEL_APP
 * and named after the app label. On versions before Android O, createChannel does nothing. Lights
 * are always enabled on the channel, but vibration is enabled only when the VIBRATE permission is
 * granted.
 */
package app.data.sync

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import calm.meditation.mindfulness.R
import notification.NotificationManager2

class ReminderChannelCreator(context: Context) : NotificationManager2(context) {

    /**
     * CHANNEL_APP must match the channel id that posted notifications name, as ReminderNotifier
     * does, or they will not show on Android O and later.
     */
    companion object {

        /* ---------------------------------------------------------------------------------------------
         * Channels.
         * ---------------------------------------------------------------------------------------------
         */

        const val CHANNEL_APP = "app_meditation_channel"
    }

    override fun createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // get values
            val channelName = context.getString(R.string.app_name)

            // create the channel
            val appChannel = NotificationChannel(
                CHANNEL_APP,
                channelName,
                NotificationManager.IMPORTANCE_HIGH
            )

            // configure the channel
            appChannel.enableLights(true)
            // Vibration is enabled only if VIBRATE is granted; otherwise the channel is created
            // without calling enableVibration.
            if (ContextCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.VIBRATE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                appChannel.enableVibration(true)
            }

            // add the channel to the system
            val notificationManager: NotificationManager? =
                (context.getSystemService(Context.NOTIFICATION_SERVICE)) as NotificationManager

            notificationManager?.createNotificationChannel(appChannel)
        }
    }

}
