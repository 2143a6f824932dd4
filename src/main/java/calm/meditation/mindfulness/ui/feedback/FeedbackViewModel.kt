/*
 * Turns a feelings search term into '#'-prefixed suggestions and saves notes through
 * NotesRepository. setSearchable feeds a state flow that is debounced and mapped, so only the
 * newest term's query completes. addNote strips the tag prefix and attaches the current music
 * session only when no quote is given.
 */
package calm.meditation.mindfulness.ui.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import calm.meditation.mindfulness.repositories.music.MusicRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.asFlow
import app.notes.NotesRepository
import optionals.orNull

@OptIn(ExperimentalCoroutinesApi::class)
class FeedbackViewModel(
    private val notesRepository: NotesRepository,
    private val musicRepository: MusicRepository
) : ViewModel() {

    /**
     * Holds the term without '#'; the initial empty value selects the plain feelings list.
     */
    private val searchable = MutableStateFlow("")

    /**
     * Typing "ca" then "cal" within 350 ms yields one query, for "cal"; a slower query still
     * running when a newer term arrives is cancelled by mapLatest.
     */
    @OptIn(FlowPreview::class)
    val suggestions = searchable
        .debounce(350)
        .mapLatest { searchable ->
            if (searchable.isNotEmpty()) {
                notesRepository.searchCalmEntities(searchable)
            } else {
                // An empty term takes one snapshot of the feelings results and does not follow
                // later changes.
                notesRepository.getFeelingsResults().first()
            }
        }
        .map { list -> list.map { search -> "#$search" } }

    suspend fun addNote(emotions: String, feelings: String, spinner: String, quoteId: Long?) {
        // Spinner text "#calm" is stored as "calm", while "calm" and "" pass through unchanged.
        // With a quoteId the last argument is null; without one it is the first session state the
        // music repository emits, or null if that optional is empty.
        notesRepository.insertNote(
            emotions,
            feelings,
            spinner.let { if (it.isNotEmpty() && it.first() == '#') it.substring(1, it.length) else it },
            null,
            quoteId,
            if (quoteId != null) null else
                musicRepository.sessionState.asFlow().first().orElse(null)
        )
    }

    fun setSearchable(searchable: String) {
        viewModelScope.launch {
            // Removes every '#', so "#a#b" becomes "ab"; StateFlow ignores a value equal to the
            // current one, so an unchanged term starts no new search.
            this@FeedbackViewModel.searchable.value = searchable.replace("#", "")
        }

    }
}
