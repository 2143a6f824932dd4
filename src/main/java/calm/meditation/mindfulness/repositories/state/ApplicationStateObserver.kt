/*
 * Tracks whether the whole app process is visible and exposes that as a flow of foreground and
 * background values. A process-wide lifecycle observer writes into one shared MutableStateFlow,
 * which starts as null. The public flow passes that state through a null filter and then a
 * non-null cast. Nothing is written until startObserving registers the observer. Until then,
 * collectors of state receive nothing; afterwards they get the latest value first and then each
 * change.
 */
package calm.meditation.mindfulness.repositories.state

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

class ApplicationStateObserver(context: Context) {

    /**
     * Null means no lifecycle event has been seen yet; as a StateFlow, setting the same value
     * again emits nothing new.
     */
    val mutableState: MutableStateFlow<AppForegroundState?> =
        MutableStateFlow(null)
    /**
     * The filter wraps the raw state first, so the cast in MapCollector only ever sees non-null
     * values.
     */
    val state: Flow<AppForegroundState> =
        StateMapFlow(StateFilterFlow(mutableState))

    class StateMapFlow(
        private val flow: Flow<AppForegroundState?>
    ) : Flow<AppForegroundState> {

        override suspend fun collect(collector: FlowCollector<AppForegroundState>) {
            flow.collect(MapCollector(collector))
        }

        class MapCollector(
            private val collector: FlowCollector<AppForegroundState>
        ) : FlowCollector<AppForegroundState?> {

            override suspend fun emit(value: AppForegroundState?) {
                // This relies on the upstream filter; fed straight from mutableState, the initial
                // null would throw here.
                collector.emit(value!!)
            }
        }

    }

    class StateFilterFlow(
        private val flow: Flow<AppForegroundState?>
    ) : Flow<AppForegroundState?> {

        override suspend fun collect(collector: FlowCollector<AppForegroundState?>) {
            flow.collect(FilterCollector(collector))
        }

        // Passes on only values that are set
        class FilterCollector(
            private val collector: FlowCollector<AppForegroundState?>
        ) : FlowCollector<AppForegroundState?> {

            override suspend fun emit(value: AppForegroundState?) {
                if (value != null) {
                    collector.emit(value)
                }
            }
        }

    }

    private val lifecycleObserver: DefaultLifecycleObserver =
        object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                mutableState.value =
                    AppForegroundState.FOREGROUND
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                mutableState.value =
                    AppForegroundState.BACKGROUND
            }
        }

    /**
     * Adding the observer brings it up to the process's current state, so if the app is already
     * started, onStart runs at once and the state becomes FOREGROUND.
     */
    fun startObserving() {
        ProcessLifecycleOwner.get()
            .lifecycle.addObserver(lifecycleObserver)
    }


}
