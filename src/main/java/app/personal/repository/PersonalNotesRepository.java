/*
 * Fulfils the notes contract by forwarding each method to a single CalmDao call and returning that
 * call's result unchanged, suspension marker included. The DAO method names differ from the
 * contract's names, so the pairings below define which DAO call backs each method.
 */
package app.personal.repository;

import app.meditation.dao.CalmDao;
import app.model.JournalEntry;
import app.model.NoteCalmEntity;
import app.model.NoteDto;
import app.model.NoteEntity;
import app.model.NoteQuote;

import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.flow.Flow;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class PersonalNotesRepository implements PersonalNotesDataSource {
    public final CalmDao dao;

    public PersonalNotesRepository(CalmDao personalNotesCoroutineDao) {
        Intrinsics.checkNotNullParameter(personalNotesCoroutineDao, "personalNotesCoroutineDao");
        this.dao = personalNotesCoroutineDao;
    }

    @Override
    public Object insertNotes(JournalEntry[] coroutines, Continuation $completion) {
        // Gives the DAO a fresh copy of the array, so later changes to the caller's array do not
        // reach it; a null array throws NullPointerException.
        return this.dao.insertCalmItems(Arrays.copyOf(coroutines, coroutines.length), $completion);
    }

    @Override
    public Flow<List<JournalEntry>> observeNotes() {
        return this.dao.observeCalms();
    }

    @Override
    public Flow<List<NoteDto>> observeTags() {
        // Tags come from the DAO's meditation-group stream.
        return this.dao.observeMeditationGroups();
    }

    @Override
    public Object insertNoteLink(NoteEntity link, Continuation<? super Long> $completion) {
        return this.dao.insertMeditationRecord(link, $completion);
    }

    @Override
    public Object insertNoteAttachment(NoteQuote attachment, Continuation<? super Long> $completion) {
        return this.dao.insertCalmRecord(attachment, $completion);
    }

    @Override
    public Flow<NoteDto> observeTagById(int tagId) {
        return this.dao.observeMeditation(tagId);
    }

    @Override
    public Object insertNoteReminder(NoteCalmEntity reminder, Continuation<? super Long> $completion) {
        // Reminders are stored through the DAO's meditation-group insert, and the resulting Long
        // is passed back as is.
        return this.dao.insertMeditationGroup(reminder, $completion);
    }
}
