/*
 * Declares no members of its own; it gathers the listed injector interfaces together with Hilt's
 * activity component and its view-model and fragment-builder entry points.
 */
package app.base;

import app.decor.SleepActivityInjector;
import app.main.MainActivityInjector;
import app.mindfulness.list.ActivityInjector;
import feelings.ui.FeelingsActivityInjector;
import app.notes.result.NotesActivityInjector;
import app.rating.AppRatingInjector;
import app.stat.StatActivityInjector;
import app.subscription.ui.SubscriptionActivityInjector;

/**
 * A concrete generated subclass has to implement every abstract method declared across these
 * interfaces.
 */
public abstract class ApplicationComponentBase implements
        SleepActivityInjector,
        ActivityInjector,
        NotesActivityInjector,
        FeelingsActivityInjector,
        AppRatingInjector,
        MainActivityInjector,
        StatActivityInjector,
        SubscriptionActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
