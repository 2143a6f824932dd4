package feelings.ui;

/** The feelings view model class name. */
public final class ViewModelNames {
	public static String viewModelClassName() {
		// Must equal the fully qualified name of the feelings view model class.
		return "calm.meditation.mindfulness.feelings" + ".FeelingsViewModel";
	}
}
