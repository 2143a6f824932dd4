/*
 * Fills one volume row on each bind. It shows the player's name and image, tints the remove
 * button, label, seek bar progress and thumb, and wires the remove button and seek bar to the
 * adapter's removal and volume listeners. The seek bar spans 0 to 1000, which maps linearly onto a
 * player volume between 0 and 1.
 */
package app.talteren;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;

import app.imaging.ImageOptions;
import app.ui.binding.MeditationSubitemBinding;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import com.bumptech.glide.Glide;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Привязываем данные к элементу списка
public final class CalmItemBinder extends Lambda implements Function1 {
    public final AdapterDelegateViewBindingViewHolder<VolumeItem, MeditationSubitemBinding> holder;
    public final TalteRenAdapter adapter;

    public CalmItemBinder(AdapterDelegateViewBindingViewHolder<VolumeItem, MeditationSubitemBinding> holder, TalteRenAdapter adapter) {
        super(1);
        this.holder = holder;
        this.adapter = adapter;
    }

    public final void bind(List<? extends Object> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        CalmDto calm = holder.getItem().getPlayer().getDto();
        holder.getBinding().calmNameLabel.setText(calm.getName());
        // Glide is given the application context, so image loads are not tied to a fragment or
        // activity lifecycle.
        Glide.with(adapter.recyclerView.getContext().getApplicationContext())
                .asDrawable()
                .load(calm.getImageUrl())
                .transition(ImageOptions.centerCrop())
                .into(holder.getBinding().imageView);
        // A color int of -1 has all bits set, which gives opaque white.
        androidx.core.widget.ImageViewCompat.setImageTintList(holder.getBinding().removeButton, ColorStateList.valueOf(-1));
        holder.getBinding().calmNameLabel.setTextColor(-1);
        Drawable progressTint = holder.getBinding().seekBar.getProgressDrawable();
        // Some seek bar styles have no progress drawable, so the color filter is applied only when
        // one exists.
        if (progressTint != null) {
            progressTint.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(-1, BlendModeCompat.SRC_ATOP));
        }
        holder.getBinding().seekBar.setThumbTintList(ColorStateList.valueOf(-1));
        holder.getBinding().removeButton.setOnClickListener(view -> bind$lambda$0(adapter, calm, view));
        // Detaching the listener first keeps the setMax and setProgress calls below from reaching
        // a listener bound to the item this recycled row showed before.
        holder.getBinding().seekBar.setOnSeekBarChangeListener(null);
        holder.getBinding().seekBar.setMax(1000);
        // For example, a volume of 0.35 gives progress 350. The cast truncates, so 0.3337 gives
        // 333.
        holder.getBinding().seekBar.setProgress((int) (holder.getItem().getPlayer().getVolume() * ((float) 1000)));
        holder.getBinding().seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(adapter, calm));
    }

    @Override
    public Object invoke(Object o) {
        bind((List) o);
        return Unit.INSTANCE;
    }

    public static final void bind$lambda$0(TalteRenAdapter this$0, CalmDto $calm, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($calm, "$calm");
        this$0.removalListener.invoke($calm);
    }
}
