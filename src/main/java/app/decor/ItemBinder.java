/*
 * Binding step run on every bind of a recommendation row. It fills the title and subtitle from the
 * current item's string resources and writes a one-based position counter. It also sets a click
 * listener that passes the item to the delegate's open listener.
 */
package app.decor;

import android.view.View;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.Arrays;
import java.util.List;

import calm.meditation.mindfulness.recommends.RecommendCategory;

import databinding.RecommendsItemBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.StringCompanionObject;

public final class ItemBinder extends Lambda<Unit> implements Function1<List<?>, Unit> {

    public final AdapterDelegateViewBindingViewHolder<RecommendCategory, RecommendsItemBinding> viewHolder;
    public final RecommendsAdapterDelegate adapterDelegate;

    public ItemBinder(AdapterDelegateViewBindingViewHolder<RecommendCategory, RecommendsItemBinding> viewHolder,
                 RecommendsAdapterDelegate adapterDelegate) {
        super(1);
        this.viewHolder = viewHolder;
        this.adapterDelegate = adapterDelegate;
    }

    public final void bindItem(List<?> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        TextView title = viewHolder.getBinding().title;
        title.setText(viewHolder.getString(viewHolder.getItem().getTitleRes()));
        TextView subtitle = viewHolder.getBinding().subtitle;
        subtitle.setText(viewHolder.getString(viewHolder.getItem().getSubtitleRes()));
        TextView counter = viewHolder.getBinding().counter;
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        // The counter is the adapter position plus one, so the first row shows 1 and the fifth
        // shows 5.
        String format = String.format("%d", Arrays.copyOf(new Object[]{viewHolder.getBindingAdapterPosition() + 1}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        counter.setText(format);
        // The listener is replaced on every bind and reads holder.getItem() at click time, so it
        // reports the item bound at that moment.
        viewHolder.getBinding().getRoot().setOnClickListener(v -> onItemClick(adapterDelegate, viewHolder, v));
    }

    @Override
    public Unit invoke(List<?> items) {
        bindItem(items);
        return Unit.INSTANCE;
    }

    public static final void onItemClick(RecommendsAdapterDelegate delegate, AdapterDelegateViewBindingViewHolder holder, View view) {
        Intrinsics.checkNotNullParameter(delegate, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
        // Reaches the delegate's callback through the static accessor on
        // RecommendsAdapterDelegate.
        RecommendsAdapterDelegate.getOpenListener(delegate).invoke(holder.getItem());
    }
}
