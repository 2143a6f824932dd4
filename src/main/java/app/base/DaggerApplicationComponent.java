/*
 * Builds and holds the app's object graph. Builder gathers four modules into a SingletonCImpl,
 * whose DoubleCheck-wrapped SwitchingProviders each create one app-wide object the first time it
 * is asked for, pulling their own dependencies from sibling providers along the way. Child scopes
 * hang from it in a fixed chain: the singleton hands out retained-component and service builders,
 * the retained component hands out activity builders, and the activity hands out fragment builders
 * and a view-model factory. That factory's ViewModelCImpl makes a new view model on every request,
 * wired only from singleton bindings. The application, the two receivers, MainActivity and the
 * music service get fields set through members-injector helpers; every other inject method leaves
 * its target untouched.
 */
package app.base;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.ads.AdsInitializer;
import app.billing.PurchaseGateway;
import app.common.AppInitializer;
import app.common.BaseTracker;
import app.common.ContentRepository;
import app.common.RefreshSignal;
import app.common.UserIdentity;
import app.data.media.NotificationHelper;
import app.data.media.ServiceMembersInjector;
import app.data.music.MediaSourceFactory;
import app.data.music.MusicCachingFactory;
import app.data.music.PlayerFactory;
import app.data.music.WrappedMediaSourceFactory;
import app.data.stats.BackStackClearer;
import app.data.stats.FeedbackUrlProvider;
import app.data.stats.PurchaseTracker;
import app.data.stats.SessionListenerRepository;
import app.data.subscription.DeathWatcher;
import app.data.sync.NotificationsRepository;
import app.data.sync.ReminderNotifier;
import app.decor.RecommendsViewModelKey;
import app.deeplink.DeepLinkParser;
import app.di.AnalyticsGatewayFactory;
import app.di.AnalyticsServiceFactory;
import app.di.AppModule;
import app.di.BackendRepositoryFactory;
import app.di.BackgroundMusicFactory;
import app.di.BillingFactory;
import app.di.CalmDaoFactory;
import app.di.CalmDbGatewayFactory;
import app.di.CalmDbModule;
import app.di.EventsClientFactory;
import app.di.PersonalDaoFactory;
import app.di.PersonalDbGatewayFactory;
import app.di.PersonalDbModule;
import app.di.ProfileSyncFactory;
import app.di.SessionFactory;
import app.links.BranchRepository;
import app.links.ShareContentFactory;
import app.main.MainActivityMembersInjector;
import app.main.ViewModelKeyProvider;
import app.meditation.MainMeditationFragment;
import app.meditation.MainMeditationViewModelKey;
import app.mindfulness.list.ViewModelNameResolver;
import app.mindfulness.ui.MainMindfulnessFragment;
import app.mindfulness.ui.MainMindfulnessViewModelKey;
import app.mood.feelings.FeelingsMoodFragment;
import app.mood.feelings.MoodViewModelKey;
import app.more.model.MainMoreViewModelKey;
import app.music.player.MusicPlayerFactory;
import app.notes.NotesRepository;
import app.notes.result.NotesViewModelNameFactory;
import app.notification.BootReceiverMembersInjector;
import app.notification.DailyReminderReceiverMembersInjector;
import app.rating.AppRatingViewModelKey;
import app.sharing.DeepLinkHandler;
import app.sharing.ShareLinkFactory;
import app.stat.StatViewModelKeyProvider;
import app.subscription.ui.SubscriptionFragment;
import app.subscription.ui.SubscriptionRoadmapFragment;
import app.subscription.ui.SubscriptionViewModelKey;
import app.talteren.MusicFragment;
import app.ui.MainMusicFragment;
import app.ui.research.ResearchDialogFragment;
import app.ui.research.ResearchRepository;
import app.ui.research.ResearchViewModelKey;
import backend.BackendApi;
import calm.meditation.mindfulness.MeditationApplication;
import calm.meditation.mindfulness.base.service.MusicForegroundService;
import calm.meditation.mindfulness.breath.BreathViewModel;
import calm.meditation.mindfulness.breath.picker.BreathMusicPickerViewModel;
import calm.meditation.mindfulness.feelings.FeelingsActivity;
import calm.meditation.mindfulness.feelings.FeelingsViewModel;
import calm.meditation.mindfulness.meditation.MainMeditationViewModel;
import calm.meditation.mindfulness.meditation.player.MeditationViewModel;
import calm.meditation.mindfulness.meditation.repo.MeditationNotificationController;
import calm.meditation.mindfulness.meditation.repo.MeditationPlayerFactory;
import calm.meditation.mindfulness.meditation.repo.MeditationSession;
import calm.meditation.mindfulness.mood.feelings.FeelingsMoodViewModel;
import calm.meditation.mindfulness.mood.list.MoodViewModel;
import calm.meditation.mindfulness.receivers.BootReceiver;
import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver;
import calm.meditation.mindfulness.recommends.MainRecommendsFragment;
import calm.meditation.mindfulness.recommends.MainRecommendsViewModel;
import calm.meditation.mindfulness.recommends.MainSleepActivity;
import calm.meditation.mindfulness.repositories.music.MusicNotification;
import calm.meditation.mindfulness.repositories.music.MusicRepository;
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver;
import calm.meditation.mindfulness.stress.StressViewModel;
import calm.meditation.mindfulness.stress.result.StressResultViewModel;
import calm.meditation.mindfulness.ui.cydenex.CydeNexViewModel;
import calm.meditation.mindfulness.ui.feedback.FeedbackViewModel;
import calm.meditation.mindfulness.ui.fenmevo.MeditationDurationViewModel;
import calm.meditation.mindfulness.ui.language.LanguageViewModel;
import calm.meditation.mindfulness.ui.main.MainActivity;
import calm.meditation.mindfulness.ui.main.MainActivityViewModel;
import calm.meditation.mindfulness.ui.main.custom.MainMusicViewModel;
import calm.meditation.mindfulness.ui.main.mindfulness.MainMindfulnessViewModel;
import calm.meditation.mindfulness.ui.main.more.MainMoreFragment;
import calm.meditation.mindfulness.ui.main.more.MainMoreViewModel;
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity;
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessViewModel;
import calm.meditation.mindfulness.ui.mpicker.SybeTorViewModel;
import calm.meditation.mindfulness.ui.notequote.NoteQuoteViewModel;
import calm.meditation.mindfulness.ui.notes.NotesActivity;
import calm.meditation.mindfulness.ui.notes.NotesFragment;
import calm.meditation.mindfulness.ui.notes.NotesViewModel;
import calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel;
import calm.meditation.mindfulness.ui.rating.AppRatingActivity;
import calm.meditation.mindfulness.ui.rating.AppRatingViewModel;
import calm.meditation.mindfulness.ui.research.ResearchViewModel;
import calm.meditation.mindfulness.ui.settings.SettingsViewModel;
import calm.meditation.mindfulness.ui.stat.StatActivity;
import calm.meditation.mindfulness.ui.stat.StatViewModel;
import calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteFragment;
import calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteViewModel;
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity;
import calm.meditation.mindfulness.ui.subscription.SubscriptionViewModel;
import calmdb.CalmDbDataSource;
import calmdb.CalmDbGateway;
import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.AppsFlyerSetup;
import com.elrono.show.repository.events.EventTracker;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import feelings.ui.ViewModelNameProvider;
import fenmevo.FenmeVoDialog;
import headphones.HeadphonesRepository;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;
import locale.LocaleRepository;
import music.BackgroundMusicManager;
import personaldb.PersonalDbDataSource;
import personaldb.PersonalDbGateway;
import playback.MusicState;
import playing.PlayingManager;
import profile.ProfileRepository;
import quabenix.QuabeNixDialog;
import quotes.QuotesRepository;
import repository.CalmRepository;

