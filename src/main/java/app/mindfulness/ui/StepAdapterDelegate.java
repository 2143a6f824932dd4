/*
 * Builds the list adapter delegate for HeaderItem entries, rendering each as a
 * MindfulnessMainBinding row. The row's title is a step label followed by the mindfulness id, and
 * its body is the short description. Rows with ids above 1 that are not subscribed show a lock
 * icon, and all others show a chevron. Either way, a tap reports the item's mindfulness and
 * current subscription flag to the constructor's listener, which decides what a locked step does.
 * createDelegate combines a binding inflater, a type predicate, the bind setup and an inflater
 * factory, in the order the library expects.
 */
package app.mindfulness.ui;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.backend.dto.MindfulnessDto;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.ui.binding.MindfulnessMainBinding;

import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class StepAdapterDelegate {
    /**
     * Called with the tapped step's MindfulnessDto and the item's subscription flag as read at tap
     * time.
     */
    public final Function2<MindfulnessDto, Boolean, Unit> onStepSelected;

    public StepAdapterDelegate(Function2<? super MindfulnessDto, ? super Boolean, Unit> didSelectedListener) {
        Intrinsics.checkNotNullParameter(didSelectedListener, "didSelectedListener");
        // Unchecked cast narrows the wildcard type so the field can be invoked with exact argument
        // types.
        this.onStepSelected = (Function2) didSelectedListener;
    }

    public final AdapterDelegate<List<MainMindfulnessItem>> createDelegate() {
        StepBindingInflater bindingInflater = StepBindingInflater.INSTANCE;
        BindingConfig bindingConfig = new BindingConfig(this);
        StepItemPredicate itemPredicate = new StepItemPredicate();
        StepInflaterFactory inflaterFactory = StepInflaterFactory.INSTANCE;
        return new DslViewBindingListAdapterDelegate<>(bindingInflater, itemPredicate, bindingConfig, inflaterFactory);
    }

    public static final class StepItemPredicate extends Lambda implements Function3 {
        public StepItemPredicate() {
            super(3);
        }

        /**
         * Claims only HeaderItem entries; the list and position are unused, but a null list
         * throws.
         */
        public final boolean invoke(Object item, List<?> $noName_1, int $noName_2) {
            Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
            return item instanceof MainMindfulnessItem.HeaderItem;
        }

        @Override
        public Object invoke(Object item, Object items, Object position) {
            return invoke(item, (List) items, ((Number) position).intValue());
        }
    }

    private static final class BindingConfig extends Lambda implements Function1 {
        final StepAdapterDelegate owner;

        BindingConfig(StepAdapterDelegate $receiver) {
            super(1);
            this.owner = $receiver;
        }

        public final void invoke(AdapterDelegateViewBindingViewHolder<MainMindfulnessItem.HeaderItem, MindfulnessMainBinding> $this$adapterDelegateViewBinding) {
            Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            $this$adapterDelegateViewBinding.bind(new Function1() {
                // Payloads are only null-checked, so every bind redraws the title, body, icon and
                // listener.
                public final void invoke(List<? extends Object> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                    TextView titleView = ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).titleView;
                    // Example: if label_step reads Step and the id is 3, the title becomes Step 3;
                    // formatting uses the default locale.
                    String format = "%s %d";
                    Object[] args = new Object[]{$this$adapterDelegateViewBinding.getString(R.string.label_step), ((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness().getId()};
                    // Arrays.copyOf hands a copy of the argument array to the varargs format call.
                    String title = String.format(format, Arrays.copyOf(args, args.length));
                    Intrinsics.checkNotNullExpressionValue(title, "java.lang.String.format(format, *args)");
                    titleView.setText((CharSequence) title);
                    ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).bodyView.setText(((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness().getShortDescription());
                    // Steps after the first are locked until the user is subscribed.
                    if (((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness().getId() > 1L) {
                        // Together with the id test, id 1 always gets the chevron, while id 2 gets
                        // the lock when unsubscribed and the chevron when subscribed.
                        if (!((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).isSubscribed()) {
                            ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).rightImageView.setImageResource(R.drawable.ic_lock);
                            ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).getRoot().setOnClickListener(view -> owner.onStepSelected.invoke(
                                    ((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness(),
                                    ((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).isSubscribed()));
                            // The early return keeps the chevron code below from overwriting the
                            // lock icon and its listener.
                            return;
                        }
                    }

                    ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).rightImageView.setImageResource(R.drawable.ic_right_chevron);
                    ((MindfulnessMainBinding) $this$adapterDelegateViewBinding.getBinding()).getRoot().setOnClickListener(view -> owner.onStepSelected.invoke(
                            ((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness(),
                            ((MainMindfulnessItem.HeaderItem) $this$adapterDelegateViewBinding.getItem()).isSubscribed()));
                }

                @Override
                public Object invoke(Object payloads) {
                    // Raw bridge: casts the payload list and returns Unit, as the Kotlin function
                    // interface requires.
                    this.invoke((List) payloads);
                    return Unit.INSTANCE;
                }
            });
        }

        @Override
        public Object invoke(Object holder) {
            // Raw bridge for the holder, returning Unit after setting up binding.
            this.invoke((AdapterDelegateViewBindingViewHolder) holder);
            return Unit.INSTANCE;
        }
    }

    public static final class StepInflaterFactory extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
        /**
         * Stateless, so one shared instance serves every delegate.
         */
        public static final StepInflaterFactory INSTANCE = new StepInflaterFactory();

        public StepInflaterFactory() {
            super(1);
        }

        @Override
        public final LayoutInflater invoke(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The inflater comes from the parent's context, so rows take the parent's theme.
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
            return layoutInflater;
        }
    }

    public static final class StepBindingInflater extends Lambda<MindfulnessMainBinding>
            implements Function2<LayoutInflater, ViewGroup, MindfulnessMainBinding> {
        public static final StepBindingInflater INSTANCE = new StepBindingInflater();

        public StepBindingInflater() {
            super(2);
        }

        @Override
        public final MindfulnessMainBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView attaches the row itself.
            MindfulnessMainBinding binding = MindfulnessMainBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
            return binding;
        }
    }
}
