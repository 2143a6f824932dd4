/*
 * Exposes the repository's music list as picker items, tagging each item with the current
 * subscription status and rebuilding the list whenever either source changes.
 */
package calm.meditation.mindfulness.breath.picker

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseGateway
import app.quabenix.PickerItem as PickerMusic
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repository.CalmRepository
import music.MusicItem

class BreathMusicPickerViewModel(
    private val calmRepository: CalmRepository,
    private val payrollModule: PurchaseGateway
) : ViewModel() {

    /**
     * Null means no combined emission has happened yet; musicFlow drops that state, so collectors
     * first see a real list.
     */
    private val musicState = MutableStateFlow<List<PickerMusic>?>(null)
    val musicFlow = musicState.filter{ it != null }.map { it!! }

    init {
        viewModelScope.launch {
            try {
                // combine waits until both flows have emitted, then runs again on every later
                // emission from either; if an exception is thrown, the collection ends and
                // musicState keeps its last list.
                combine(
                    observeMusic(),
                    payrollModule.subscriptionStatus().asFlow(),
                    { entries, payrollStatus -> Pair(entries, payrollStatus) }
                ).collect { (entries, payrollEnabled) ->
                    val finalMusic = entries.map { PickerMusic.Calm(content = it, isDefault = payrollEnabled) }
                    musicState.value = finalMusic
                }
            } catch (e: Exception) {
                // Errors are ignored; the list simply stays unchanged.
            }
        }

    }

    fun observeMusic(): Flow<List<MusicItem>> {
        return calmRepository.observeMusic()
    }

    /**
     * Reads the subscription status value at call time, unlike the flow collected in init.
     */
    fun isPayrollEnabled(): Boolean {
        return payrollModule.subscriptionStatus().value
    }
}
