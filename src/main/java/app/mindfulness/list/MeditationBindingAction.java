/*
 * Binds a meditation row: it loads the image with a cross-fade, sets the title, shows a lock or a
 * premium badge depending on subscription status, and sends card clicks to the factory's listener.
 * The adapter calls invoke on every bind. The click listener set there calls onItemClick, which
 * reads the holder's item at click time.
 */
package app.mindfulness.list;

import android.view.View;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.common.GlideViews;

import app.ui.binding.ItemMainMindfulnessBinding;

import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeditationBindingAction extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
    public final AdapterDelegateViewBindingViewHolder<ListItem.MeditationItem, ItemMainMindfulnessBinding> holder;
    /**
     * Owner of the meditationListener that is invoked on clicks.
     */
    public final MeditationAdapterFactory factory;

    public MeditationBindingAction(AdapterDelegateViewBindingViewHolder<ListItem.MeditationItem, ItemMainMindfulnessBinding>
                                    adapterDelegateViewBindingViewHolder,
                            MeditationAdapterFactory meditationAdapterFactory) {
        super(1);
        this.holder = adapterDelegateViewBindingViewHolder;
        this.factory = meditationAdapterFactory;
    }

    @Override
    public final Unit invoke(List<? extends Object> list) {
        bindItem(list);
        return Unit.INSTANCE;
    }

    /**
     * Reads getItem() when the click happens, so it reports the currently bound item even after
     * the holder has been recycled.
     */
    public static void onItemClick(MeditationAdapterFactory meditationAdapterFactory, AdapterDelegateViewBindingViewHolder adapterDelegateViewBindingViewHolder, View view) {
        Intrinsics.checkNotNullParameter(meditationAdapterFactory, "this$0");
        Intrinsics.checkNotNullParameter(adapterDelegateViewBindingViewHolder, "$this_adapterDelegateViewBinding");
        // The step id comes from the meditation DTO itself, and the status comes from the list
        // item.
        meditationAdapterFactory.meditationListener.invoke(((ListItem.MeditationItem) adapterDelegateViewBindingViewHolder.getItem()).getMeditation().getMindfulnessStepId(),
                ((ListItem.MeditationItem) adapterDelegateViewBindingViewHolder.getItem()).getMeditation(),
                ((ListItem.MeditationItem) adapterDelegateViewBindingViewHolder.getItem()).getStatus());
    }

    public final void bindItem(List<? extends Object> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // The Glide request is tied to the image view, and into() on a reused view replaces that
        // view's earlier request.
        GlideViews.getRequestManager(this.holder.getBinding().meditationImageView).asDrawable().load(this.holder.getItem().getMeditation().getImageUrl()).transition(DrawableTransitionOptions.withCrossFade()).into(this.holder.getBinding().meditationImageView);
        this.holder.getBinding().meditationNameView.setText(this.holder.getItem().getMeditation().getTitle());
        // The status picks the badges: null hides both, SUBSCRIBE shows only the premium badge,
        // and NOT_COMPLETED shows only the lock.
        SubscriptionStatus b = this.holder.getItem().getStatus();
        if (b == null) {
            this.holder.getBinding().lockImageView.setVisibility(View.GONE);
            this.holder.getBinding().premiumBadgeView.setVisibility(View.GONE);
        } else {
            // Any status that is not listed leaves both views with the visibility from their
            // previous binding.
            switch (b) {
                case SUBSCRIBE:
                    this.holder.getBinding().lockImageView.setVisibility(View.GONE);
                    this.holder.getBinding().premiumBadgeView.setVisibility(View.VISIBLE);
                    break;
                case NOT_COMPLETED:
                    this.holder.getBinding().lockImageView.setVisibility(View.VISIBLE);
                    this.holder.getBinding().premiumBadgeView.setVisibility(View.GONE);
                    break;
            }
        }
        // Every bind sets a new listener, which replaces the one from the previous item.
        this.holder.getBinding().cardView.setOnClickListener(view -> onItemClick(factory, this.holder, view));
    }
}
