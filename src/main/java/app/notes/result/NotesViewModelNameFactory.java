package app.notes.result;

public final class NotesViewModelNameFactory implements kg.b_2<String> {
  /**
   * Static provider that passes the fixed class name through kg.d_2.d.
   */
  public static String provideViewModelClassName() {
    return kg.d_2.d(NotesViewModelName.getViewModelClassName());
  }
}
