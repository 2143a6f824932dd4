/*
 * Serves favorite calm sessions and mindfulness progress by combining the personal database, the
 * calm database and the current locale. getFavoritesFlow re-subscribes on each locale change and
 * each favorites change, then loads the referenced calms for that locale and attaches them to
 * their favorites. isMeditationUnlocked works only on lists it is given, with no database access.
 * Saving a session builds a PlayerRoster from the players and inserts a favorite stamped with the
 * current time.
 */
package repositories.personal

import app.favorites.FavoriteCalmDto
import app.favorites.FavoriteCalmsDto
import app.model.FavoriteMeditationEntity
import app.model.MindfulnessStepEntity
import app.music.player.MusicPlayer
import app.players.PlayerRoster
import locale.LocaleRepository
import personaldb.PersonalDbDataSource
import calm.meditation.mindfulness.backend.dto.MindfulnessDto
import java.util.Calendar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import calmdb.CalmDbDataSource
import kotlinx.coroutines.rx3.asFlow
class PersonalRepository(private val personalDbDataSource: PersonalDbDataSource, private val calmDbDataSource: CalmDbDataSource, private val localeRepository: LocaleRepository) {

    // Decides whether a meditation of a mindfulness step may be started, based on the completed step entities.
    fun isMeditationUnlocked(allSteps: List<MindfulnessStepEntity>, mindfulnesses: List<MindfulnessDto>, stepId: Long, meditationId: Long): Boolean{
        try {
            val orderedSteps = mindfulnesses.sortedBy { it.order }
            val index = orderedSteps.indexOfFirst { it.id == stepId }
            val meditations = allSteps.sortedBy { it.stepId }.groupBy { it.stepId }
            // A step id missing from the definitions counts as unlocked.
            if(index == -1){
                return true
            }
            else if(meditations[stepId] != null){
                // The step already has completed entities, so the rule is per meditation: the
                // first by order is open, and any other needs its predecessor among the completed
                // entities. For example, with A, B and C ordered 1, 2, 3, asking for C checks B.
                val orderedEntities = meditations[stepId]!!.sortedBy { it.mindfulnessId }
                val meditationIndexInStep =  orderedSteps[index].meditations.sortedBy { it.order }.indexOfFirst { it.id == meditationId }
                if(meditationIndexInStep == 0){
                    return true
                }
                // An unknown meditationId gives index -1 here, so this reads index -2, throws, and
                // the catch returns false.
                val entityMeditation = orderedSteps[index].meditations.sortedBy { it.order }[meditationIndexInStep-1]
                return allSteps.any { it.mindfulnessId == entityMeditation.id }
            }
            else if(index  >= 1) {
                val prevStep = orderedSteps[index - 1]
                if (meditations[prevStep.id] == null) {
                    return false
                } else {
                    if (meditations[prevStep.id]!!.size != prevStep.meditations.size)
                        return false
                }
            }
            // Reached for the first step, or when the previous step is complete. The first
            // meditation is open, and any other needs its own id among the completed entities.
            val meditationIndexInStep =  orderedSteps[index].meditations.sortedBy { it.order }.indexOfFirst { it.id == meditationId }
            return meditationIndexInStep == 0 || allSteps.indexOfFirst { it.mindfulnessId == meditationId } != -1
        }
        catch (ex: Exception){
            // Any exception is logged and treated as locked.
            timber.log.Timber.e(ex)
            return false
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    fun getFavoritesFlow(): Flow<List<FavoriteCalmsDto>>{
        // flatMapLatest cancels the inner database flows whenever a new locale or favorites list
        // arrives, so stale lookups stop emitting.
        return localeRepository.observeLocale().asFlow().flatMapLatest { locale ->
            personalDbDataSource.observeFavorites().flatMapLatest { favorites ->
                val calmsIds = mutableListOf<Int>()
                // Ids from every favorite are flattened into one query and may repeat. Calm
                // entries with no matching calm row are dropped by mapNotNull below.
                favorites.forEach { calmsIds.addAll(it.calms.map { it.calmId }) }
                calmDbDataSource.observeCalmsByIds(calmsIds, locale).map { calms ->
                    favorites.map { entity ->
                        FavoriteCalmsDto(
                            entity.entity,
                            entity.calms.mapNotNull { calmEntity ->
                                calms.firstOrNull { it.calmEntity.id == calmEntity.calmId }
                                    ?.let { FavoriteCalmDto(calmEntity, it) }
                            }
                        )
                    }
                }
            }
        }
    }

    suspend fun getFavoriteCount() = personalDbDataSource.countFavorites()

    fun getStepsFlow(stepId: Long): Flow<List<MindfulnessStepEntity>> = personalDbDataSource.observeSteps(stepId)

    suspend fun saveSession(name: String, sessionId: Long, mainPlayer: MusicPlayer, customPlayers: List<MusicPlayer>, parentId: Int = 0){
        val players = PlayerRoster(mainPlayer, customPlayers)
        // parentId defaults to 0 when the caller gives none.
        personalDbDataSource.insertFavorite(FavoriteMeditationEntity(parentId, name, sessionId, Calendar.getInstance()), players.toPlayerEntries())
    }

    suspend fun replaceSession(name: String, sessionId: Long, mainPlayer: MusicPlayer, customPlayers: List<MusicPlayer>, parentId: Int){
        val players = PlayerRoster(mainPlayer, customPlayers)
        // This makes the same insert call as saveSession, except that parentId must be given.
        personalDbDataSource.insertFavorite(FavoriteMeditationEntity(parentId, name, sessionId, Calendar.getInstance()), players.toPlayerEntries())
    }

    suspend fun deleteFavorite(favorite: FavoriteCalmsDto){
        // Deletion uses only the id of the favorite's entity. Its calm list is not read.
        personalDbDataSource.deleteFavoriteCalm(favorite.entity.id)
    }
}
