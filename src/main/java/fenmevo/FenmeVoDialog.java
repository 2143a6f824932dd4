/*
 * Shows a full-screen dialog where the user picks a meditation duration from a RecyclerView of
 * title, selector and picker rows, filled from the duration view model's observed item list.
 * Tapping a selector row sends its DurationOption to applySelection, and moving a picker sends the
 * total in milliseconds to setDuration. Done calls tryAdvanceToTiming and, only when that returns
 * true, passes getDuration to the main view model's seekTo and dismisses. The binding exists only
 * between onCreateView and onDestroyView. The duration view model is scoped to this fragment,
 * while the main view model is scoped to the host activity and is shared with it.
 */
package fenmevo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.MeditationDurationBinding;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.ui.fenmevo.DurationOption;
import calm.meditation.mindfulness.ui.fenmevo.MeditationDurationViewModel;
import calm.meditation.mindfulness.ui.main.MainActivityViewModel;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder;

import dagger.hilt.android.AndroidEntryPoint;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * A Hilt-injected dialog fragment whose view, list adapter and Done button all drive one
 * fragment-scoped duration view model.
 */
@AndroidEntryPoint
public final class FenmeVoDialog extends FeelingsHiltFragment {

    /**
     * Created on first getValue in this fragment's own ViewModelStore, so it lives as long as this
     * fragment, not the activity.
     */
    public final Lazy<MeditationDurationViewModel> durationViewModel;
    /**
     * Store, factory and creation extras all come from the host activity, so this resolves to the
     * activity's instance of the view model.
     */
    public final Lazy<MainActivityViewModel> mainViewModel;
    /**
     * Null before onCreateView and after onDestroyView; read it through getBinding so misuse fails
     * at once.
     */
    public MeditationDurationBinding binding;

