/*
 * Wraps a loaded note as the only result variant.
 */
package app.notes.result

import app.model.NoteDto

sealed class NoteResult {
  data class Note(val note: NoteDto) : NoteResult()
}
