/*
 * Exposes as LiveData the note chosen through setNoteId, paired with the entity of that note's
 * first quote. A new id cancels the previous note observation, and each new note emission cancels
 * the previous quote observation.
 */
package calm.meditation.mindfulness.ui.notequote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulnesss.calmdb.entities.CalmQuoteEntity
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import app.model.NoteDto
import app.notes.NotesRepository
import quotes.QuotesRepository

class NoteQuoteViewModel

constructor(
    private val notesRepository: NotesRepository,
    private val quotesRepository: QuotesRepository
) : ViewModel() {

    // -1 means no note has been chosen, and the chain emits nothing until a real id is set.
    private val noteIdState = MutableStateFlow(-1)

    @ExperimentalCoroutinesApi
    val resultLiveData = noteIdState
        .flatMapLatest { id ->

            if (id != -1) {
                notesRepository.observeNote(id)
            } else {
                emptyFlow()
            }
        }
        .flatMapLatest { note ->

            if (note.quotes.isEmpty()) {
                // A note with no quotes emits nothing, so the LiveData keeps its last value.
                emptyFlow<Pair<NoteDto, CalmQuoteEntity>>()
            } else {

                // Only the first quote's id is observed.
                val id = note.quotes.first().quoteId.toInt()

                quotesRepository.observeQuote(id)
                    .map { note to it }
            }
        }
        .asLiveData(viewModelScope.coroutineContext)

    fun setNoteId(id: Int) {
        noteIdState.value = id
    }
}
