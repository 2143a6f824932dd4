package app.stat;

import calm.meditation.mindfulness.ui.stat.StatActivity;

/**
 * The object from a() is cast to this type in inject().
 */
public interface StatActivityInjector {
    void injectStatActivity(StatActivity statActivity);
}
