/*
 * Declares the single method that injects an AppRatingActivity's dependencies.
 */
package app.rating;

import calm.meditation.mindfulness.ui.rating.AppRatingActivity;

public interface AppRatingInjector {
    void inject(AppRatingActivity activity);
}
