/*
 * Forwards each PersonalDbDataSource member to one of the two sources under that source's own
 * name. Every other member of the two source interfaces goes straight through by Kotlin class
 * delegation. Nothing is cached or changed on the way, so each flow and write behaves as the
 * underlying source's does.
 */
package personaldb

import app.model.FavoriteDto
import app.model.JournalEntry
import app.model.MindfulnessStepEntity
import app.personal.repository.PersonalCoroutinesDataSource
import app.personal.repository.PersonalNotesDataSource
import kotlinx.coroutines.flow.Flow

/**
 * Joins the notes and the favourites/steps data sources of the personal database under the member
 * names of [PersonalDbDataSource].
 */
class PersonalDbDataSourceImpl(
    private val notes: PersonalNotesDataSource,
    private val coroutines: PersonalCoroutinesDataSource,
) : PersonalDbDataSource, PersonalNotesDataSource by notes, PersonalCoroutinesDataSource by coroutines {

    /**
     * The mood journal is read from the notes source, not from the favourites/steps one.
     */
    override fun getEntries(): Flow<List<JournalEntry>> = notes.observeNotes()

    override suspend fun insertEntries(entries: Array<JournalEntry>) {
        notes.insertNotes(entries)
    }

    override fun observeFavorites(): Flow<List<FavoriteDto>> = coroutines.observeFavoriteRows()

    override suspend fun deleteFavoriteCalm(id: Int) {
        coroutines.deleteFavoriteRow(id)
    }

    /**
     * Every step row, unlike observeSteps, which asks for one step id.
     */
    override fun allSteps(): Flow<List<MindfulnessStepEntity>> = coroutines.observeAllCoroutines()

    override fun observeSteps(stepId: Long): Flow<List<MindfulnessStepEntity>> =
        coroutines.observeStepRows(stepId)

    override suspend fun insertStep(step: MindfulnessStepEntity) {
        coroutines.insertStepRow(step)
    }
}
