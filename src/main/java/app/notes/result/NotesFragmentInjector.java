/*
 * Declares the injection entry point that HiltNotesFragment calls on its generated component to
 * inject a NotesFragment.
 */
package app.notes.result;

import calm.meditation.mindfulness.ui.notes.NotesFragment;

public interface NotesFragmentInjector {
  void injectFragment(NotesFragment notesFragment);
}
