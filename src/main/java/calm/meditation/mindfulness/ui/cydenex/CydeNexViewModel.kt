/*
 * Drives a favourites editing screen through one LiveData list of rows that the screen renders,
 * and each post replaces the whole list. On creation it either offers add and replace actions or
 * goes straight to an empty input row. Choosing replace swaps the rows for one per stored
 * favourite. The two suspend methods read the music session and its players once, then hand them
 * to the personal repository to store a new favourite or overwrite a chosen one.
 */
package calm.meditation.mindfulness.ui.cydenex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.R
import app.favorites.FavoriteCalmsDto
import cydenex.ui.FavoriteListItem as CydeNexItem
import locale.LocaleRepository
import calm.meditation.mindfulness.repositories.music.MusicRepository
import repositories.personal.PersonalRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx3.asFlow

class CydeNexViewModel(
    private val localeRepository: LocaleRepository,
    private val personalRepository: PersonalRepository,
    private val musicRepository: MusicRepository
): ViewModel() {

    /**
     * postValue is used throughout, so the list can also be set from the Default-dispatcher
     * coroutine in didSelectAction.
     */
    val items = MutableLiveData<List<CydeNexItem>>()

    init {
        viewModelScope.launch {

            // A positive favourite count offers both add and replace; zero or less skips the choice and
            // opens an empty input straight away.
            val favoriteCount = personalRepository.getFavoriteCount()

            if (favoriteCount > 0) {
                postActions() //add and replace
            } else {
                didSelectAction(FavoriteEditAction.ADD) //add
            }
        }
    }

    /**
     * An empty name returns before any session lookup. The lookup is bounded by 5000 ms, and
     * withTimeout throws TimeoutCancellationException when that is exceeded, so a slow session
     * reaches the caller as an exception rather than a silent return.
     */
    suspend fun addToFavorites(input: String) {
        if (input.isEmpty()) return

        withTimeout(5000L) {
            if (!musicRepository.hasSession) {
                return@withTimeout
            }

            // first() takes a single emission from the Rx stream and then stops collecting, so
            // each value is read once and not observed.
            val sessionOpt = musicRepository.sessionState.asFlow().first()

            if (!sessionOpt.isPresent) {
                return@withTimeout
            }

            val session = sessionOpt.get()

            val currentPlayer =
                session
                    .currentPlayerSubject
                    .asFlow()
                    .first()
                    .orElse(null)

            val players = session
                .playersSubject
                .asFlow()
                .first()

            // With this check and the fallback below, saving goes ahead only when a current player
            // is set. If there is no current player and the list has players, the method returns
            // here. If the list is empty, firstOrNull gives null and the elvis returns.
            if (currentPlayer == null && players.isNotEmpty()) {
                return@withTimeout
            }

            val player = currentPlayer
                ?: players.firstOrNull()
                ?: return@withTimeout

            // Both the chosen player and the full player list are stored with the name and session
            // id.
            personalRepository.saveSession(
                input,

                session.id,
                player,
                players
            )
        }
    }

    fun postInput(input: String) {
        val items = mutableListOf<CydeNexItem>()

        items.add(
            CydeNexItem.AddFavoriteItem(
                input = input
            )
        )

        this.items.postValue(items)
    }

    /**
     * The labels are looked up through localeRepository on every call, and the rows are posted in
     * order, add first, then replace.
     */
    fun postActions() {
        val items = mutableListOf<CydeNexItem>()

        items.add(
            CydeNexItem.ActionItem(
                label =
                    localeRepository.getString(
                        R.string.bottom_action_add
                    ),

                action =
                    FavoriteEditAction.ADD
            )
        )

        items.add(
            CydeNexItem.ActionItem(
                label =
                    localeRepository.getString(
                        R.string.bottom_action_replace
                    ),

                action =
                    FavoriteEditAction.REPLACE
            )
        )

        this.items.postValue(items)
    }

    /**
     * ADD shows a single input row with empty text. Any other action value falls to the empty else
     * branch and leaves the list unchanged.
     */
    fun didSelectAction(action: FavoriteEditAction) {
        when (action) {
            FavoriteEditAction.ADD -> {
                postInput("")
            }
            FavoriteEditAction.REPLACE -> {
                viewModelScope.launch(
                    SupervisorJob() +
                            Dispatchers.Default
                ) {
                    // Only the first emission of the favourites flow is used, so later changes to
                    // favourites do not refresh these rows.
                    val favorites =
                        personalRepository
                            .getFavoritesFlow()
                            .first()

                    val items =
                        mutableListOf<CydeNexItem>()

                    items.addAll(
                        favorites.map { favorite ->
                            CydeNexItem.ReplacerItem(
                                calm = favorite
                            )
                        }
                    )

                    // The qualifier is needed because the local val items shadows the LiveData
                    // property.
                    this@CydeNexViewModel
                        .items.postValue(items)
                }
            }
            else -> {}
        }
    }

    /**
     * Uses the same session lookup, timeout and player rule as addToFavorites. It keeps the
     * favourite's existing label and passes its entity id as parentId, which identifies the entry
     * being replaced.
     */
    suspend fun replaceFavorite(favorite: FavoriteCalmsDto) {
        withTimeout(5000L) {
            if (!musicRepository.hasSession) {
                return@withTimeout
            }

            val sessionOpt = musicRepository.sessionState.asFlow().first()

            if (!sessionOpt.isPresent) {
                return@withTimeout
            }

            val session = sessionOpt.get()

            val currentPlayer =
                session
                    .currentPlayerSubject
                    .asFlow()
                    .first()
                    .orElse(null)

            val players = session
                .playersSubject
                .asFlow()
                .first()

            if (currentPlayer == null && players.isNotEmpty()) {
                return@withTimeout
            }

            val player = currentPlayer
                ?: players.firstOrNull()
                ?: return@withTimeout

            personalRepository.replaceSession(
                name = favorite.entity.label,
                sessionId = session.id,
                mainPlayer = player,
                customPlayers = players,
                parentId = favorite.entity.id
            )
        }
    }
}
