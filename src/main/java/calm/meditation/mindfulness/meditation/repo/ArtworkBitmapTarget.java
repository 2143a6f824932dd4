package calm.meditation.mindfulness.meditation.repo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import b7.c_2;
import c7.d_2;

import com.google.android.exoplayer2.ui.i_2;

import zh.k_2;

/* Passes the loaded artwork on to the notification's bitmap callback. */
public final class ArtworkBitmapTarget extends c_2<Bitmap> {
    public final i_2.b_2 callback;

    public ArtworkBitmapTarget(i_2.b_2 callback) {
        this.callback = callback;
    }

    @Override
    public void b(Bitmap bitmap, d_2<? super Bitmap> transition) {
        k_2.e(bitmap, "resource");
        // Each loaded bitmap is forwarded as it arrives.
        this.callback.a(bitmap);
    }

    @Override
    public void i(Drawable drawable) {
    }
}
