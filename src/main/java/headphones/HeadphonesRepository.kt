package headphones

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/**
 * Headphone plug changes, from the system's headset-plug and becoming-noisy broadcasts.
 */
class HeadphonesRepository(private val context: Context) {

    /**
     * Emits UNPLUGGED when audio is about to become noisy (headphones pulled out) or a headset is
     * unplugged, PLUGGED when one is plugged in. The receiver is registered while collected.
     */
    fun observeState(): Flow<HeadphonesState> = callbackFlow {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val state = when (intent.action) {
                    AudioManager.ACTION_AUDIO_BECOMING_NOISY -> HeadphonesState.UNPLUGGED
                    Intent.ACTION_HEADSET_PLUG ->
                        if (intent.getIntExtra("state", 0) == 1) HeadphonesState.PLUGGED else HeadphonesState.UNPLUGGED
                    else -> return
                }
                trySend(state)
            }
        }
        val filter = IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
        filter.addAction(Intent.ACTION_HEADSET_PLUG)
        context.registerReceiver(receiver, filter)
        awaitClose { context.unregisterReceiver(receiver) }
    }
}
