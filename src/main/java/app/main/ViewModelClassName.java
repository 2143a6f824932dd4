package app.main;

/**
 * Fully qualified class name of MainActivityViewModel, used as its key.
 */
public final class ViewModelClassName {
  /**
   * This must equal the view model's real class name, or lookups fail.
   */
  public static String getViewModelClassName() {
    return "calm.meditation.mindfulness.ui.main.MainActivityViewModel";
  }
}
