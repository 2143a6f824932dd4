/*
 * Builds a list adapter delegate that claims the MeditationItem entries of a MainMindfulnessItem
 * list and renders each as an ItemMainMindfulnessBinding card. createDelegate hands the library
 * four pieces: a binding inflater, a type predicate, the bind setup in BindingConfig and a
 * layout-inflater factory. On every bind the card loads the entity's image with a cross-fade and
 * shows its title. It sets lock and badge visibility from the item's SubscriptionStatus and routes
 * card clicks to the listener given to the constructor.
 */
package app.mindfulness.ui;

import calm.meditation.mindfulness.backend.dto.MindfulnessDto;
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto;
import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.ui.binding.ItemMainMindfulnessBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

public final class MindfulnessAdapterDelegate {
    /**
     * Receives the clicked item's mindfulness, meditation entity and lock status; one listener is
     * shared by every holder this delegate creates.
     */
    public final Function3<MindfulnessDto, MindfulnessMeditationDto, SubscriptionStatus, Unit> onClickOpen;

    public MindfulnessAdapterDelegate(Function3<? super MindfulnessDto, ? super MindfulnessMeditationDto, ? super SubscriptionStatus,
            Unit> didClickOpenListener) {
        Intrinsics.checkNotNullParameter(didClickOpenListener, "didClickOpenListener");
        // Unchecked cast narrows the wildcard type so the field can be invoked with exact argument
        // types.
        this.onClickOpen = (Function3) didClickOpenListener;
    }

    public final AdapterDelegate<List<MainMindfulnessItem>> createDelegate() {
        MindfulnessBindingInflater bindingInflater = MindfulnessBindingInflater.INSTANCE;
        BindingConfig bindingConfig = new BindingConfig(this);
        MindfulnessItemPredicate itemPredicate = new MindfulnessItemPredicate();
        MindfulnessInflaterFactory inflaterFactory = MindfulnessInflaterFactory.INSTANCE;
        // Each call makes a new predicate and BindingConfig, while the two inflater pieces are
        // shared singletons.
        return new DslViewBindingListAdapterDelegate<>(bindingInflater, itemPredicate, bindingConfig, inflaterFactory);
    }

    public static final class MindfulnessItemPredicate extends Lambda implements Function3 {
        public MindfulnessItemPredicate() {
            super(3);
        }

        /**
         * Only the item's type decides; the list and position are ignored, though a null list
         * throws.
         */
        public final boolean invoke(Object item, List<?> $noName_1, int $noName_2) {
            Intrinsics.checkNotNullParameter($noName_1, "$noName_1");
            return item instanceof MainMindfulnessItem.MeditationItem;
        }

        @Override
        public Object invoke(Object item, Object items, Object position) {
            // Bridge the library calls through the raw Function3 interface; the position arrives
            // boxed and is unboxed here.
            return invoke(item, (List) items, ((Number) position).intValue());
        }
    }

    private static final class BindingConfig extends Lambda implements Function1 {
        final MindfulnessAdapterDelegate owner;

        BindingConfig(MindfulnessAdapterDelegate $receiver) {
            super(1);
            this.owner = $receiver;
        }

        /**
         * Runs when a holder is created and registers the bind block; that block then runs on
         * every bind of the holder.
         */
        public final void invoke(AdapterDelegateViewBindingViewHolder<MainMindfulnessItem.MeditationItem,
                ItemMainMindfulnessBinding> $this$adapterDelegateViewBinding) {
            Intrinsics.checkNotNullParameter($this$adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            $this$adapterDelegateViewBinding.bind(new Function1() {
                // The payload list is checked for null but otherwise unused, so a partial rebind
                // redraws the whole card.
                public final void invoke(List<? extends Object> it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The Glide request targets the image view itself, so loading into a recycled
                    // view replaces the load it had before.
                    app.common.GlideViews.getRequestManager(((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).meditationImageView).asDrawable().load(((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getEntity().getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).meditationImageView);
                    ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).meditationNameView.setText(((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getEntity().getTitle());
                    SubscriptionStatus status = ((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getLock();
                    // A null lock hides both the lock icon and the premium badge.
                    // Switching on null would throw NullPointerException.
                    if (status == null) {
                        ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).lockImageView.setVisibility(View.GONE);
                        ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).premiumBadgeView.setVisibility(View.GONE);
                    } else {
                        // SUBSCRIBE shows only the badge and NOT_COMPLETED shows only the lock;
                        // any other value leaves both views as the holder's previous bind set
                        // them.
                        switch (status) {
                            case SUBSCRIBE:
                                ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).lockImageView.setVisibility(View.GONE);
                                ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).premiumBadgeView.setVisibility(View.VISIBLE);
                                break;
                            case NOT_COMPLETED:
                                ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).lockImageView.setVisibility(View.VISIBLE);
                                ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).premiumBadgeView.setVisibility(View.GONE);
                                break;
                        }
                    }

                    // The item is read again when clicked, so a rebound holder reports its current item.
                    ((ItemMainMindfulnessBinding) $this$adapterDelegateViewBinding.getBinding()).cardView.setOnClickListener(view -> owner.onClickOpen.invoke(
                            ((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getMindfulness(),
                            ((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getEntity(),
                            ((MainMindfulnessItem.MeditationItem) $this$adapterDelegateViewBinding.getItem()).getLock()));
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

    /**
     * Takes the inflater from the parent's context, so rows are inflated with the parent's theme.
     */
    public static final class MindfulnessInflaterFactory extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
        public static final MindfulnessInflaterFactory INSTANCE = new MindfulnessInflaterFactory();

        public MindfulnessInflaterFactory() {
            super(1);
        }

        @Override
        public final LayoutInflater invoke(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
            return layoutInflater;
        }
    }

    /**
     * Stateless, so one shared instance serves every delegate.
     */
    public static final class MindfulnessBindingInflater extends Lambda<ItemMainMindfulnessBinding>
            implements Function2<LayoutInflater, ViewGroup, ItemMainMindfulnessBinding> {
        public static final MindfulnessBindingInflater INSTANCE = new MindfulnessBindingInflater();

        public MindfulnessBindingInflater() {
            super(2);
        }

        @Override
        public final ItemMainMindfulnessBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToParent is false because the RecyclerView attaches the row itself.
            ItemMainMindfulnessBinding binding = ItemMainMindfulnessBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater, parent, false)");
            return binding;
        }
    }
}
