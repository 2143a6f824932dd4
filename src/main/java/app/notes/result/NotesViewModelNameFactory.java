package app.notes.result;

public final class NotesViewModelNameFactory implements dagger.internal.Factory<String> {
  @Override
  public String get() {
    return provideViewModelClassName();
  }

  /**
   * Static provider that passes the fixed class name through dagger.internal.Preconditions.checkNotNullFromProvides.
   */
  public static String provideViewModelClassName() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(NotesViewModelName.getViewModelClassName());
  }
}
