package app.base;

import app.quabenix.PickerInjector;
import app.calms.CalmsViewInjector;
import app.core.CoreInjector;
import app.decor.SleepActivityInjector;
import app.decorations.DecorInjector;
import app.fenmevo.FenmeVoInjector;
import app.insertion.InsertionInjector;
import app.library.LibraryActivityInjector;
import app.main.MainActivityInjector;
import app.meditation.MeditationInjector;
import app.mindfulness.list.ActivityInjector;
import feelings.ui.FeelingsActivityInjector;
import app.more.model.MainMoreActivityInjector;
import app.notes.result.NotesActivityInjector;
import app.play.PlayInjector;
import app.rating.AppRatingInjector;
import app.stat.StatInjector;
import app.subscription.ui.SubscriptionActivityInjector;

/**
 * Gathers every app-level injector interface into one type. The application component exposes an
 * inject method only for the interfaces listed here, so adding or removing one changes which
 * activities and views it can inject.
 */
public abstract class ApplicationComponentBase implements
        DecorInjector,
        MeditationInjector,
        CoreInjector,
        LibraryActivityInjector,
        SleepActivityInjector,
        PlayInjector,
        CalmsViewInjector,
        PickerInjector,
        FenmeVoInjector,
        InsertionInjector,
        ActivityInjector,
        MainMoreActivityInjector,
        NotesActivityInjector,
        FeelingsActivityInjector,
        AppRatingInjector,
        MainActivityInjector,
        StatInjector,
        SubscriptionActivityInjector,
        dagger.hilt.android.components.ActivityComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.ActivityEntryPoint,
        dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
