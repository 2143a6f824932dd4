/*
 * Tests the personal database's data source directly under a plain Application, with each test
 * running its suspend calls inside runBlocking. Favourites, notes and mindfulness steps are
 * written through the insert methods. They are read back as the first emission of the observe
 * methods, which is the stored state at that moment.
 */
package personaldb

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.model.FavoriteCalmEntity
import app.model.FavoriteMeditationEntity
import app.model.MindfulnessStepEntity
import app.model.NoteCalmEntity
import app.model.NoteEntity
import app.model.NoteQuote
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonalDbGatewayTest {

    private val dataSource = PersonalDbGateway(ApplicationProvider.getApplicationContext<Context>()).dataSource

    @Test
    fun favouriteMixIsSavedReadBackReplacedAndDeleted() = runBlocking {
        dataSource.insertFavorite(
            FavoriteMeditationEntity(0, "Rain", 600_000L, Calendar.getInstance()),
            listOf(FavoriteCalmEntity(0, 3, 0.5f, 0L), FavoriteCalmEntity(0, 7, 1f, 0L))
        )
        // single() also asserts that exactly one favourite is stored.
        val saved = dataSource.observeFavorites().first().single()
        assertEquals("Rain", saved.entity.label)
        // The sounds are sorted by calm id because their stored order is not asserted: calms 3 and
        // 7 keep volumes 0.5 and 1.
        assertEquals(listOf(3 to 0.5f, 7 to 1f), saved.calms.map { it.calmId to it.volume }.sortedBy { it.first })
        assertEquals(1, dataSource.countFavorites())

        // Replaced as PersonalRepository.replaceSession does it: the same id, new sounds.
        dataSource.insertFavorite(
            FavoriteMeditationEntity(saved.entity.id, "Rain and wind", 300_000L, Calendar.getInstance()),
            listOf(FavoriteCalmEntity(0, 9, 0.25f, 0L))
        )
        // There is still one favourite with the old id, so the insert replaced the row instead of
        // adding one, and only calm 9 remains among its sounds.
        val replaced = dataSource.observeFavorites().first().single()
        assertEquals(saved.entity.id, replaced.entity.id)
        assertEquals("Rain and wind", replaced.entity.label)
        assertEquals(listOf(9), replaced.calms.map { it.calmId })

        // Deleting by the favourite's id is expected to empty both the observed list and the
        // count.
        dataSource.deleteFavoriteCalm(replaced.entity.id)
        assertTrue(dataSource.observeFavorites().first().isEmpty())
        assertEquals(0, dataSource.countFavorites())
    }

    @Test
    fun noteWithQuoteAndSoundsIsSavedAndReadBack() = runBlocking {
        // insertNoteLink returns the new note's id, which the quote and both sounds then carry as
        // their note reference.
        val noteId: Long = dataSource.insertNoteLink(NoteEntity(0, "Slept well", "joy", "calm", 4f, Calendar.getInstance()))
        dataSource.insertNoteAttachment(NoteQuote(0, 42L, noteId))
        dataSource.insertNoteReminder(NoteCalmEntity(0, 5L, 0.7f, noteId, 120_000L))
        dataSource.insertNoteReminder(NoteCalmEntity(0, 8L, 0.3f, noteId, 120_000L))

        // observeTagById takes an Int, hence toInt on the Long id.
        val note = dataSource.observeTagById(noteId.toInt()).first()
        assertEquals("Slept well", note.entity.text)
        assertEquals(listOf(42L), note.quotes.map { it.quoteId })
        assertEquals(listOf(5L to 0.7f, 8L to 0.3f), note.calms.map { it.calmId to it.volume }.sortedBy { it.first })
        // The list of all notes holds exactly this note, equal to the one read by id.
        assertEquals(listOf(note), dataSource.observeTags().first())
    }

    @Test
    fun mindfulnessStepsAreRecordedOncePerMeditationAndCounted() = runBlocking {
        dataSource.insertStep(MindfulnessStepEntity(0L, 1L, 10L, Calendar.getInstance()))
        dataSource.insertStep(MindfulnessStepEntity(0L, 1L, 11L, Calendar.getInstance()))
        dataSource.insertStep(MindfulnessStepEntity(0L, 2L, 20L, Calendar.getInstance()))
        // The same meditation done again stays one completion of its step.
        dataSource.insertStep(MindfulnessStepEntity(0L, 1L, 10L, Calendar.getInstance()))

        // Meditation 10 of step 1 was inserted twice, yet the count is 3, so the repeat added no
        // row.
        assertEquals(3, dataSource.allSteps().first().size)
        // Step 1 lists meditations 10 and 11, sorted because their order is not asserted.
        assertEquals(listOf(10L, 11L), dataSource.observeSteps(1L).first().map { it.mindfulnessId }.sorted())
    }
}
