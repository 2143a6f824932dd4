package notification

import android.content.Context

/**
 * Base of the notification channel creators. NotificationsRepository calls [createChannel] on each
 * once, when it is built.
 */
abstract class NotificationManager2(val context: Context) {

    abstract fun createChannel()
}
