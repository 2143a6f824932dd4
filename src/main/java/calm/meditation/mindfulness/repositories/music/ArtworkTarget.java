package calm.meditation.mindfulness.repositories.music;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.exoplayer2.ui.i_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Passes each loaded bitmap to the notification callback. The other override does nothing.
 */
public final class ArtworkTarget extends b7.c_2<Bitmap> {
    private final i_2.b_2 callback;

    public ArtworkTarget(final i_2.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void b(final Bitmap resource, final c7.d_2<? super Bitmap> transition) {
        // The loaded bitmap must be non-null.
        Intrinsics.checkNotNullParameter(resource, "resource");
        callback.a(resource);
    }

    @Override
    public void i(final Drawable placeholder) {
    }
}
