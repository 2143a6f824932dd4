/*
 * BaseApplication.onCreate casts its generated component to this interface and calls inject on
 * itself.
 */
package app.base;

import calm.meditation.mindfulness.MeditationApplication;

public interface ApplicationInjector {
    void inject(MeditationApplication meditationApplication);
}
