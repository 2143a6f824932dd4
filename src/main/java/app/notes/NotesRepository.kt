/*
 * Stores and reads notes, combining a personal database with a locale-aware calm catalog. Note
 * reads pass straight through to the personal store. insertNote writes the note row first, then
 * uses its returned id to link an optional quote and one row per player in a music session.
 * Feelings, name searches and calm lookups use the locale from localeRepository, either as a
 * changing stream or a one-time value.
 */
package app.notes

import app.model.NoteCalmEntity
import app.model.NoteDto
import app.model.NoteEntity
import app.model.NoteQuote
import locale.LocaleRepository
import personaldb.PersonalDbDataSource
import calm.meditation.mindfulness.repositories.music.MusicSession
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.rx3.asFlow
import notes.Note as CalmItem
import java.util.Calendar
import calmdb.CalmDbDataSource

class NotesRepository constructor(
  private val personalDbDataSource: PersonalDbDataSource,
  private val calmDbDataSource: CalmDbDataSource,
  private val localeRepository: LocaleRepository
) {

  fun observeNotes() = personalDbDataSource.observeTags()

  fun observeNote(id: Int) = personalDbDataSource.observeTagById(id)

  suspend fun insertNote(
    emotions: String,
    text: String,
    feelings: String,
    ratingValue: Float?,
    quoteId: Long?,
    mediaSession: MusicSession?
  ) {
    // A null rating is stored as 0f, and the note is stamped with the current time.
    val note = NoteEntity(
      0, text, emotions,
      feelings, ratingValue ?: 0f, Calendar.getInstance()
    )

    val noteId: Long = personalDbDataSource.insertNoteLink(note)

    // A returned id of -1 is treated as a failed insert.
    if (noteId == -1L) {
      throw IllegalStateException("Can't insert new Note Row!!!")
    }

    if (quoteId != null) {
      val noteQuoteId: Long =
        personalDbDataSource.insertNoteAttachment(NoteQuote(0, quoteId, noteId))
      if (noteQuoteId == -1L) {
        throw IllegalStateException("Can't insert new Note Quote Row!!!")
      }
    }

    // Only the first emitted player list is read, giving one row per player with its own volume
    // and the session's shared position.
    mediaSession?.let { session ->
      session.playersSubject
        .asFlow()
        .first()
        .forEach {
          val calmId = it.dto.calmEntity.id
          val reminderId = personalDbDataSource.insertNoteReminder(
            NoteCalmEntity(
              0,
              calmId.toLong(),
              it.volume,
              noteId,
              session.position
            )
          )
          if (reminderId == -1L) {
            throw IllegalStateException("Can't insert new Note Calm Row!!!")
          }
        }
    }
  }

  @OptIn(ExperimentalCoroutinesApi::class)
  fun getFeelingsResults(): Flow<List<String>> = localeRepository.localeSubject.asFlow()
    .flatMapLatest { calmDbDataSource.observeFeelings(it) }

  suspend fun searchCalmEntities(query: String): List<String> =
    calmDbDataSource.searchCalmNames("%$query%", localeRepository.getLocaleTag())

  suspend fun getCalmEntities(note: NoteDto): List<CalmItem> {
    val locale = localeRepository.localeSubject.asFlow().first()
    val ids = note.calms.map { it.calmId.toInt() }
    return calmDbDataSource.getCalmDtos(ids, locale).mapNotNull {
      // Calms without a matching row in the note are skipped
      val noteCalm = note.calms.find { row -> row.calmId == it.calmEntity.id.toLong() } ?: return@mapNotNull null
      CalmItem(it, noteCalm.volume, noteCalm.duration)
    }
  }

}
