package personaldb

import app.model.FavoriteDto
import app.model.JournalEntry
import app.model.MindfulnessStepEntity
import app.personal.repository.PersonalCoroutinesDataSource
import app.personal.repository.PersonalNotesDataSource
import kotlinx.coroutines.flow.Flow

/**
 * The one access point to the personal database: mood journal, notes, favourite mixes and
 * mindfulness steps. The notes and favourites/steps members come from the two data sources it
 * joins; the members below are the names the repositories and view models call.
 */
interface PersonalDbDataSource : PersonalNotesDataSource, PersonalCoroutinesDataSource {

    fun getEntries(): Flow<List<JournalEntry>>

    suspend fun insertEntries(entries: Array<JournalEntry>)

    fun observeFavorites(): Flow<List<FavoriteDto>>

    /** Deletes the favourite mix with this id; its sounds go with it. */
    suspend fun deleteFavoriteCalm(id: Int)

    fun allSteps(): Flow<List<MindfulnessStepEntity>>

    /** The completed meditations of one mindfulness step. */
    fun observeSteps(stepId: Long): Flow<List<MindfulnessStepEntity>>

    suspend fun insertStep(step: MindfulnessStepEntity)
}
