/*
 * Turns the repository's note stream into LiveData of NoteResult.Note wrappers collected in
 * viewModelScope, and fetches a note's calm entities on demand.
 */
package calm.meditation.mindfulness.ui.notes

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import notes.Note as CalmEntity
import kotlinx.coroutines.flow.map
import app.model.NoteDto
import app.notes.NotesRepository
import app.notes.result.NoteResult
import repository.CalmRepository

class NotesViewModel(
    val notesRepository: NotesRepository,
    calmRepository: CalmRepository,
) : ViewModel() {
    private val notesLiveData: LiveData<List<NoteResult.Note>> = notesRepository.observeNotes()
        .map { it.map { dto -> NoteResult.Note(dto) } }
        .asLiveData(viewModelScope.coroutineContext)
    val notes = notesLiveData

    /**
     * Delegates to the repository; callers get an empty list when a note has no calm entities to
     * open.
     */
    suspend fun loadNoteItems(note: NoteDto): List<CalmEntity> {
        return notesRepository.getCalmEntities(note)
    }
}
