package app.stat;

import calm.meditation.mindfulness.ui.stat.StatActivity;

/**
 * The object from generatedComponent() is cast to this type in inject().
 */
public interface StatActivityInjector {
    void injectStatActivity(StatActivity statActivity);
}
