/*
 * Injection entry point that HiltActivity casts its generated component to; it receives the
 * activity.
 */
package app.decor;

import calm.meditation.mindfulness.recommends.MainSleepActivity;

public interface SleepActivityInjector {
    void injectSleepActivity(MainSleepActivity activity);
}
