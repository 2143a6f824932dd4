package feelings.ui;

import calm.meditation.mindfulness.feelings.FeelingsActivity;

/**
 * Implemented by the Hilt component; FeelingsActivityBase casts its generated component to this
 * type.
 */
public interface FeelingsActivityInjector {
	/**
	 * Injects the dependencies of the given activity.
	 */
	void injectActivity(FeelingsActivity feelingsActivity);
}
