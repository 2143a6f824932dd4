/*
 * Keeps the app in the foreground while music notifications come from a NotificationHelper.
 * onCreate posts a blank placeholder notification at once. onStartCommand then collects the
 * helper's notificationState flow on a Default-dispatcher scope, swapping in each non-null
 * notification and stopping the service on null. The companion flag serviceRunning mirrors that
 * state for other code, and onDestroy cancels the scope, which ends the collection.
 */
package calm.meditation.mindfulness.base.service

import android.content.Intent
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import calm.meditation.mindfulness.R
import app.data.media.BaseForegroundService
import app.data.media.NotificationHelper
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class MusicForegroundService : BaseForegroundService() {

    /**
     * Must be assigned before onStartCommand runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var musicServiceBridging: NotificationHelper
    private val serviceScope = CoroutineScope(Dispatchers.Default + CoroutineErrorHandler)
    private var bridgeJob: Job? = null

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        Timber.d("Foreground started")
        bridgeJob?.cancel()
        val notification = NotificationCompat
            .Builder(this, "meditation_channel")
            .setContentTitle("")
            .setSmallIcon(R.drawable.ic_event)
            .setContentText("")
            .build()
        // The placeholder uses the fixed NOTIFICATION_ID, so it can be dismissed once a real
        // notification takes over.
        startForeground(NOTIFICATION_ID, notification)
    }

    override fun onDestroy() {
        Timber.d("Foreground destroy")
        serviceRunning.set(false)
        stopForeground(true)

        serviceScope.cancel()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Timber.d("Foreground onStartCommand")
        // Cancelling the previous collector first keeps repeated start commands from running two
        // collections that race on startForeground.
        bridgeJob?.cancel()
        bridgeJob = musicServiceBridging.notificationState.onEach {
            Timber.d("Foreground received bridging ${it != null}")
            if (it != null) {
                serviceRunning.set(true)
                startForeground(it.notificationId, it.notification)
                // The real notification now holds the foreground slot, so the blank placeholder
                // from onCreate is removed.
                NotificationManagerCompat.from(this).cancel(NOTIFICATION_ID)
            } else {
                serviceRunning.set(false)
                stopForeground(true)
                stopSelf()
            }
        }.launchIn(serviceScope)
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand again and restarts the collection.
        return START_STICKY
    }

    private object CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        // Errors from the bridging flow are deliberately ignored.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }

    companion object {
        val serviceRunning = AtomicBoolean(false)
        const val NOTIFICATION_ID = 1212
    }
}
