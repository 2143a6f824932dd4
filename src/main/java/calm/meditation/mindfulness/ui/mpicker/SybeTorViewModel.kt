/*
 * Builds the picker's list from the stored calms and the pro status, dropping calms already in the
 * given music session. Each group becomes a SybeTorItem.Header followed by one SybeTorItem.Row per
 * calm in that group. A row is flagged as locked only when its id parity matches the profile's
 * parity choice and the user is not pro.
 */
package calm.meditation.mindfulness.ui.mpicker

import androidx.lifecycle.ViewModel
import app.billing.PurchaseGateway
import calm.meditation.mindfulness.repositories.music.MusicSession
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.reactive.asFlow
import sybetor.SybeTorItem
import profile.ProfileRepository
import repository.CalmRepository
import app.analytics.ParityChoice

class SybeTorViewModel

constructor(
        private val calmRepository: CalmRepository,
        private val payrollModule: PurchaseGateway,
        private val profileRepository: ProfileRepository
) : ViewModel() {

    fun loadData(
            mediaSession: MusicSession
    ): Flow<List<SybeTorItem>> {
        // combine re-emits when either the calms or the pro status changes, so the list is rebuilt
        // after a purchase as well as after a data change.
        return combine(calmRepository.observeCalms().asFlow(),
                payrollModule.proStatus().observe()) { list , isProVersion ->

            list.filterNot { mediaSession.containsDto(it.calm) } to isProVersion
        }.map { pair ->

            val result = pair.first
                .groupBy { it.group }

            val list = arrayListOf<SybeTorItem>()

            val isProVersion = pair.second

            // Read once per emission, so a changed parity choice appears only on the next upstream
            // emission.
            val chunkNumber = profileRepository
                    .preferences()
                    .parityChoice()

            result.keys.forEach { key ->
                result[key]?.let { items ->
                    list.add(SybeTorItem.Header(key))

                    list.addAll(items.map {
                        // An item is locked when its id parity matches the profile's choice
                        val chunk = chunkNumber.let { parity ->
                            when {
                                parity == ParityChoice.EVEN && (it.calm.calmEntity.id % 2).toInt() == 0 -> true
                                parity == ParityChoice.ODD && (it.calm.calmEntity.id % 2).toInt() != 0 -> true
                                else -> false
                            }
                        }

                        // Example: with choice EVEN, id 4 gives chunk true, so the row is locked
                        // without pro and unlocked with pro; id 5 is never locked under EVEN.
                        val chunkMissed = chunk && isProVersion.not()
                        SybeTorItem.Row(it.calm, chunkMissed)
                    })
                }
            }

            list
        }
    }
}
