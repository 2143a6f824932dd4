/*
 * Glide target used as the notification manager's large-icon route. The adapter can return at
 * once, and the bitmap reaches the manager through the callback once the asynchronous load
 * finishes.
 */
package calm.meditation.mindfulness.meditation.repo;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlin.jvm.internal.Intrinsics;

/* Passes the loaded artwork on to the notification's bitmap callback. */
public final class ArtworkBitmapTarget extends CustomTarget<Bitmap> {
    public final PlayerNotificationManager.BitmapCallback callback;

    public ArtworkBitmapTarget(PlayerNotificationManager.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(bitmap, "resource");
        this.callback.onBitmap(bitmap);
    }

    /**
     * The bitmap is handed off and not kept here, so there is nothing to release when Glide clears
     * the load.
     */
    @Override
    public void onLoadCleared(Drawable drawable) {
    }
}
