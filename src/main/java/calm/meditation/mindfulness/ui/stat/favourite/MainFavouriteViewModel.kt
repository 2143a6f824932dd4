/*
 * Merges the favourites flow with three profile statistic flows into one ordered list of screen
 * rows, exposed as LiveData collected in viewModelScope. Each combined snapshot becomes a
 * statistics header, three statistic rows and a notes row. When there are favourites, a favourites
 * header follows, with one row per favourite. removeFavorite hands deletions to the personal
 * repository.
 */
package calm.meditation.mindfulness.ui.stat.favourite

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.favorites.FavoriteCalmsDto
import app.settings.tools.FavouriteItem
import calm.meditation.mindfulness.R
import profile.ProfileRepository
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import repositories.personal.PersonalRepository

class MainFavouriteViewModel(
    private val personalRepository: PersonalRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Its constructor is the combine transform, so its parameter order must stay favorites,
     * streak, totalTime, sessionsCompleted to match the order of the flows.
     */
    class StatsSummary(
        val favorites: List<FavoriteCalmsDto>,
        val streak: Int,
        val totalTime: Int,
        val sessionsCompleted: Int
    )

    /**
     * combine emits nothing until all four flows have emitted once, then rebuilds the whole list
     * whenever any of them emits.
     */
    val favouritesLiveData: LiveData<List<FavouriteItem>> =
        combine(
            personalRepository.getFavoritesFlow(),
            profileRepository.getStreakFlow(),
            profileRepository.getTotalTimeFlow(),
            profileRepository.getSessionsCompletedFlow(),
            ::StatsSummary
        )
            .map { summary ->
            buildList {
                add(FavouriteItem.HeaderItem(R.string.label_statistics))
                add(FavouriteItem.SpacerItem(R.string.statistics_time_total, R.drawable.ic_history, summary.totalTime))
                add(FavouriteItem.SpacerItem(R.string.label_sessions_completed, R.drawable.ic_sessions, summary.sessionsCompleted))
                add(FavouriteItem.SpacerItem(R.string.statistics_streak, R.drawable.ic_streak, summary.streak))
                // The row that opens the notes (MainFavouriteFragment starts NotesActivity for it).
                add(FavouriteItem.CategoryItem(R.string.label_my_notes, R.drawable.ic_notes, FavouriteTab.NOTES))
                // With no favourites the list ends at the notes row, so no empty favourites header
                // is shown.
                if (summary.favorites.isNotEmpty()) {
                    add(FavouriteItem.HeaderItem(R.string.label_favorites))
                    summary.favorites.forEach { add(FavouriteItem.CalmItem(it)) }
                }
            }
        }.asLiveData(viewModelScope.coroutineContext)

    fun removeFavorite(favorite: FavoriteCalmsDto) {
        viewModelScope.launch {
            personalRepository.deleteFavorite(favorite)
        }
    }
}
