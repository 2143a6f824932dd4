/*
 * Contract for journal and note storage: suspending inserts deliver their result through a
 * Continuation, and observe methods expose Flows.
 */
package app.personal.repository;

import app.model.JournalEntry;
import app.model.NoteCalmEntity;
import app.model.NoteDto;
import app.model.NoteEntity;
import app.model.NoteQuote;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;

public interface PersonalNotesDataSource {
    /**
     * Takes a raw Continuation, so this signature does not fix the completed value's type.
     */
    Object insertNotes(JournalEntry[] coroutines, Continuation $completion);

    Flow<List<JournalEntry>> observeNotes();

    Flow<List<NoteDto>> observeTags();

    Object insertNoteLink(NoteEntity link, Continuation<? super Long> $completion);

    Object insertNoteAttachment(NoteQuote attachment, Continuation<? super Long> $completion);

    Flow<NoteDto> observeTagById(int tagId);

    Object insertNoteReminder(NoteCalmEntity reminder, Continuation<? super Long> $completion);
}
