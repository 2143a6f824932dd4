/*
 * Builds the list for a music screen: calm entries grouped under headers, each marked as playing
 * or not, with its volume and a locked flag. In init, the calm list is joined with the active
 * players of the current music session, debounced on the io scheduler and then joined with the
 * subscription status. Each emission rebuilds the whole list and publishes it through a state flow
 * that holds null until the first build.
 */
package calm.meditation.mindfulness.ui.main.custom

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.repositories.music.MusicRepository
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupDto
import profile.ProfileRepository
import app.ui.MusicListItem
import app.billing.PurchaseGateway
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.reactive.asFlow
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Flowables
import io.reactivex.rxjava3.schedulers.Schedulers
import app.music.player.MusicPlayer
import repository.CalmRepository
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto as CalmEntry
import app.analytics.ParityChoice
import java.util.Optional
import java.util.concurrent.TimeUnit

class MainMusicViewModel(
    private val calmRepository: CalmRepository,
    private val mediaRepository: MusicRepository,
    private val payrollModule: PurchaseGateway,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    private val items =
        MutableStateFlow<List<MusicListItem>?>(null)

    /**
     * This returns the mutable flow itself, so callers can also write to it.
     */
    fun getItems(): MutableStateFlow<List<MusicListItem>?> = items

    init {
        // startWithItem makes the player stream emit an empty list at once, so items can be built
        // before any session exists. switchMap drops the previous session's players when the
        // session changes. LATEST keeps only the newest list when downstream is slow.
        val playersSourceFromMediaRx =
            mediaRepository.sessionState
                .startWithItem(Optional.empty<calm.meditation.mindfulness.repositories.music.MusicSession>() as Optional<calm.meditation.mindfulness.repositories.music.MusicSession?>)
                .switchMap { session ->
                    // Without an active session there are no players
                    if (session.isPresent) {
                        session.get()!!.playersSubject
                    } else {
                        Observable.just(emptyList())
                    }
                }
                .toFlowable(BackpressureStrategy.LATEST)

        // The 95 ms debounce merges bursts, such as calms and players changing together, into one
        // rebuild. Nothing is emitted until both the Rx side and the subscription status have
        // produced a value. Collection runs in viewModelScope, so it stops when the ViewModel is
        // cleared.
        combine(
            Flowables.combineLatest(calmRepository.getAllCalms(), playersSourceFromMediaRx)
                .debounce(95, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .asFlow(),
            payrollModule.subscriptionStatus.toFlow()
        ) { it, subscription ->
            Pair(it, subscription)
        }
            .map { calmAndPlayers ->
                buildItems(calmAndPlayers.first.first, calmAndPlayers.first.second, calmAndPlayers.second)
            }
            .onEach {
                updateItems(it)
            }
            .launchIn(viewModelScope)
    }

    private fun updateItems(list: List<MusicListItem>) {
        // toList stores a copy, separate from the mutable list that buildItems returns.
        items.value = list.toList()
    }

    private fun buildItems(
        calms: List<CalmEntry>,
        players: List<MusicPlayer>,
        subscription: Boolean
    ): MutableList<MusicListItem> {
        // groupBy keeps groups in first-appearance order and entries in their original order. For
        // example, entries A(g1), B(g2), C(g1) give g1: [A, C], then g2: [B].
        val grouped: Map<CalmGroupDto, List<CalmEntry>> = calms.groupBy { e -> e.group }
        val items = mutableListOf<MusicListItem>()
        // The parity is read once per rebuild and is not part of the combined streams, so changing
        // it alone does not trigger a rebuild.
        val parity = profileRepository.getParityPreference().get()
        for (group in grouped.keys) {
            val groupDto: List<CalmEntry>? = grouped[group]
            if (groupDto != null) {
                items.add(MusicListItem.HeaderItem(group))
                for (entry in groupDto) {
                    val calm = entry.calm
                    // The first matching player supplies the volume. With no match, the item is
                    // not playing and its volume is 0.0f.
                    val player = players.find { musicPlayer -> musicPlayer.isSameCalm(calm) }
                    val isPlaying = player != null
                    // Calms whose id matches the profile's parity are locked for non-subscribers
                    val onlyForSubscribedUsers = (parity == ParityChoice.EVEN && calm.calmEntity.id % 2 == 0) ||
                    (parity == ParityChoice.ODD && calm.calmEntity.id % 2 != 0)
                    // With parity EVEN and no subscription, id 4 is locked and id 3 is not. With a
                    // subscription, nothing is locked.
                    items.add(MusicListItem.CalmItem(calm, isPlaying, player?.volume ?: 0.0f, onlyForSubscribedUsers && !subscription))
                }
            }
        }
        return items
    }
}