/**
 * The singleton component of the app, written the way Dagger 2.50 generates a Hilt component in
 * fast-init mode: SingletonCImpl (ViewComponentBase) creates the app's classes through the
 * modules and the SwitchingProvider, scoped bindings sit in DoubleCheck providers, and the
 * activity-retained, activity, fragment, view-model and service components are nested below it.
 */
public final class DaggerApplicationComponent {
  /**
   * Private so the class is never instantiated; it only holds the static builder() entry point and
   * the nested builder and component types.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a new Builder with no modules set, so the caller must at least supply the
   * context module before calling build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the singleton component. The setters can be called in any order, and
   * a second call for the same module replaces the first value.
   */
  public static final class Builder {
    /**
     * The one required module: build() never creates it on its own, and
     * SwitchingProvider.context() reads the application Context from it for every binding that
     * takes a Context.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * This field and the two database-module fields stay null until their setter is called;
     * build() fills each one that is still missing with a new default instance.
     */
    private AppModule appModule;

    private CalmDbModule calmDbModule;

    private PersonalDbModule personalDbModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
      // rejected at the setter rather than at build(); the other three setters behave the same
      // way.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder contextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder calmDbModule(CalmDbModule calmDbModule) {
      this.calmDbModule = Preconditions.checkNotNull(calmDbModule);
      return this;
    }

    public Builder personalDbModule(PersonalDbModule personalDbModule) {
      this.personalDbModule = Preconditions.checkNotNull(personalDbModule);
      return this;
    }

