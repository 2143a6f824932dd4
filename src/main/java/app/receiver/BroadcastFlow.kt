/*
 * Turns broadcasts that match an IntentFilter into a cold Flow. Each collection registers its own
 * receiver, and awaitClose unregisters it when the collector is cancelled or the channel closes.
 */
package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch

class BroadcastFlow(
    private val context: Context,
    private val intentFilter: IntentFilter
) {

    // Emits every intent received for the filter while the flow is collected
    fun broadcastFlow(): Flow<Intent> = callbackFlow {

        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                if (intent != null) {
                    // Sending from a child coroutine keeps onReceive from suspending. If the
                    // channel buffer is full, trySend fails and the intent is dropped.
                    launch {
                        trySend(intent).isSuccess
                    }
                }
            }
        }

        context.registerReceiver(receiver, intentFilter)
        awaitClose {
            context.unregisterReceiver(receiver)
        }
    }

}
