/*
 * Declares the single injection entry point that HiltNotesActivity calls on its generated
 * component to inject a NotesActivity.
 */
package app.notes.result;

import calm.meditation.mindfulness.ui.notes.NotesActivity;

public interface NotesActivityInjector {
  void injectActivity(NotesActivity note);
}
