/*
 * Declares storage operations for journal entries, note entities, note-calm groups and quotes. The
 * insert methods complete through a Continuation, while the observe methods return Flows of lists,
 * or of one NoteDto looked up by int id.
 */
package app.meditation.dao;

import app.model.JournalEntry;
import app.model.NoteCalmEntity;
import app.model.NoteDto;
import app.model.NoteEntity;
import app.model.NoteQuote;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface CalmDao {

    Object insertCalmItems(JournalEntry[] journalEntries, Continuation continuation);

    Flow<List<JournalEntry>> observeCalms();

    Flow<List<NoteDto>> observeMeditationGroups();

    Object insertMeditationRecord(NoteEntity dailyEntity, Continuation<? super Long> continuation);

    Object insertMeditationGroup(NoteCalmEntity meditationGroupEntity, Continuation<? super Long> continuation);

    Flow<NoteDto> observeMeditation(int id);

    Object insertCalmRecord(NoteQuote item, Continuation<? super Long> continuation);
}
