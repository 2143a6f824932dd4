/*
 * Builds the adapter delegate that shows FeelingsItem.Group rows: ItemPredicate selects groups,
 * BindingCreator and InflaterCreator create views, and an initializer wires each new view holder.
 * Each holder gets its own animator list, filled by PayloadBinder and emptied by DetachCanceller
 * on detach and by RecycleCanceller on recycle. Header clicks go to expandListener with the group
 * id and the requested expanded state.
 */
package feelings.ui;

import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import feelings.databinding.FeelingsItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FeelingsAdapterFactory {
    public final Function2<Long, Boolean, Unit> expandListener;

    public FeelingsAdapterFactory(Function2<? super Long, ? super Boolean, Unit> expandListener) {
        this.expandListener = (Function2<Long, Boolean, Unit>) expandListener;
    }

    /**
     * Static accessor that PayloadBinder uses to reach the listener.
     */
    public static final Function2 getExpandListener(FeelingsAdapterFactory factory) {
        return factory.expandListener;
    }

    /**
     * Creates the adapter delegate.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<FeelingsItem>> createDelegate() {
        BindingCreator bindingCreator = BindingCreator.INSTANCE;
        // Runs once per created view holder, so the animator list and inflater belong to that
        // holder alone.
        Function1<AdapterDelegateViewBindingViewHolder<FeelingsItem.Group, FeelingsItemBinding>, Unit> initializer = holder -> {
            ArrayList<ViewPropertyAnimator> animators = new ArrayList<>();
            LayoutInflater inflater = LayoutInflater.from(holder.getContext());

            holder.bind(new PayloadBinder(holder, inflater, animators, this));

            holder.onViewDetachedFromWindow(new DetachCanceller(animators));

            holder.onViewRecycled(new RecycleCanceller(animators));
            return Unit.INSTANCE;
        };
        ItemPredicate itemPredicate = new ItemPredicate();
        InflaterCreator inflaterCreator = InflaterCreator.INSTANCE;
        return new com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate<>(bindingCreator, itemPredicate, initializer, inflaterCreator);
    }
}
