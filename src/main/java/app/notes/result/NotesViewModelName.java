/*
 * Supplies the fully qualified class name of the notes view model as a fixed string.
 */
package app.notes.result;

public final class NotesViewModelName {
  public static String getViewModelClassName() {
    return "calm.meditation.mindfulness.ui.notes.NotesViewModel";
  }
}
