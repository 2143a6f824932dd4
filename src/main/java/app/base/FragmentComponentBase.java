package app.base;

import app.account.AccountFragmentInjector;
import app.talteren.TalteRenFragmentInjector;
import app.calms.CalmsFragmentInjector;
import app.challenges.ChallengesFragmentInjector;
import app.decor.RecommendsFragmentInjector;
import app.history.HistoryDetailsFragmentInjector;
import app.history.HistoryFragmentInjector;
import app.home.HomeFragmentInjector;
import app.journal.JournalFragmentInjector;
import app.lists.ListsFragmentInjector;
import app.mindfulness.ui.FragmentInjector;
import app.more.model.MainMoreFragmentComponent;
import app.notes.result.NotesFragmentInjector;
import app.onboarding.OnboardingFragmentInjector;
import app.picker.PickerFragmentInjector;
import app.player.InitialPlayerFragmentInjector;
import app.premium.PremiumFragmentInjector;
import app.progress.ProgressFragmentInjector;
import app.reminders.RemindersFragmentInjector;
import app.search.SearchFragmentInjector;
import app.settings.SettingsFragmentInjector;
import app.sleep.SleepFragmentInjector;
import app.sounds.SoundsFragmentInjector;
import app.subscription.ui.SubscriptionFragmentInjector;
import app.subscription.ui.ViewModelFragmentInjector;
import app.timer.TimerFragmentInjector;
import app.ui.UiFragmentInjector;
import app.ui.research.ResearchFragmentInjector;

/**
 * Gathers every fragment-level injector into one type, so one component serves all fragments. Only
 * fragments whose injector is listed here get an inject method from it. MainMoreFragmentComponent
 * is listed the same way, even though its name ends in Component, not Injector.
 */
public abstract class FragmentComponentBase implements
        PickerFragmentInjector,
        InitialPlayerFragmentInjector,
        ProgressFragmentInjector,
        TalteRenFragmentInjector,
        HomeFragmentInjector,
        SoundsFragmentInjector,
        ListsFragmentInjector,
        RecommendsFragmentInjector,
        CalmsFragmentInjector,
        SearchFragmentInjector,
        SleepFragmentInjector,
        FragmentInjector,
        UiFragmentInjector,
        TimerFragmentInjector,
        JournalFragmentInjector,
        OnboardingFragmentInjector,
        AccountFragmentInjector,
        SettingsFragmentInjector,
        MainMoreFragmentComponent,
        NotesFragmentInjector,
        RemindersFragmentInjector,
        ChallengesFragmentInjector,
        HistoryFragmentInjector,
        HistoryDetailsFragmentInjector,
        ResearchFragmentInjector,
        PremiumFragmentInjector,
        ViewModelFragmentInjector,
        SubscriptionFragmentInjector,
        dagger.hilt.android.components.FragmentComponent,
        dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
