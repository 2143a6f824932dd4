/*
 * Contract that the injection component implements to fill in a MindfulnessActivity's
 * dependencies.
 */
package app.mindfulness.list;

import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity;

public interface ActivityInjector {
    void inject(MindfulnessActivity mindfulnessActivity);
}
