/*
 * Registers a default-importance notification channel with lights on, vibration off and no sound,
 * under the fixed id exposed as CHANNEL_ID.
 */
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import calm.meditation.mindfulness.R

class MeditationNotificationChannel(context: Context) : NotificationManager2(context) {
	override fun createChannel() {
		// Notification channels exist only from Android O (API 26), so on older versions nothing
		// is registered.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
		val name = context.getString(R.string.meditation_channel_title)
		val importance = NotificationManager.IMPORTANCE_DEFAULT
		val channel = NotificationChannel(CHANNEL_ID, name, importance).apply {
			enableLights(true)
			enableVibration(false)
			setSound(null, null)
		}
		val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
		notificationManager.createNotificationChannel(channel)
	}

	companion object {
		const val CHANNEL_ID = "meditation_channel"
	}
}
