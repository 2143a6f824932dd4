/*
 * Declares no members of its own; it gathers the app's fragment injector interfaces with Hilt's
 * fragment component and fragment entry point, so one generated subclass implements all of their
 * methods.
 */
package app.base;

import app.talteren.Injector;
import app.decor.RecommendsFragmentInjector;
import app.meditation.MeditationInjector;
import app.more.model.MainMoreFragmentComponent;
import app.notes.result.NotesFragmentInjector;
import app.quabenix.PickerInjector;
import app.mood.feelings.MoodFragmentInjector;
import fenmevo.FenmeVoComponent;
import app.subscription.ui.ViewModelFragmentInjector;
import app.ui.Injectable;
import app.ui.research.ResearchFragmentInjector;

/**
 * Three interfaces share the simple name FragmentInjector, so each is written with its full
 * package name rather than imported.
 */
public abstract class FragmentComponentBase implements
        PickerInjector,
        Injector,
        RecommendsFragmentInjector,
        app.mindfulness.ui.FragmentInjector,
        Injectable,
        app.settings.tools.FragmentInjector,
        MainMoreFragmentComponent,
        NotesFragmentInjector,
        ResearchFragmentInjector,
        ViewModelFragmentInjector,
        app.subscription.ui.FragmentInjector,
        MeditationInjector,
        MoodFragmentInjector,
        FenmeVoComponent,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
