/*
 * Dismisses the music session notification whenever the app state observer reports BACKGROUND,
 * while a collection started by register is active.
 */
package app.data.stats

import calm.meditation.mindfulness.repositories.music.MusicRepository
import calm.meditation.mindfulness.repositories.state.AppForegroundState
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SessionListenerRepository(
    private val applicationStateObserver: ApplicationStateObserver,
    private val musicRepository: MusicRepository
) {

    private val scope = CoroutineScope(SupervisorJob().plus(CoroutineExceptionHandler { _, _ -> })
        .plus(Dispatchers.Default))

    /**
     * Each call adds another collector, so two calls without unregister dismiss twice per
     * emission.
     */
    fun register() {
        applicationStateObserver.state
            .filter { it == AppForegroundState.BACKGROUND }
            .onEach { musicRepository.session?.dismissNotification() }
            .launchIn(scope)
    }

    /**
     * cancelChildren keeps the SupervisorJob alive, so register can be called again afterwards.
     */
    fun unregister() {
        scope.coroutineContext.cancelChildren()
    }

}
