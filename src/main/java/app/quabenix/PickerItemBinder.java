/*
 * Fills one picker row each time the adapter binds it. It sets the translated name, loads the
 * image with Glide, shows a remove icon only for non-default items past position zero, and
 * attaches click handlers to the row and the remove button. Both handlers pass the item's content
 * to the delegate's listener, along with whether the row's position is greater than zero. The
 * listener then decides what the click means.
 */
package app.quabenix;

import android.view.View;

import app.quabenix.databinding.PickerItemBinding;
import app.icons.IconIds;
import app.imaging.ImageOptions;

import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity;

import com.bumptech.glide.Glide;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Привязываем данные к элементу списка
public final class PickerItemBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<PickerItem.Calm, PickerItemBinding> holder;
    public final PickerAdapterDelegate delegate;

    // Конструктор с инъекцией адаптера и ViewHolder'а
    public PickerItemBinder(AdapterDelegateViewBindingViewHolder<PickerItem.Calm, PickerItemBinding> holder, PickerAdapterDelegate delegate) {
        super(1);
        this.holder = holder;
        this.delegate = delegate;
    }

    // Привязываем данные к ViewHolder'у
    public final void bind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CalmTranslationEntity translation = holder.getItem().getContent().getTranslation();
        holder.getBinding().nameLabel.setText(translation.getName());
        // Glide is keyed to the image view, so a new load on a recycled row replaces that view's
        // previous request.
        Glide.with(holder.getBinding().imageView)
                .asDrawable()
                .load(holder.getItem().getContent().getDto().getImageUrl())
                .transition(ImageOptions.centerCrop())
                .into(holder.getBinding().imageView);
        // Resource id 0 clears the image. For example, a non-default item at position 2 gets
        // IconIds.REMOVE, while the same item at position 0, or any default item, gets 0.
        holder.getBinding().removeButton.setImageResource((!holder.getItem().isDefault() && holder.getBindingAdapterPosition() != 0) ? IconIds.REMOVE : 0);
        // The listeners are reattached on each bind. They read the holder's item and position when
        // the click happens, not the values at bind time.
        holder.itemView.setOnClickListener(view -> bind$lambda$0(delegate, holder, view));
        holder.getBinding().removeButton.setOnClickListener(view -> bind$lambda$1(delegate, holder, view));
    }

    @Override
    public Object invoke(Object o) {
        bind((List) o);
        return Unit.INSTANCE;
    }

    // Слушатель нажатия на элемент списка
    public static final void bind$lambda$0(PickerAdapterDelegate this$0, AdapterDelegateViewBindingViewHolder $this_adapterDelegateViewBinding, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
        // getBindingAdapterPosition returns -1 while the row has no adapter position, and that
        // yields false here, just as position 0 does.
        this$0.clickListener.invoke(((PickerItem.Calm) $this_adapterDelegateViewBinding.getItem()).getContent(), Boolean.valueOf($this_adapterDelegateViewBinding.getBindingAdapterPosition() > 0));
    }

    public static final void bind$lambda$1(PickerAdapterDelegate this$0, AdapterDelegateViewBindingViewHolder $this_adapterDelegateViewBinding, View v) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($this_adapterDelegateViewBinding, "$this_adapterDelegateViewBinding");
        this$0.clickListener.invoke(((PickerItem.Calm) $this_adapterDelegateViewBinding.getItem()).getContent(), Boolean.valueOf($this_adapterDelegateViewBinding.getBindingAdapterPosition() > 0));
    }
}
