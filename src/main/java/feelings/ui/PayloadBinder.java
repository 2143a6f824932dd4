/*
 * Runs on every bind of a group holder. It rebuilds the sub-item rows and sets the title, then
 * either snaps the chevron and container to the item's expanded state or, given an ExpandPayload,
 * animates the chevron. Started animators go into the holder's shared list so the detach and
 * recycle cancellers can stop them.
 */
package feelings.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import feelings.databinding.FeelingsItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Binds a group item and applies an {@link ExpandPayload} when one is given.
 */
public final class PayloadBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<FeelingsItem.Group, FeelingsItemBinding> holder;
    public final LayoutInflater inflater;
    public final List<ViewPropertyAnimator> animators;
    public final FeelingsAdapterFactory factory;

    /**
     * Requests the opposite of the current state; for example, an expanded group with id 7 sends
     * (7, false). The view itself is left as it is here.
     */
    public static final void onHeaderClick(FeelingsAdapterFactory factory,
            AdapterDelegateViewBindingViewHolder<FeelingsItem.Group, FeelingsItemBinding> holder, View view) {
        FeelingsAdapterFactory.getExpandListener(factory)
                .invoke(holder.getItem().getId(), !holder.getItem().isExpanded());
    }

    public final void bind(List<? extends Object> payloads) {
        // Clearing first keeps a rebind of a reused holder from stacking old sub-item rows under
        // the new ones.
        holder.getBinding().subItemsContainer.removeAllViews();

        holder.getBinding().title.setText(holder.getItem().getTitle());

        for (String subItem : holder.getItem().getSubItems()) {
            View subItemView = inflater.inflate(LayoutIds.feelingsItemLayout, holder.getBinding().subItemsContainer, false);
            ((TextView) subItemView.findViewById(ViewIds.subItemText)).setText(subItem);
            holder.getBinding().subItemsContainer.addView(subItemView);
        }

        // Non-empty payloads mean a partial update; the first ExpandPayload found is used, and
        // without one the chevron and container are left untouched.
        if (!payloads.isEmpty()) {
            ExpandPayload expandPayload = null;
            for (Object payload : payloads) {
                if (payload instanceof ExpandPayload) {
                    expandPayload = (ExpandPayload) payload;
                    break;
                }
            }

            if (expandPayload != null) {
                holder.getBinding().subItemsContainer.setVisibility(expandPayload.getExpanded() ? View.VISIBLE : View.GONE);
                // Rotation 0 means expanded and 180 means collapsed; it is taken from the bound
                // item while visibility comes from the payload, and the rotation is animated over
                // 500 ms.
                ViewPropertyAnimator animator = holder.getBinding().chevron.animate()
                        .rotation(holder.getItem().isExpanded() ? 0f : 180f)
                        .setDuration(500L);
                animators.add(animator);
                animator.start();
            }
        } else {
            // Full binds set the end state directly, with no animation.
            holder.getBinding().chevron.setRotation(holder.getItem().isExpanded() ? 0f : 180f);
            holder.getBinding().subItemsContainer.setVisibility(holder.getItem().isExpanded() ? View.VISIBLE : View.GONE);
        }

        // The listener reads holder.getItem() at click time, so it reports whatever item is bound
        // then.
        holder.getBinding().header.setOnClickListener(view -> onHeaderClick(factory, holder, view));
    }

    @Override
    public Object invoke(Object payloads) {
        bind((List) payloads);
        return Unit.INSTANCE;
    }

    public PayloadBinder(AdapterDelegateViewBindingViewHolder<FeelingsItem.Group, FeelingsItemBinding> holder,
            LayoutInflater inflater, List<ViewPropertyAnimator> animators, FeelingsAdapterFactory factory) {
        super(1);
        this.holder = holder;
        this.inflater = inflater;
        this.animators = animators;
        this.factory = factory;
    }
}