    /**
     * Disposed in onDestroyView before the view is torn down.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Only wires the lazy producers; nothing runs requireActivity here, so the view models can be
     * built only after the fragment is attached.
     */
    public FenmeVoDialog() {
        // Returning this fragment makes the duration view model's store the fragment's own store.
        final kotlin.jvm.functions.Function0<Fragment> ownerProducer = () -> this;
        // The view model is built lazily on first getValue(). The factory producer hands over the
        // fragment's default factory.
        this.durationViewModel = new ViewModelLazy<>(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MeditationDurationViewModel.class),
                () -> {
                    // The fragment is itself the ViewModelStoreOwner, so this cast holds for the
                    // producer above.
                    ViewModelStore viewModelStore = (
                            (ViewModelStoreOwner) ownerProducer.invoke()
                    ).getViewModelStore();
                    // Throws with the given message if the store is null, rather than passing null
                    // into ViewModelLazy.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
                    return viewModelStore;
                },
                () -> getDefaultViewModelProviderFactory(),
                this::getDefaultViewModelCreationExtras
        );
        // All three producers go through requireActivity, so first use before attach throws
        // IllegalStateException.
        this.mainViewModel = new ViewModelLazy<>(
                kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainActivityViewModel.class),
                () -> {
                    // Resolved again on each producer call, not captured at construction when no
                    // activity exists yet.
                    ComponentActivity activity = requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    ViewModelStore store = activity.getViewModelStore();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                            store,
                            "requireActivity().viewModelStore"
                    );
                    return store;
                },
                () -> {
                    // The activity's factory must match its store, or the shared instance could be
                    // created differently from the activity's own.
                    ComponentActivity activity = requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    return activity.getDefaultViewModelProviderFactory();
                },
                () -> requireActivity().getDefaultViewModelCreationExtras()
        );
    }

    /**
     * The first call creates the view model; later calls return the cached instance.
     */
    public MeditationDurationViewModel getDurationViewModel() {
        return durationViewModel.getValue();
    }

    /**
     * Same lazy rule as above, but the instance is the one the activity and its other fragments
     * see.
     */
    public MainActivityViewModel getMainViewModel() {
        return mainViewModel.getValue();
    }

    /** Only valid between onCreateView and onDestroyView. */
    public final MeditationDurationBinding getBinding() {
        // Copied to a local so the null check and the return read the same value.
        MeditationDurationBinding binding = this.binding;
        // Throws when called outside the view lifecycle, for example from a late click or
        // observer.
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        return binding;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        // Wraps the activity in the duration theme, so every view inflated here, the list rows
        // included, uses that theme instead of the activity's.
        inflater = inflater.cloneInContext(new androidx.appcompat.view.ContextThemeWrapper(
                requireActivity(),
                R.style.AppThemeDuration
        ));
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        this.binding = MeditationDurationBinding.inflate(inflater, container, false);
        FrameLayout layout = getBinding().getRoot();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(layout, "binding.root");
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Disposed first, while the binding is still set, so no subscription runs against a
        // destroyed view.
        disposables.dispose();
        super.onDestroyView();
        // Cleared so the fragment, which can outlive its view, stops holding the old view tree.
        this.binding = null;
    }

    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState
    ) {
        // Fails fast on a null view before the super call.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = getBinding().recyclerView;
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Without this, changed rows would cross-fade on each full refresh instead of redrawing in
        // place.
        animator.setSupportsChangeAnimations(false);
        recyclerView.setItemAnimator(animator);
        getBinding().recyclerView.setLayoutManager(
                new LinearLayoutManager(
                        requireContext(),
                        LinearLayoutManager.VERTICAL,
                        false
                )
        );
        // Selector taps report the chosen DurationOption to the view model, which is expected to
        // emit a new item list.
        AdapterDelegate<List<DurationListItem>> selectorDelegate = createSelectorDelegate(
                (it) -> {
                    getDurationViewModel().applySelection(it);
                    return Unit.INSTANCE;
                }
        );
        // Picker moves report the new total duration in milliseconds.
        AdapterDelegate<List<DurationListItem>> pickerDelegate = createPickerDelegate(
                (duration) -> {
                    getDurationViewModel().setDuration(duration);
                    return Unit.INSTANCE;
                }
        );
        // Each delegate's predicate tests the item's class, so a row is drawn by the delegate for
        // its subtype, and a delegate's position here fixes its view type.
        final ListDelegationAdapter<List<DurationListItem>> adapter = new ListDelegationAdapter(
                createTitleDelegate(),
                selectorDelegate,
                pickerDelegate
        );
        getBinding().recyclerView.setAdapter(adapter);
        // Observed with the view's lifecycle owner, so updates stop at onDestroyView and never
        // reach a cleared binding.
        getDurationViewModel().getItems().observe(
                getViewLifecycleOwner(),
                (items) -> { updateAdapter(adapter, items); }
        );
        // The whole flow ends here: the dialog closes only through a successful advance.
        getBinding().doneButton.setOnClickListener((button) -> {
            // When this returns false the dialog stays open and the main view model is left
            // untouched.
            boolean success = getDurationViewModel().tryAdvanceToTiming();
            if (success) {
                // The duration is read after the advance, so seekTo gets whatever value the view
                // model holds at that moment.
                getMainViewModel().seekTo(getDurationViewModel().getDuration());
                dismiss();
            }
        });
    }

    /**
     * Replaces the whole list and redraws every row, with no diffing; selector rows re-read their
     * selection state on each redraw.
     */
    public static void updateAdapter(ListDelegationAdapter adapter, List list) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapter, "$adapter");
        // The list is handed to the adapter as is; later changes to it are seen only on the next
        // notify.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the delegate for TitleItem rows, using singleton binder and inflater objects because
     * they capture nothing.
     */
    public AdapterDelegate<List<DurationListItem>> createTitleDelegate() {
        // The predicate uses only the item's class and ignores the list and the position.
        kotlin.jvm.functions.Function3 delegate = (item, items, position) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$noName_1");
            return item instanceof DurationListItem.TitleItem;
        };
        kotlin.jvm.functions.Function1 binder = TitleDelegateBinder.INSTANCE;
        kotlin.jvm.functions.Function2 inflater = TitleItemInflater.INSTANCE;
        int layoutId = R.layout.item_meditation_duration_title;
        // The binder runs once when a view holder is created; the block it passes to bind runs
        // each time that holder is bound to a row.
        return new DslListAdapterDelegate(layoutId, delegate, binder, inflater);
    }

    /**
     * Builds the delegate for SelectorItem rows; listener is called with the option of the row
     * that was tapped.
     */
    public AdapterDelegate<List<DurationListItem>> createSelectorDelegate(
            final kotlin.jvm.functions.Function1<? super DurationOption, Unit> listener
    ) {
        kotlin.jvm.functions.Function3 delegate = (item, items, position) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$noName_1");
            return item instanceof DurationListItem.SelectorItem;
        };
        // Views are looked up once per holder, while SelectorBinder reads the holder's current
        // item on every bind, so recycled holders show their new row.
        kotlin.jvm.functions.Function1<AdapterDelegateViewHolder<DurationListItem.SelectorItem>, Unit> binder = (adapterDelegate) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
            ImageButton button = (ImageButton) adapterDelegate.findViewById(R.id.select_image_view);
            TextView view = (TextView) adapterDelegate.findViewById(R.id.label_text_view);
            // The listener is captured with the views so click handlers can report without
            // reaching back into the fragment.
            adapterDelegate.bind(new SelectorBinder(button, adapterDelegate, view, listener));
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2 inflater = SelectorItemInflater.INSTANCE;
        int layoutId = R.layout.item_meditation_duration_selector;
        return new DslListAdapterDelegate(layoutId, delegate, binder, inflater);
    }

    /**
     * Builds the delegate for PickerItem rows; listener gets the total duration in milliseconds
     * after any picker moves.
     */
    public AdapterDelegate<List<DurationListItem>> createPickerDelegate(
            final kotlin.jvm.functions.Function1<? super Long, Unit> listener
    ) {
        kotlin.jvm.functions.Function3 delegate = (item, items, position) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "$noName_1");
            return item instanceof DurationListItem.PickerItem;
        };
        // Ranges and starting values are set once per holder, not on each bind.
        kotlin.jvm.functions.Function1<AdapterDelegateViewHolder<DurationListItem.PickerItem>, Unit> binder = (adapterDelegate) -> {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
            NumberPicker pickerHours = (NumberPicker) adapterDelegate.findViewById(R.id.hours_picker);
            // Hours run 0 to 12, so the largest duration the pickers can report is 12:59:59, which
            // is 46,799,000 ms.
            pickerHours.setMinValue(0);
            pickerHours.setMaxValue(12);
            NumberPicker pickerMinutes = (NumberPicker) adapterDelegate.findViewById(R.id.minutes_picker);
            // Minutes and seconds wrap at 60, matching the modulo split below.
            pickerMinutes.setMinValue(0);
            pickerMinutes.setMaxValue(59);
            NumberPicker pickerSeconds = (NumberPicker) adapterDelegate.findViewById(R.id.seconds_picker);
            pickerSeconds.setMinValue(0);
            pickerSeconds.setMaxValue(59);
            // The pickers open at the duration the view model holds. setValue
            // does not fire the value-change listener, so nothing is reported until the user moves
            // a picker.
            long duration = getDurationViewModel().getDuration();
            // Example: 5,430,000 ms gives toHours 1, toMinutes 90 % 60 = 30 and toSeconds 5,430 %
            // 60 = 30, so the pickers show 1:30:30.
            pickerHours.setValue((int) TimeUnit.MILLISECONDS.toHours(duration));
            pickerMinutes.setValue((int) (TimeUnit.MILLISECONDS.toMinutes(duration) % 60));
            pickerSeconds.setValue((int) (TimeUnit.MILLISECONDS.toSeconds(duration) % 60));
            // Listeners are installed only by this bind block, after the values are set.
            adapterDelegate.bind(new PickerBinder(pickerHours, pickerMinutes, pickerSeconds, listener));
            return Unit.INSTANCE;
        };
        kotlin.jvm.functions.Function2 inflater = PickerItemInflater.INSTANCE;
        int layoutId = R.layout.item_meditation_duration_picker;
        return new DslListAdapterDelegate(layoutId, delegate, binder, inflater);
    }

    /**
     * The dialog window uses this style instead of the default dialog theme.
     */
    @Override public int getTheme() {
        return R.style.FullScreenDialogTransparent;
    }

    /**
     * Inflates a title row from the layout id the delegate passes in; it holds no state, so one
     * shared instance serves every holder.
     */
    private static final class TitleItemInflater extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function2<ViewGroup, Integer, View> {
        public static final TitleItemInflater INSTANCE = new TitleItemInflater();

        TitleItemInflater() {
            super(2);
        }

        public final View inflateItem(
                ViewGroup parent,
                int layout
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            // Inflated against the parent for its layout params but not attached; RecyclerView
            // adds the view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    view,
                    "from(parent.context).inflate(\n" +
                            "            layout,\n" +
                            "            parent,\n" +
                            "            false\n" +
                            "        )"
            );
            return view;
        }

        /**
         * Unboxes the layout id, which the delegate always supplies from its int field.
         */
        public View invoke(ViewGroup p1, Integer p2) {
            return inflateItem(p1, p2.intValue());
        }
    }

    /**
     * Looks up the title label once per holder and registers a bind block that sets its text.
     */
    private static final class TitleDelegateBinder extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<AdapterDelegateViewHolder<DurationListItem.TitleItem>, Unit> {
        public static final TitleDelegateBinder INSTANCE = new TitleDelegateBinder();

        TitleDelegateBinder() {
            super(1);
        }

        public final void bindTitle(final AdapterDelegateViewHolder<DurationListItem.TitleItem> adapterDelegate) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterDelegate, "$this$adapterDelegate");
            // Captured by the bind block below, so it is found once per holder, not once per bind.
            TextView view = (TextView) adapterDelegate.findViewById(R.id.title_label);
            adapterDelegate.bind(
                    (it) -> {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                        // Reads the current item at bind time, so a reused holder shows its new
                        // row's title string.
                        view.setText(adapterDelegate.getString(adapterDelegate.getItem().getTitleRes()));
                        return Unit.INSTANCE;
                    }
            );
        }

        /**
         * The Function1 entry point the DSL calls when the holder is created.
         */
        public Unit invoke(AdapterDelegateViewHolder p1) {
            bindTitle(p1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Inflates selector rows the same way as the title inflater, through the same parent-context
     * path.
     */
    private static final class SelectorItemInflater extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function2<ViewGroup, Integer, View> {
        public static final SelectorItemInflater INSTANCE = new SelectorItemInflater();

        SelectorItemInflater() {
            super(2);
        }

        public final View inflateItem(
                ViewGroup parent,
                int layout
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    view,
                    "from(parent.context).inflate(\n" +
                            "            layout,\n" +
                            "            parent,\n" +
                            "            false\n" +
                            "        )"
            );
            return view;
        }

        public View invoke(ViewGroup p1, Integer p2) {
            return inflateItem(p1, p2.intValue());
        }
    }

    /**
     * Bind block for selector rows; it keeps the holder's views and the click listener captured
     * when the holder was created.
     */
    private static final class SelectorBinder extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<List<? extends Object>, Unit> {
        private final ImageButton button;
        private final AdapterDelegateViewHolder<DurationListItem.SelectorItem> holder;
        private final TextView view;
        private final kotlin.jvm.functions.Function1<DurationOption, Unit> listener;

        /**
         * Clicks on the whole row and on the radio button end the same way: the listener gets the
         * current row's option.
         */
        private static void onItemClick(kotlin.jvm.functions.Function1 clickListener, final AdapterDelegateViewHolder holder, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
            // The item is read at click time, not bind time, so a holder recycled to another row
            // reports that row's option.
            clickListener.invoke(((DurationListItem.SelectorItem) holder.getItem()).getOption());
        }

        /**
         * Same result as onItemClick; the button has its own handler because its clicks do not
         * reach the row's listener.
         */
        private static void onButtonClick(kotlin.jvm.functions.Function1 clickListener, final AdapterDelegateViewHolder holder, View view) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickListener, "$clickListener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegate");
            clickListener.invoke(((DurationListItem.SelectorItem) holder.getItem()).getOption());
        }

        /**
         * Runs on every bind and redraws icon, label and click handlers from the holder's current
         * item; the payload list is not used.
         */
        public final void bindSelectorItem(List<? extends Object> it) {
            ImageButton imageButton = this.button;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            // The checked or unchecked radio icon comes only from the item's isSelected flag.
            imageButton.setImageResource(((DurationListItem.SelectorItem) this.holder.getItem()).isSelected() ? R.drawable.ic_radio_checked : R.drawable.ic_radio_unchecked);
            this.view.setText(this.holder.getString(((DurationListItem.SelectorItem) this.holder.getItem()).getOption().getLabelRes()));
            AdapterDelegateViewHolder itemHolder = this.holder;
            // Setting a listener replaces the previous one, so rebinding does not stack handlers.
            itemHolder.itemView.setOnClickListener((click) -> { onItemClick(listener, itemHolder, click); });
            this.button.setOnClickListener((click) -> { onButtonClick(listener, holder, click); });
        }

        public Unit invoke(List p1) {
            bindSelectorItem((List<?>) p1);
            return Unit.INSTANCE;
        }

        /**
         * Receives the holder's views and the fragment's listener from createSelectorDelegate's
         * binder.
         */
        SelectorBinder(
                ImageButton button,
                AdapterDelegateViewHolder<DurationListItem.SelectorItem> holder,
                TextView view,
                kotlin.jvm.functions.Function1<? super DurationOption, Unit> listener
        ) {
            super(1);
            this.button = button;
            this.holder = holder;
            this.view = view;
            // The listener accepts any supertype of DurationOption, so narrowing it to
            // DurationOption here is safe for every call made.
            this.listener = (kotlin.jvm.functions.Function1<DurationOption, Unit>) listener;
        }
    }

    /**
     * Inflates picker rows, again without attaching them to the parent.
     */
    private static final class PickerItemInflater extends kotlin.jvm.internal.Lambda<View> implements kotlin.jvm.functions.Function2<ViewGroup, Integer, View> {
        public static final PickerItemInflater INSTANCE = new PickerItemInflater();

        PickerItemInflater() {
            super(2);
        }

        public final View inflateItem(
                ViewGroup parent,
                int layout
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(parent, "parent");
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(
                    view,
                    "from(parent.context).inflate(\n" +
                            "            layout,\n" +
                            "            parent,\n" +
                            "            false\n" +
                            "        )"
            );
            return view;
        }

        public View invoke(ViewGroup p1, Integer p2) {
            return inflateItem(p1, p2.intValue());
        }
    }

    /**
     * Bind block for the picker row; it turns any single picker change into a full duration from
     * all three pickers.
     */
    private static final class PickerBinder extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<List<? extends Object>, Unit> {
        private final NumberPicker hoursPicker;
        private final NumberPicker minutesPicker;
        private final NumberPicker secondsPicker;
        private final kotlin.jvm.functions.Function1<Long, Unit> listener;

        /**
         * Example: 1 h, 30 min, 30 s gives 3,600,000 + 1,800,000 + 30,000 = 5,430,000 ms; long
         * math keeps 12:59:59 far from overflow.
         */
        private static long toDurationMillis(int hours, int minutes, int seconds) {
            return (
                    TimeUnit.HOURS.toMillis((long) hours) +
                            TimeUnit.MINUTES.toMillis((long) minutes) +
                            TimeUnit.SECONDS.toMillis((long) seconds)
            );
        }

        /**
         * The moved picker's value comes from newVal; the other two are read live, so the total
         * always reflects all three pickers.
         */
        private static void onHoursChanged(
                kotlin.jvm.functions.Function1 sessionLengthChangedListener,
                NumberPicker pickerMinutes,
                NumberPicker pickerSeconds,
                NumberPicker picker,
                int oldVal,
                int newVal
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionLengthChangedListener, "$sessionLengthChangedListener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerMinutes, "$pickerMinutes");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerSeconds, "$pickerSeconds");
            sessionLengthChangedListener.invoke(
                    toDurationMillis(
                            newVal,
                            pickerMinutes.getValue(),
                            pickerSeconds.getValue()
                    )
            );
        }

        /**
         * Same scheme as onHoursChanged, with minutes taken from newVal.
         */
        private static void onMinutesChanged(
                kotlin.jvm.functions.Function1 sessionLengthChangedListener,
                NumberPicker pickerHours,
                NumberPicker pickerSeconds,
                NumberPicker picker,
                int oldVal,
                int newVal
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionLengthChangedListener, "$sessionLengthChangedListener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerHours, "$pickerHours");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerSeconds, "$pickerSeconds");
            sessionLengthChangedListener.invoke(
                    toDurationMillis(
                            pickerHours.getValue(),
                            newVal,
                            pickerSeconds.getValue()
                    )
            );
        }

        /**
         * Same scheme again, with seconds taken from newVal.
         */
        private static void onSecondsChanged(
                kotlin.jvm.functions.Function1 sessionLengthChangedListener,
                NumberPicker pickerHours,
                NumberPicker pickerMinutes,
                NumberPicker picker,
                int oldVal,
                int newVal
        ) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sessionLengthChangedListener, "$sessionLengthChangedListener");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerHours, "$pickerHours");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(pickerMinutes, "$pickerMinutes");
            sessionLengthChangedListener.invoke(
                    toDurationMillis(
                            pickerHours.getValue(),
                            pickerMinutes.getValue(),
                            newVal
                    )
            );
        }

        /**
         * Each call replaces the listener on each of the three pickers, so rebinding never reports
         * a change twice; the payload list is not used.
         */
        public final void bindPickerValues(List<? extends Object> it) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
            this.hoursPicker.setOnValueChangedListener(
                    (numberPicker, prev, next) -> {
                        onHoursChanged(listener, minutesPicker, secondsPicker, numberPicker, prev, next);
                    }
            );
            this.minutesPicker.setOnValueChangedListener(
                    (numberPicker, prev, next) -> {
                        onMinutesChanged(listener, hoursPicker, secondsPicker, numberPicker, prev, next);
                    }
            );
            this.secondsPicker.setOnValueChangedListener((numberPicker, prev, next) -> {
                onSecondsChanged(listener, hoursPicker, minutesPicker, numberPicker, prev, next);
            });
        }

        /**
         * The Function1 entry point the DSL calls on each bind.
         */
        public Unit invoke(List p1) {
            bindPickerValues(p1);
            return Unit.INSTANCE;
        }

        /**
         * Holds the three pickers set up by createPickerDelegate's binder, plus the fragment's
         * duration listener.
         */
        PickerBinder(NumberPicker hoursPicker, NumberPicker minutesPicker, NumberPicker secondsPicker, kotlin.jvm.functions.Function1<? super Long, Unit> listener) {
            super(1);
            this.hoursPicker = hoursPicker;
            this.minutesPicker = minutesPicker;
            this.secondsPicker = secondsPicker;
            // Narrowed from a super-Long consumer; every call passes a long, so the cast holds.
            this.listener = (kotlin.jvm.functions.Function1<Long, Unit>) listener;
        }
    }
}