    /**
     * Steps run in order: default AppModule if missing, then the context-module check
     * (IllegalStateException if contextModule was never called), then default database modules.
     * Finally SingletonCImpl is constructed. Its constructor only wires providers, so no app
     * object exists yet. Example: builder().contextModule(m).build() yields a graph backed by m
     * plus new AppModule, CalmDbModule and PersonalDbModule instances.
     */
    public ViewComponentBase build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (calmDbModule == null) {
        this.calmDbModule = new CalmDbModule();
      }
      if (personalDbModule == null) {
        this.personalDbModule = new PersonalDbModule();
      }
      return new SingletonCImpl(appModule, applicationContextModule, calmDbModule, personalDbModule);
    }
  }

  /**
   * Builder for the activity-retained component. It carries the singleton so the new component can
   * resolve app-wide bindings, and it requires a SavedStateHandleHolder before build().
   */
  private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder fails here with NullPointerException; a holder that was never set fails in
      // build() instead.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public ActivityComponentBase build() {
      // Throws IllegalStateException if no holder was given. The result is typed as
      // ActivityComponentBase, which ActivityRetainedCImpl extends.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for one activity's component. It carries both parent components so the child can reach
   * singleton bindings and pass the retained component on to the view-model builder.
   */
  private static final class ActivityCBuilder implements ActivityComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public ApplicationComponentBase build() {
      // Without an activity, build() throws IllegalStateException. ActivityCImpl keeps the
      // activity so it can wrap it in the BackStackClearer given to MainActivity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component. It passes along all three ancestors, and FragmentCImpl
   * relies on activityCImpl to supply the view-model factory.
   */
  private static final class FragmentCBuilder implements FragmentComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public FragmentComponentBase build() {
      // The fragment must have been set, or build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a view-model component. ActivityCImpl.getHiltInternalFactoryFactory creates a new
   * one each time, and Hilt's view-model factory fills in the SavedStateHandle and
   * ViewModelLifecycle of the view model it is about to create.
   */
  private static final class ViewModelCBuilder implements ViewModelComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    /**
     * Both values are mandatory. The handle is checked first, so if both are missing the
     * IllegalStateException names SavedStateHandle.
     */
    @Override
    public ViewModelComponentBase build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component. Only the singleton is carried because services sit directly
   * under the application scope here, with no retained or activity parent.
   */
  private static final class ServiceCBuilder implements ServiceComponentBuilder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public ServiceComponentBase build() {
      // A missing service makes build() throw IllegalStateException before any ServiceCImpl is
      // made.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Fragment-scoped component. It owns no bindings of its own and depends on its ancestors for
   * everything it hands out.
   */
  private static final class FragmentCImpl extends FragmentComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * This and the following fragment inject methods, up to injectFragment(FenmeVoDialog), have
     * empty bodies. Calling any of them sets nothing on the fragment.
     */
    @Override
    public void inject(QuabeNixDialog fragment) {
    }

    @Override
    public void inject(MusicFragment fragment) {
    }

    @Override
    public void injectRecommendsFragment(MainRecommendsFragment fragment) {
    }

    @Override
    public void inject(MainMindfulnessFragment mainMindfulnessFragment) {
    }

    @Override
    public void inject(MainMusicFragment fragment) {
    }

    @Override
    public void injectFragment(MainFavouriteFragment favouriteFragment) {
    }

    @Override
    public void injectMainMoreFragment(MainMoreFragment mainMoreFragment) {
    }

    @Override
    public void injectFragment(NotesFragment notesFragment) {
    }

    @Override
    public void injectResearchDialogFragment(ResearchDialogFragment fragment) {
    }

    @Override
    public void injectViewModelFragment(SubscriptionRoadmapFragment subscriptionRoadmapFragment) {
    }

    @Override
    public void injectFragment(SubscriptionFragment subscriptionFragment) {
    }

    @Override
    public void inject(MainMeditationFragment fragment) {
    }

    @Override
    public void injectFragment(FeelingsMoodFragment fragment) {
    }

    @Override
    public void injectFragment(FenmeVoDialog dialog) {
    }

    /**
     * Delegates to the hosting activity's component. A fragment's view models are therefore built
     * from the same key set and the same retained component as the activity's. Each call still
     * yields a new factory object.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }
  }

  /**
   * Activity-scoped component. It keeps the Activity for activity-bound objects, and it is where
   * the view-model factory and the fragment builders come from.
   */
  private static final class ActivityCImpl extends ApplicationComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference set by a field initializer, which runs before the constructor body, so
     * fragmentComponentBuilder can pass it on.
     */
    private final ActivityCImpl activityCImpl = this;

    private final Activity activity;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Like the fragment methods, these activity inject methods set nothing. The one exception is
     * inject(MainActivity) below.
     */
    @Override
    public void injectSleepActivity(MainSleepActivity activity) {
    }

    @Override
    public void inject(MindfulnessActivity mindfulnessActivity) {
    }

    @Override
    public void injectActivity(NotesActivity note) {
    }

    @Override
    public void injectActivity(FeelingsActivity feelingsActivity) {
    }

    @Override
    public void inject(AppRatingActivity activity) {
    }

    @Override
    public void inject(MainActivity mainActivity) {
      // MainActivity is the only activity here that has a field set; the work is done in
      // injectMainActivity2.
      injectMainActivity2(mainActivity);
    }

    @Override
    public void injectStatActivity(StatActivity statActivity) {
    }

    @Override
    public void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new factory is made on every call. It is built from the 29-key set and a new
      // ViewModelCBuilder tied to this activity's retained component, so each view model it
      // creates gets its own ViewModelCImpl wired to the same singleton graph.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    public Set<String> getViewModelKeys() {
      // Lists the keys of the view models this graph can build; Hilt's view-model factory checks
      // this set to decide whether a requested view model is one it should create here. The set
      // must match the keys of ViewModelCImpl.getHiltViewModelMap one for one; both use the same
      // 29 expressions in the same order, and 29 is also the presize. Some keys come from helper
      // methods rather than Class.getName, so a new view model needs its key added in both places.
      return SetBuilder.<String>newSetBuilder(29).add(AppRatingViewModelKey.getKey()).add(ViewModelNameResolver.resolveViewModelName()).add(BreathViewModel.class.getName()).add(ViewModelKeyProvider.provide()).add(CydeNexViewModel.class.getName()).add(FeedbackViewModel.class.getName()).add(ViewModelNameProvider.getViewModelName()).add(MoodViewModelKey.getViewModelName()).add(LanguageViewModel.class.getName()).add(MainFavouriteViewModel.class.getName()).add(MainMeditationViewModelKey.getKey()).add(MainMindfulnessViewModelKey.getViewModelKey()).add(MainMoreViewModelKey.getKey()).add(MainMusicViewModel.class.getName()).add(RecommendsViewModelKey.getViewModelKey()).add(fenmevo.ViewModelNameProvider.getViewModelName()).add(app.quabenix.ViewModelKeyProvider.get()).add(MeditationViewModel.class.getName()).add(MoodViewModel.class.getName()).add(NoteQuoteViewModel.class.getName()).add(NotesViewModelNameFactory.provideViewModelClassName()).add(OnboardingViewModel.class.getName()).add(ResearchViewModelKey.getKey()).add(SettingsViewModel.class.getName()).add(StatViewModelKeyProvider.getViewModelKey()).add(StressResultViewModel.class.getName()).add(StressViewModel.class.getName()).add(SubscriptionViewModelKey.getViewModelKey()).add(SybeTorViewModel.class.getName()).build();
    }

    /**
     * Each call makes a new fragment builder carrying this activity component, so every fragment
     * gets its own FragmentCImpl under the same activity.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Makes a new BackStackClearer around this component's Activity on every injection. It is not
     * scoped, so injecting the same activity twice replaces the field with a second instance. The
     * instance is returned to fit the members-injector pattern; inject(MainActivity) ignores the
     * return value.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivityMembersInjector.injectNavigationRepository(instance, new BackStackClearer(activity));
      return instance;
    }
  }

  /**
   * Per-view-model component; Hilt builds one each time it creates a view model, through
   * ViewModelCBuilder. Its providers are plain SwitchingProviders without DoubleCheck, so every
   * get() constructs a new view model, while the dependencies come from the singleton's cached
   * providers.
   */
  private static final class ViewModelCImpl extends ViewModelComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self reference set before the constructor body runs, so initialize can hand it to every
     * SwitchingProvider.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below gets, in initialize, a SwitchingProvider whose id picks the
     * matching case in SwitchingProvider.get. The field, its id and its key in getHiltViewModelMap
     * must stay aligned.
     */
    private Provider<AppRatingViewModel> appRatingViewModelProvider;

    private Provider<MindfulnessViewModel> mindfulnessViewModelProvider;

    private Provider<BreathViewModel> breathViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<CydeNexViewModel> cydeNexViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<FeelingsViewModel> feelingsViewModelProvider;

    private Provider<FeelingsMoodViewModel> feelingsMoodViewModelProvider;

    private Provider<LanguageViewModel> languageViewModelProvider;

    private Provider<MainFavouriteViewModel> mainFavouriteViewModelProvider;

    private Provider<MainMeditationViewModel> mainMeditationViewModelProvider;

    private Provider<MainMindfulnessViewModel> mainMindfulnessViewModelProvider;

    private Provider<MainMoreViewModel> mainMoreViewModelProvider;

    private Provider<MainMusicViewModel> mainMusicViewModelProvider;

    private Provider<MainRecommendsViewModel> mainRecommendsViewModelProvider;

    private Provider<MeditationDurationViewModel> meditationDurationViewModelProvider;

    private Provider<BreathMusicPickerViewModel> breathMusicPickerViewModelProvider;

    private Provider<MeditationViewModel> meditationViewModelProvider;

    private Provider<MoodViewModel> moodViewModelProvider;

    private Provider<NoteQuoteViewModel> noteQuoteViewModelProvider;

    private Provider<NotesViewModel> notesViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<ResearchViewModel> researchViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<StatViewModel> statViewModelProvider;

    private Provider<StressResultViewModel> stressResultViewModelProvider;

    private Provider<StressViewModel> stressViewModelProvider;

    private Provider<SubscriptionViewModel> subscriptionViewModelProvider;

    private Provider<SybeTorViewModel> sybeTorViewModelProvider;

    /**
     * The parent references must be stored before initialize runs: the providers created there
     * copy singletonCImpl and activityRetainedCImpl from these fields when they are constructed,
     * and would hold null otherwise.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Only wires providers; no view model is built here. Ids 0 through 28 follow field order, one
     * per view model. Nothing caches the result, so two get() calls on one field give two distinct
     * view models.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam, final ViewModelLifecycle viewModelLifecycleParam) {
      this.appRatingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.mindfulnessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.breathViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.cydeNexViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.feelingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.feelingsMoodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.languageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.mainFavouriteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.mainMeditationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.mainMindfulnessViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.mainMoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.mainMusicViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.mainRecommendsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.meditationDurationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.breathMusicPickerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.meditationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.moodViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.noteQuoteViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.notesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.onboardingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.researchViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.statViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.stressResultViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.stressViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.subscriptionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.sybeTorViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    @Override
    public Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Maps each key to its provider; Hilt looks up the requested key here and calls get() on the
      // match. The raw Provider casts let each typed provider be stored under the shared
      // Provider<ViewModel> value type. Example: the key StressViewModel.class.getName() finds
      // stressViewModelProvider (id 26), whose get() builds a StressViewModel from the content
      // repository and the event client.
      return MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(29).put(AppRatingViewModelKey.getKey(), ((Provider) appRatingViewModelProvider)).put(ViewModelNameResolver.resolveViewModelName(), ((Provider) mindfulnessViewModelProvider)).put(BreathViewModel.class.getName(), ((Provider) breathViewModelProvider)).put(ViewModelKeyProvider.provide(), ((Provider) mainActivityViewModelProvider)).put(CydeNexViewModel.class.getName(), ((Provider) cydeNexViewModelProvider)).put(FeedbackViewModel.class.getName(), ((Provider) feedbackViewModelProvider)).put(ViewModelNameProvider.getViewModelName(), ((Provider) feelingsViewModelProvider)).put(MoodViewModelKey.getViewModelName(), ((Provider) feelingsMoodViewModelProvider)).put(LanguageViewModel.class.getName(), ((Provider) languageViewModelProvider)).put(MainFavouriteViewModel.class.getName(), ((Provider) mainFavouriteViewModelProvider)).put(MainMeditationViewModelKey.getKey(), ((Provider) mainMeditationViewModelProvider)).put(MainMindfulnessViewModelKey.getViewModelKey(), ((Provider) mainMindfulnessViewModelProvider)).put(MainMoreViewModelKey.getKey(), ((Provider) mainMoreViewModelProvider)).put(MainMusicViewModel.class.getName(), ((Provider) mainMusicViewModelProvider)).put(RecommendsViewModelKey.getViewModelKey(), ((Provider) mainRecommendsViewModelProvider)).put(fenmevo.ViewModelNameProvider.getViewModelName(), ((Provider) meditationDurationViewModelProvider)).put(app.quabenix.ViewModelKeyProvider.get(), ((Provider) breathMusicPickerViewModelProvider)).put(MeditationViewModel.class.getName(), ((Provider) meditationViewModelProvider)).put(MoodViewModel.class.getName(), ((Provider) moodViewModelProvider)).put(NoteQuoteViewModel.class.getName(), ((Provider) noteQuoteViewModelProvider)).put(NotesViewModelNameFactory.provideViewModelClassName(), ((Provider) notesViewModelProvider)).put(OnboardingViewModel.class.getName(), ((Provider) onboardingViewModelProvider)).put(ResearchViewModelKey.getKey(), ((Provider) researchViewModelProvider)).put(SettingsViewModel.class.getName(), ((Provider) settingsViewModelProvider)).put(StatViewModelKeyProvider.getViewModelKey(), ((Provider) statViewModelProvider)).put(StressResultViewModel.class.getName(), ((Provider) stressResultViewModelProvider)).put(StressViewModel.class.getName(), ((Provider) stressViewModelProvider)).put(SubscriptionViewModelKey.getViewModelKey(), ((Provider) subscriptionViewModelProvider)).put(SybeTorViewModel.class.getName(), ((Provider) sybeTorViewModelProvider)).build();
    }

    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
      // Nothing here is built by assisted injection, so the assisted map is empty on every call.
      return Collections.<String, Object>emptyMap();
    }

    /**
     * One class serves all 29 view-model bindings: the int id chooses which constructor to call,
     * so no separate provider class exists per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Every case reads only singletonCImpl's cached providers, so view models made in
        // different activities still share the same repositories. For example, cases 1, 3 and 17
        // all receive the one RefreshSignal instance.
        switch (id) {
          case 0: // calm.meditation.mindfulness.ui.rating.AppRatingViewModel
          // The first AppRatingViewModel in the process also forces creation of
          // FeedbackUrlProvider (which first creates LocaleRepository) and ProfileRepository.
          // Later requests reuse those cached objects.
          return (T) new AppRatingViewModel(singletonCImpl.feedbackUrlProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 1: // calm.meditation.mindfulness.ui.mindfulness.MindfulnessViewModel
          // Receives both the personal repository and the personal DAO. Singleton case 34 builds
          // that repository from providePersonalDaoProvider, so both arguments rest on one
          // PersonalDbDataSource instance.
          return (T) new MindfulnessViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.personalRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.refreshSignalProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.providePersonalDaoProvider.get());

          case 2: // calm.meditation.mindfulness.breath.BreathViewModel
          // Gets the shared MusicState, the same instance given to MusicPlayerFactory,
          // MeditationPlayerFactory and PlayingManager, so breath playback and those objects hold
          // one state object.
          return (T) new BreathViewModel(singletonCImpl.mediaSourceFactoryProvider.get(), singletonCImpl.playerFactoryProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.musicStateProvider.get());

          case 3: // calm.meditation.mindfulness.ui.main.MainActivityViewModel
          // The widest view model, with twelve dependencies. Its first creation can pull in most
          // of the singleton graph, including MusicRepository (singleton case 29), whose chain
          // builds the player factories, notifications, headphones repository and background music
          // manager.
          return (T) new MainActivityViewModel(singletonCImpl.musicRepositoryProvider.get(), singletonCImpl.branchRepositoryProvider.get(), singletonCImpl.deepLinkParserProvider.get(), singletonCImpl.calmRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.feedbackUrlProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.userIdentityProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.refreshSignalProvider.get(), singletonCImpl.researchRepositoryProvider.get());

          case 4: // calm.meditation.mindfulness.ui.cydenex.CydeNexViewModel
          return (T) new CydeNexViewModel(singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.personalRepositoryProvider.get(), singletonCImpl.musicRepositoryProvider.get());

          case 5: // calm.meditation.mindfulness.ui.feedback.FeedbackViewModel
          return (T) new FeedbackViewModel(singletonCImpl.notesRepositoryProvider.get(), singletonCImpl.musicRepositoryProvider.get());

          case 6: // calm.meditation.mindfulness.feelings.FeelingsViewModel
          return (T) new FeelingsViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 7: // calm.meditation.mindfulness.mood.feelings.FeelingsMoodViewModel
          // Takes no dependencies, so nothing in the singleton graph is touched; case 15 is the
          // same.
          return (T) new FeelingsMoodViewModel();

          case 8: // calm.meditation.mindfulness.ui.language.LanguageViewModel
          return (T) new LanguageViewModel(singletonCImpl.localeRepositoryProvider.get());

          case 9: // calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteViewModel
          return (T) new MainFavouriteViewModel(singletonCImpl.personalRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 10: // calm.meditation.mindfulness.meditation.MainMeditationViewModel
          return (T) new MainMeditationViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 11: // calm.meditation.mindfulness.ui.main.mindfulness.MainMindfulnessViewModel
          return (T) new MainMindfulnessViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.providePersonalDaoProvider.get(), singletonCImpl.personalRepositoryProvider.get());

          case 12: // calm.meditation.mindfulness.ui.main.more.MainMoreViewModel
          return (T) new MainMoreViewModel(singletonCImpl.profileRepositoryProvider.get());

          case 13: // calm.meditation.mindfulness.ui.main.custom.MainMusicViewModel
          return (T) new MainMusicViewModel(singletonCImpl.calmRepositoryProvider.get(), singletonCImpl.musicRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 14: // calm.meditation.mindfulness.recommends.MainRecommendsViewModel
          return (T) new MainRecommendsViewModel(singletonCImpl.provideAnalyticsServiceProvider.get());

          case 15: // calm.meditation.mindfulness.ui.fenmevo.MeditationDurationViewModel
          return (T) new MeditationDurationViewModel();

          case 16: // calm.meditation.mindfulness.breath.picker.BreathMusicPickerViewModel
          return (T) new BreathMusicPickerViewModel(singletonCImpl.calmRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get());

          case 17: // calm.meditation.mindfulness.meditation.player.MeditationViewModel
          // MeditationSession is singleton-scoped. Every MeditationViewModel therefore works
          // against the same session object, which outlives any one view model.
          return (T) new MeditationViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.meditationSessionProvider.get(), singletonCImpl.refreshSignalProvider.get());

          case 18: // calm.meditation.mindfulness.mood.list.MoodViewModel
          // moodRepositoryProvider supplies app.data.mood.PersonalRepository, a different type
          // from the repositories.personal.PersonalRepository used in cases 1, 4, 9 and 11,
          // although both are built on the same personal DAO.
          return (T) new MoodViewModel(singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.moodRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 19: // calm.meditation.mindfulness.ui.notequote.NoteQuoteViewModel
          // Combines notes from the personal and calm data sources (singleton case 42) with quotes
          // read through the calm gateway (singleton case 43).
          return (T) new NoteQuoteViewModel(singletonCImpl.notesRepositoryProvider.get(), singletonCImpl.quotesRepositoryProvider.get());

          case 20: // calm.meditation.mindfulness.ui.notes.NotesViewModel
          return (T) new NotesViewModel(singletonCImpl.notesRepositoryProvider.get(), singletonCImpl.calmRepositoryProvider.get());

          case 21: // calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel
          return (T) new OnboardingViewModel(singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 22: // calm.meditation.mindfulness.ui.research.ResearchViewModel
          return (T) new ResearchViewModel(singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.researchRepositoryProvider.get());

          case 23: // calm.meditation.mindfulness.ui.settings.SettingsViewModel
          return (T) new SettingsViewModel(singletonCImpl.profileRepositoryProvider.get());

          case 24: // calm.meditation.mindfulness.ui.stat.StatViewModel
          return (T) new StatViewModel(singletonCImpl.provideAnalyticsServiceProvider.get());

          case 25: // calm.meditation.mindfulness.stress.result.StressResultViewModel
          return (T) new StressResultViewModel(singletonCImpl.contentRepositoryProvider.get());

          case 26: // calm.meditation.mindfulness.stress.StressViewModel
          return (T) new StressViewModel(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get());

          case 27: // calm.meditation.mindfulness.ui.subscription.SubscriptionViewModel
          return (T) new SubscriptionViewModel(singletonCImpl.provideBillingProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 28: // calm.meditation.mindfulness.ui.mpicker.SybeTorViewModel
          return (T) new SybeTorViewModel(singletonCImpl.calmRepositoryProvider.get(), singletonCImpl.provideBillingProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          // Reached only for an id outside 0 to 28, which initialize never assigns. Adding a view
          // model needs a new field, id, case and key entries in both key collections.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Activity-retained component. Under Hilt it survives configuration changes of its activity; it
   * keeps one ActivityRetainedLifecycle and hands out activity builders.
   */
  private static final class ActivityRetainedCImpl extends ActivityComponentBase {
    private final SingletonCImpl singletonCImpl;

    /**
     * Self reference initialized before the constructor body, so initialize and
     * activityComponentBuilder can pass this component on.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl, SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck caches the first lifecycle object, so every getActivityRetainedLifecycle call
      // on this component returns the same instance. Another retained component gets its own.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity creation gets a new builder bound to this retained component, so activities
      // recreated under one retained scope share its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-switch scheme as the other providers, with a single binding at id 0.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The lifecycle comes from Hilt's own module factory, with no input from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component. It keeps only the singleton because the one service binding it sets comes
   * from there.
   */
  private static final class ServiceCImpl extends ServiceComponentBase {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectService(MusicForegroundService unsafeStub) {
      // Delegates to injectMusicForegroundService2, which sets the service's notification helper.
      injectMusicForegroundService2(unsafeStub);
    }

    private MusicForegroundService injectMusicForegroundService2(MusicForegroundService instance) {
      // Passes the singleton NotificationHelper, so the foreground service shares one instance
      // with MusicNotification (case 27) and MeditationNotificationController (case 45).
      ServiceMembersInjector.injectNotificationHelper(instance, singletonCImpl.notificationHelperProvider.get());
      return instance;
    }
  }

  /**
   * Application-wide component. It holds the modules and one DoubleCheck provider per binding, so
   * each of its 47 bindings is created at most once for the life of this component. It also
   * exposes the injection entry points for the application and the two receivers, plus the
   * builders for the retained and service components.
   */
  private static final class SingletonCImpl extends ViewComponentBase {
    private final ApplicationContextModule applicationContextModule;

    private final AppModule appModule;

    private final CalmDbModule calmDbModule;

    private final PersonalDbModule personalDbModule;

    /**
     * Self reference set by a field initializer before the constructor body, so initialize can
     * give it to each SwitchingProvider.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Every provider field below is assigned in initialize. Its SwitchingProvider id picks the
     * case in SwitchingProvider.get that builds the value.
     */
    private Provider<AdsInitializer> adsInitializerProvider;

    private Provider<EventTracker> provideAnalyticsGatewayProvider;

    private Provider<ApplicationStateObserver> applicationStateObserverProvider;

    private Provider<AppInitializer> appInitializerProvider;

    /**
     * Holds the DeathWatcher binding, made by SessionFactory in case 4; it feeds
     * MeditationApplication and BaseTracker.
     */
    private Provider<DeathWatcher> provideSessionProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<LocaleRepository> localeRepositoryProvider;

    /**
     * Holds the NotificationsRepository made by ProfileSyncFactory (case 7). Both
     * MeditationApplication and BootReceiver are injected with it, so they share one instance.
     */
    private Provider<NotificationsRepository> provideProfileSyncProvider;

    /**
     * Holds the BackendApi from EventsClientFactory. Among the bindings here, only
     * ContentRepository (case 9) takes it.
     */
    private Provider<BackendApi> provideEventsClientProvider;

    private Provider<ContentRepository> contentRepositoryProvider;

    /**
     * Holds the AbstractEventClient built from the EventTracker in
     * provideAnalyticsGatewayProvider, so creating it always creates or reuses that tracker first.
     */
    private Provider<AbstractEventClient> provideAnalyticsServiceProvider;

    private Provider<PurchaseTracker> purchaseTrackerProvider;

    private Provider<PurchaseGateway> provideBillingProvider;

    private Provider<MusicState> musicStateProvider;

    private Provider<PlayerFactory> playerFactoryProvider;

    private Provider<MusicCachingFactory> musicCachingFactoryProvider;

    private Provider<WrappedMediaSourceFactory> wrappedMediaSourceFactoryProvider;

    private Provider<MediaSourceFactory> mediaSourceFactoryProvider;

    private Provider<CalmDbGateway> provideCalmDbGatewayProvider;

    private Provider<CalmDbDataSource> provideCalmDaoProvider;

    private Provider<PersonalDbGateway> providePersonalDbGatewayProvider;

    private Provider<PersonalDbDataSource> providePersonalDaoProvider;

    private Provider<CalmRepository> calmRepositoryProvider;

    private Provider<BackgroundMusicManager> backgroundMusicManagerProvider;

    private Provider<PlayingManager> provideBackgroundMusicProvider;

    private Provider<MusicPlayerFactory> musicPlayerFactoryProvider;

    private Provider<NotificationHelper> notificationHelperProvider;

    private Provider<MusicNotification> musicNotificationProvider;

    private Provider<HeadphonesRepository> headphonesRepositoryProvider;

    private Provider<MusicRepository> musicRepositoryProvider;

    private Provider<SessionListenerRepository> sessionListenerRepositoryProvider;

    private Provider<BaseTracker> provideBackendRepositoryProvider;

    private Provider<ReminderNotifier> reminderNotifierProvider;

    private Provider<FeedbackUrlProvider> feedbackUrlProvider;

    /**
     * Two distinct PersonalRepository types exist: this one (case 34) reads both databases plus
     * locale, while moodRepositoryProvider (case 35) wraps only the personal DAO.
     */
    private Provider<repositories.personal.PersonalRepository> personalRepositoryProvider;

    private Provider<app.data.mood.PersonalRepository> moodRepositoryProvider;

    private Provider<RefreshSignal> refreshSignalProvider;

    private Provider<ShareContentFactory> shareContentFactoryProvider;

    private Provider<BranchRepository> branchRepositoryProvider;

    private Provider<DeepLinkParser> deepLinkParserProvider;

    private Provider<UserIdentity> userIdentityProvider;

    private Provider<ResearchRepository> researchRepositoryProvider;

    private Provider<NotesRepository> notesRepositoryProvider;

    private Provider<QuotesRepository> quotesRepositoryProvider;

    private Provider<MeditationPlayerFactory> meditationPlayerFactoryProvider;

    private Provider<MeditationNotificationController> meditationNotificationControllerProvider;

    private Provider<MeditationSession> meditationSessionProvider;


    /**
     * Modules are stored before initialize so that context() and the factory calls in
     * SwitchingProvider can read them later. Construction itself creates no app objects.
     */
    private SingletonCImpl(AppModule appModuleParam, ApplicationContextModule applicationContextModuleParam, CalmDbModule calmDbModuleParam, PersonalDbModule personalDbModuleParam) {
      this.appModule = appModuleParam;
      this.applicationContextModule = applicationContextModuleParam;
      this.calmDbModule = calmDbModuleParam;
      this.personalDbModule = personalDbModuleParam;
      initialize(appModuleParam, applicationContextModuleParam, calmDbModuleParam, personalDbModuleParam);

    }

    /**
     * Assigns providers for ids 0 to 46 in order. The order carries no dependency, because each
     * provider reads sibling fields only inside get(). What matters is that no get() runs before
     * initialize returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ApplicationContextModule applicationContextModuleParam, final CalmDbModule calmDbModuleParam, final PersonalDbModule personalDbModuleParam) {
      this.adsInitializerProvider = DoubleCheck.provider(new SwitchingProvider<AdsInitializer>(singletonCImpl, 0));
      this.provideAnalyticsGatewayProvider = DoubleCheck.provider(new SwitchingProvider<EventTracker>(singletonCImpl, 1));
      this.applicationStateObserverProvider = DoubleCheck.provider(new SwitchingProvider<ApplicationStateObserver>(singletonCImpl, 2));
      this.appInitializerProvider = DoubleCheck.provider(new SwitchingProvider<AppInitializer>(singletonCImpl, 3));
      this.provideSessionProvider = DoubleCheck.provider(new SwitchingProvider<DeathWatcher>(singletonCImpl, 4));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 5));
      this.localeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LocaleRepository>(singletonCImpl, 6));
      this.provideProfileSyncProvider = DoubleCheck.provider(new SwitchingProvider<NotificationsRepository>(singletonCImpl, 7));
      this.provideEventsClientProvider = DoubleCheck.provider(new SwitchingProvider<BackendApi>(singletonCImpl, 8));
      this.contentRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ContentRepository>(singletonCImpl, 9));
      this.provideAnalyticsServiceProvider = DoubleCheck.provider(new SwitchingProvider<AbstractEventClient>(singletonCImpl, 10));
      this.purchaseTrackerProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseTracker>(singletonCImpl, 11));
      this.provideBillingProvider = DoubleCheck.provider(new SwitchingProvider<PurchaseGateway>(singletonCImpl, 12));
      this.musicStateProvider = DoubleCheck.provider(new SwitchingProvider<MusicState>(singletonCImpl, 13));
      this.playerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayerFactory>(singletonCImpl, 14));
      this.musicCachingFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MusicCachingFactory>(singletonCImpl, 15));
      this.wrappedMediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<WrappedMediaSourceFactory>(singletonCImpl, 16));
      this.mediaSourceFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MediaSourceFactory>(singletonCImpl, 17));
      this.provideCalmDbGatewayProvider = DoubleCheck.provider(new SwitchingProvider<CalmDbGateway>(singletonCImpl, 18));
      this.provideCalmDaoProvider = DoubleCheck.provider(new SwitchingProvider<CalmDbDataSource>(singletonCImpl, 19));
      this.providePersonalDbGatewayProvider = DoubleCheck.provider(new SwitchingProvider<PersonalDbGateway>(singletonCImpl, 20));
      this.providePersonalDaoProvider = DoubleCheck.provider(new SwitchingProvider<PersonalDbDataSource>(singletonCImpl, 21));
      this.calmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CalmRepository>(singletonCImpl, 22));
      this.backgroundMusicManagerProvider = DoubleCheck.provider(new SwitchingProvider<BackgroundMusicManager>(singletonCImpl, 23));
      this.provideBackgroundMusicProvider = DoubleCheck.provider(new SwitchingProvider<PlayingManager>(singletonCImpl, 24));
      this.musicPlayerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MusicPlayerFactory>(singletonCImpl, 25));
      this.notificationHelperProvider = DoubleCheck.provider(new SwitchingProvider<NotificationHelper>(singletonCImpl, 26));
      this.musicNotificationProvider = DoubleCheck.provider(new SwitchingProvider<MusicNotification>(singletonCImpl, 27));
      this.headphonesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<HeadphonesRepository>(singletonCImpl, 28));
      this.musicRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MusicRepository>(singletonCImpl, 29));
      this.sessionListenerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SessionListenerRepository>(singletonCImpl, 30));
      this.provideBackendRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BaseTracker>(singletonCImpl, 31));
      this.reminderNotifierProvider = DoubleCheck.provider(new SwitchingProvider<ReminderNotifier>(singletonCImpl, 32));
      this.feedbackUrlProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackUrlProvider>(singletonCImpl, 33));
      this.personalRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<repositories.personal.PersonalRepository>(singletonCImpl, 34));
      this.moodRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<app.data.mood.PersonalRepository>(singletonCImpl, 35));
      this.refreshSignalProvider = DoubleCheck.provider(new SwitchingProvider<RefreshSignal>(singletonCImpl, 36));
      this.shareContentFactoryProvider = DoubleCheck.provider(new SwitchingProvider<ShareContentFactory>(singletonCImpl, 37));
      this.branchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BranchRepository>(singletonCImpl, 38));
      this.deepLinkParserProvider = DoubleCheck.provider(new SwitchingProvider<DeepLinkParser>(singletonCImpl, 39));
      this.userIdentityProvider = DoubleCheck.provider(new SwitchingProvider<UserIdentity>(singletonCImpl, 40));
      this.researchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ResearchRepository>(singletonCImpl, 41));
      this.notesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NotesRepository>(singletonCImpl, 42));
      this.quotesRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<QuotesRepository>(singletonCImpl, 43));
      this.meditationPlayerFactoryProvider = DoubleCheck.provider(new SwitchingProvider<MeditationPlayerFactory>(singletonCImpl, 44));
      this.meditationNotificationControllerProvider = DoubleCheck.provider(new SwitchingProvider<MeditationNotificationController>(singletonCImpl, 45));
      this.meditationSessionProvider = DoubleCheck.provider(new SwitchingProvider<MeditationSession>(singletonCImpl, 46));
    }

    /**
     * Injects the application; injectMeditationApplication2 shows which singletons are created at
     * that moment.
     */
    @Override
    public void inject(MeditationApplication meditationApplication) {
      injectMeditationApplication2(meditationApplication);
    }

    @Override
    public BaseTracker tracker() {
      // Returns the cached BaseTracker. The first call builds it through BackendRepositoryFactory
      // from the EventTracker, DeathWatcher and ContentRepository, creating each of those too if
      // none exists yet.
      return provideBackendRepositoryProvider.get();
    }

    @Override
    public void injectBootReceiver(BootReceiver bootReceiver) {
      // Sets the boot receiver's single dependency; see injectBootReceiver2.
      injectBootReceiver2(bootReceiver);
    }

    @Override
    public void injectDailyReminderReceiver(DailyReminderBroadcastReceiver dailyReminderBroadcastReceiver) {
      // Sets the reminder receiver's single dependency; see injectDailyReminderBroadcastReceiver2.
      injectDailyReminderBroadcastReceiver2(dailyReminderBroadcastReceiver);
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call returns a new builder. Every retained component made from it shares this
      // singleton and its cached objects.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // New builder per call; each service component made from it reads from this same singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * The injector calls run in this order, and each get() creates its singleton on first use, so
     * injecting the application eagerly builds these nine bindings with their dependencies.
     * Example: the billing step builds PurchaseTracker, which builds ContentRepository from a new
     * BackendApi and the LocaleRepository already made in the NotificationsRepository step, plus
     * the AbstractEventClient, which reuses the EventTracker created in the injectEventRepository
     * step.
     */
    private MeditationApplication injectMeditationApplication2(MeditationApplication instance) {
      MeditationApplicationInjector.injectSessionRepository(instance, adsInitializerProvider.get());
      MeditationApplicationInjector.injectEventRepository(instance, provideAnalyticsGatewayProvider.get());
      MeditationApplicationInjector.injectStateObserver(instance, applicationStateObserverProvider.get());
      MeditationApplicationInjector.injectLocalStore(instance, appInitializerProvider.get());
      MeditationApplicationInjector.injectNetworkMonitor(instance, provideSessionProvider.get());
      MeditationApplicationInjector.injectBillingManager(instance, provideProfileSyncProvider.get());
      MeditationApplicationInjector.injectDownloadManager(instance, provideBillingProvider.get());
      MeditationApplicationInjector.injectAnalyticsTracker(instance, profileRepositoryProvider.get());
      // Comes last and is the heaviest step. SessionListenerRepository needs MusicRepository,
      // whose creation builds the whole music chain described at case 29.
      MeditationApplicationInjector.injectNotificationHandler(instance, sessionListenerRepositoryProvider.get());
      return instance;
    }

    private BootReceiver injectBootReceiver2(BootReceiver instance) {
      // Receives the same NotificationsRepository singleton that MeditationApplication was given,
      // creating it only if the application had not been injected first.
      BootReceiverMembersInjector.injectReceiverDependency(instance, provideProfileSyncProvider.get());
      return instance;
    }

    private DailyReminderBroadcastReceiver injectDailyReminderBroadcastReceiver2(DailyReminderBroadcastReceiver instance) {
      // ReminderNotifier is built on the first receiver injection and cached for later broadcasts.
      DailyReminderReceiverMembersInjector.injectReceiverDependency(instance, reminderNotifierProvider.get());
      return instance;
    }

    /**
     * One provider class covers all 47 singleton bindings. The id picks the factory call or
     * constructor, and dependencies are fetched from sibling cached providers, so the graph is
     * resolved lazily along the chain of get() calls.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Evaluated anew in each case that needs a Context; it reads the application context from
       * the required ApplicationContextModule.
       */
      private Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule);
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case returns a new object; the DoubleCheck wrapper around this provider makes sure
        // a case runs at most once per component.
        switch (id) {
          case 0: // app.ads.AdsInitializer
          return (T) new AdsInitializer();

          case 1: // com.elrono.show.repository.events.EventTracker
          // The EventTracker comes from AnalyticsGatewayFactory with AppModule and the context.
          // Cases 10, 11 and 31 all reuse it.
          return (T) AnalyticsGatewayFactory.provideAnalyticsGateway(singletonCImpl.appModule, context());

          case 2: // calm.meditation.mindfulness.repositories.state.ApplicationStateObserver
          // One ApplicationStateObserver is shared by the application, PlayingManager (case 24)
          // and SessionListenerRepository (case 30).
          return (T) new ApplicationStateObserver(context());

          case 3: // app.common.AppInitializer
          // The AppInitializer binding is met by an AppsFlyerSetup built from a string literal;
          // case 40 passes the same literal to getAppsFlyerUid.
          return (T) new AppsFlyerSetup("YOUR_DEV_KEY");

          case 4: // app.data.subscription.DeathWatcher
          return (T) SessionFactory.provideSession(singletonCImpl.appModule, context());

          case 5: // profile.ProfileRepository
          return (T) new ProfileRepository(context());

          case 6: // locale.LocaleRepository
          return (T) new LocaleRepository(context());

          case 7: // app.data.sync.NotificationsRepository
          // ProfileRepository and LocaleRepository are fetched, and created if needed, before
          // ProfileSyncFactory runs, so both exist after the first NotificationsRepository
          // request.
          return (T) ProfileSyncFactory.provideProfileSync(singletonCImpl.appModule, context(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 8: // backend.BackendApi
          // Takes only AppModule; it is the one factory call here with neither a Context nor
          // another binding.
          return (T) EventsClientFactory.provideEventsClient(singletonCImpl.appModule);

          case 9: // app.common.ContentRepository
          // ContentRepository combines the BackendApi with locale, and feeds PurchaseTracker,
          // BaseTracker and several view models.
          return (T) new ContentRepository(singletonCImpl.provideEventsClientProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 10: // com.elrono.show.repository.events.AbstractEventClient
          return (T) AnalyticsServiceFactory.provideAnalyticsService(singletonCImpl.appModule, singletonCImpl.provideAnalyticsGatewayProvider.get());

          case 11: // app.data.stats.PurchaseTracker
          // Takes both the event client (case 10) and the event tracker (case 1). Case 10 itself
          // asks for case 1, so both arguments rest on the same EventTracker.
          return (T) new PurchaseTracker(singletonCImpl.contentRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.provideAnalyticsGatewayProvider.get());

          case 12: // app.billing.PurchaseGateway
          // Billing needs PurchaseTracker, so the first billing request walks the chain 12 to 11
          // to 9, which in turn needs 8 and 6, and then 10, which needs 1.
          return (T) BillingFactory.provideBilling(singletonCImpl.appModule, context(), singletonCImpl.purchaseTrackerProvider.get());

          case 13: // playback.MusicState
          // Has no dependencies but is scoped, so one MusicState is shared by cases 24, 25 and 44
          // and by BreathViewModel.
          return (T) new MusicState();

          case 14: // app.data.music.PlayerFactory
          return (T) new PlayerFactory(context());

          case 15: // app.data.music.MusicCachingFactory
          return (T) new MusicCachingFactory(context());

          case 16: // app.data.music.WrappedMediaSourceFactory
          // Cases 16 and 17 both take the same MusicCachingFactory instance, so media sources from
          // either factory go through one caching factory.
          return (T) new WrappedMediaSourceFactory(singletonCImpl.musicCachingFactoryProvider.get());

          case 17: // app.data.music.MediaSourceFactory
          return (T) new MediaSourceFactory(singletonCImpl.musicCachingFactoryProvider.get());

          case 18: // calmdb.CalmDbGateway
          return (T) CalmDbGatewayFactory.provideCalmDbGateway(singletonCImpl.calmDbModule, context());

          case 19: // calmdb.CalmDbDataSource
          // The calm DAO is derived from the gateway of case 18; that gateway is also handed
          // directly to CalmRepository (case 22) and QuotesRepository (case 43).
          return (T) CalmDaoFactory.provideCalmDao(singletonCImpl.calmDbModule, singletonCImpl.provideCalmDbGatewayProvider.get());

          case 20: // personaldb.PersonalDbGateway
          return (T) PersonalDbGatewayFactory.providePersonalDbGateway(singletonCImpl.personalDbModule, context());

          case 21: // personaldb.PersonalDbDataSource
          // The personal DAO is derived from the gateway of case 20 and feeds cases 34, 35, 42 and
          // 46 as well as two view models.
          return (T) PersonalDaoFactory.providePersonalDao(singletonCImpl.personalDbModule, singletonCImpl.providePersonalDbGatewayProvider.get());

          case 22: // repository.CalmRepository
          return (T) new CalmRepository(singletonCImpl.provideCalmDbGatewayProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 23: // music.BackgroundMusicManager
          // Combines catalogue data from CalmRepository with the wrapped media source factory and
          // the shared player factory.
          return (T) new BackgroundMusicManager(singletonCImpl.calmRepositoryProvider.get(), singletonCImpl.wrappedMediaSourceFactoryProvider.get(), singletonCImpl.playerFactoryProvider.get());

          case 24: // playing.PlayingManager
          // PlayingManager is produced by BackgroundMusicFactory from the background music
          // manager, the app state observer, the shared MusicState and the profile.
          // MusicRepository (case 29) and MeditationSession (case 46) both receive this one
          // instance.
          return (T) BackgroundMusicFactory.provideBackgroundMusic(singletonCImpl.appModule, context(), singletonCImpl.backgroundMusicManagerProvider.get(), singletonCImpl.applicationStateObserverProvider.get(), singletonCImpl.musicStateProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 25: // app.music.player.MusicPlayerFactory
          // Shares the wrapped media source factory, player factory and MusicState with the other
          // music bindings instead of making its own.
          return (T) new MusicPlayerFactory(context(), singletonCImpl.wrappedMediaSourceFactoryProvider.get(), singletonCImpl.playerFactoryProvider.get(), singletonCImpl.musicStateProvider.get());

          case 26: // app.data.media.NotificationHelper
          return (T) new NotificationHelper(context());

          case 27: // calm.meditation.mindfulness.repositories.music.MusicNotification
          return (T) new MusicNotification(context(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.notificationHelperProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 28: // headphones.HeadphonesRepository
          return (T) new HeadphonesRepository(context());

          case 29: // calm.meditation.mindfulness.repositories.music.MusicRepository
          // The deepest binding, with eight dependencies. It reaches cases 5, 25, 27, 6, 10, 28
          // and 24, which in turn pull in 13 to 16, 18, 22, 23, 26, 2 and 1. Its first creation
          // therefore builds much of the singleton graph.
          return (T) new MusicRepository(context(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.musicPlayerFactoryProvider.get(), singletonCImpl.musicNotificationProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.headphonesRepositoryProvider.get(), singletonCImpl.provideBackgroundMusicProvider.get());

          case 30: // app.data.stats.SessionListenerRepository
          // Couples the app state observer with MusicRepository; asking for it forces the
          // MusicRepository chain above.
          return (T) new SessionListenerRepository(singletonCImpl.applicationStateObserverProvider.get(), singletonCImpl.musicRepositoryProvider.get());

          case 31: // app.common.BaseTracker
          // BaseTracker is built by BackendRepositoryFactory from the EventTracker, the
          // DeathWatcher and the ContentRepository; tracker() returns this instance.
          return (T) BackendRepositoryFactory.provideBackendRepository(singletonCImpl.appModule, context(), singletonCImpl.provideAnalyticsGatewayProvider.get(), singletonCImpl.provideSessionProvider.get(), singletonCImpl.contentRepositoryProvider.get());

          case 32: // app.data.sync.ReminderNotifier
          return (T) new ReminderNotifier(context());

          case 33: // app.data.stats.FeedbackUrlProvider
          return (T) new FeedbackUrlProvider(singletonCImpl.localeRepositoryProvider.get());

          case 34: // repositories.personal.PersonalRepository
          // Reads both databases' data sources plus locale. NotesRepository (case 42) takes the
          // same three singletons.
          return (T) new repositories.personal.PersonalRepository(singletonCImpl.providePersonalDaoProvider.get(), singletonCImpl.provideCalmDaoProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 35: // app.data.mood.PersonalRepository
          return (T) new app.data.mood.PersonalRepository(singletonCImpl.providePersonalDaoProvider.get());

          case 36: // app.common.RefreshSignal
          return (T) new RefreshSignal();

          case 37: // app.links.ShareContentFactory
          // The ShareContentFactory binding is met by a ShareLinkFactory instance.
          return (T) new ShareLinkFactory(context(), singletonCImpl.localeRepositoryProvider.get());

          case 38: // app.links.BranchRepository
          // The BranchRepository binding is met by a DeepLinkHandler built with the
          // ShareContentFactory singleton, so requesting it also creates case 37.
          return (T) new DeepLinkHandler(context(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.shareContentFactoryProvider.get());

          case 39: // app.deeplink.DeepLinkParser
          return (T) new DeepLinkParser(context());

          case 40: // app.common.UserIdentity
          // The id is read once through getAppsFlyerUid with the context and the same literal as
          // case 3. Since the binding is scoped, UserIdentity keeps that first value for the life
          // of the component.
          return (T) new UserIdentity(EventTracker.Companion.getAppsFlyerUid(context(), "YOUR_DEV_KEY"));

          case 41: // app.ui.research.ResearchRepository
          return (T) new ResearchRepository(context());

          case 42: // app.notes.NotesRepository
          return (T) new NotesRepository(singletonCImpl.providePersonalDaoProvider.get(), singletonCImpl.provideCalmDaoProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 43: // quotes.QuotesRepository
          return (T) new QuotesRepository(singletonCImpl.provideCalmDbGatewayProvider.get(), singletonCImpl.localeRepositoryProvider.get());

          case 44: // calm.meditation.mindfulness.meditation.repo.MeditationPlayerFactory
          // Shares the media source factory, player factory and MusicState with the breath and
          // music bindings.
          return (T) new MeditationPlayerFactory(singletonCImpl.mediaSourceFactoryProvider.get(), singletonCImpl.playerFactoryProvider.get(), singletonCImpl.musicStateProvider.get());

          case 45: // calm.meditation.mindfulness.meditation.repo.MeditationNotificationController
          // Uses the same NotificationHelper as MusicNotification and the foreground service,
          // together with locale and profile.
          return (T) new MeditationNotificationController(context(), singletonCImpl.notificationHelperProvider.get(), singletonCImpl.localeRepositoryProvider.get(), singletonCImpl.profileRepositoryProvider.get());

          case 46: // calm.meditation.mindfulness.meditation.repo.MeditationSession
          // Assembles the meditation player factory (44), notification controller (45),
          // PlayingManager (24), personal DAO, event client, profile and RefreshSignal. The
          // RefreshSignal here is the instance also given to MeditationViewModel,
          // MindfulnessViewModel and MainActivityViewModel.
          return (T) new MeditationSession(singletonCImpl.meditationPlayerFactoryProvider.get(), singletonCImpl.meditationNotificationControllerProvider.get(), singletonCImpl.provideBackgroundMusicProvider.get(), singletonCImpl.providePersonalDaoProvider.get(), singletonCImpl.provideAnalyticsServiceProvider.get(), singletonCImpl.profileRepositoryProvider.get(), singletonCImpl.refreshSignalProvider.get());

          // Reached only for ids above 46, which initialize never assigns. A new singleton binding
          // needs a field, an id in initialize and a case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
