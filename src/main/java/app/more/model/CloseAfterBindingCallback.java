/*
 * Binds a CloseWithMeditation row, a switch labelled from R.string.label_close_after, each time
 * the adapter binds the holder. invoke receives the payload list and calls bindItem, which sets
 * the label and restores the item's shouldClose value. It then installs a listener that reports
 * later toggles to the owning CloseAfterToggleDelegate's status listener.
 */
package app.more.model;

import android.widget.CompoundButton;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.ItemMainMoreSwitchBinding;

import calm.meditation.mindfulness.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseAfterBindingCallback extends Lambda implements kotlin.jvm.functions.Function1 {

    public final AdapterDelegateViewBindingViewHolder<
            MoreEvent.CloseWithMeditation,
            ItemMainMoreSwitchBinding
            > holder;

    public final CloseAfterToggleDelegate delegate;

    public CloseAfterBindingCallback(
            AdapterDelegateViewBindingViewHolder<
                    MoreEvent.CloseWithMeditation,
                    ItemMainMoreSwitchBinding
                    > holder,
            CloseAfterToggleDelegate didStatusChangedDelegate
    ) {
        super(1);
        this.holder = holder;
        this.delegate = didStatusChangedDelegate;
    }

    /**
     * Listener body used only while the checked state is set from the item, so restoring a
     * recycled row's state never reaches the status listener.
     */
    public static final void ignoreCheckedChange(
            CompoundButton button,
            boolean checked
    ) {
    }

    /**
     * Forwards a user toggle to the delegate's status listener with the new checked value.
     */
    public static final void onCheckedChanged(
            CloseAfterToggleDelegate this$0,
            CompoundButton button,
            boolean status
    ) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        CloseAfterToggleDelegate.getStatusListener(this$0).invoke(status);
    }

    public final void bindItem(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        holder.getBinding().switchView.setText(
                holder.getString(R.string.label_close_after)
        );
        // Detach the real listener while the checked state is restored
        holder.getBinding().switchView.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    public final void onCheckedChanged(
                            CompoundButton button,
                            boolean isChecked
                    ) {
                        ignoreCheckedChange(button, isChecked);
                    }
                }
        );
        // Must sit between the two listener assignments; otherwise binding a row whose stored
        // value differs from the switch's current state would report a change the user never made.
        holder.getBinding().switchView.setChecked(holder.getItem().getShouldClose());
        holder.getBinding().switchView.setOnCheckedChangeListener(
                        new CompoundButton.OnCheckedChangeListener() {
                            public final void onCheckedChanged(
                                    CompoundButton button, boolean isChecked
                            ) {
                                CloseAfterBindingCallback.onCheckedChanged(delegate, button, isChecked);
                            }
                        }
        );
    }

    @Override
    public Object invoke(Object list) {
        bindItem((List<? extends Object>) list);
        return Unit.INSTANCE;
    }
}
