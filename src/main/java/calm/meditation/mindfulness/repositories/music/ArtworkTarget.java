/*
 * A Glide bitmap target that hands a finished bitmap to a player-notification callback, so the
 * notification's large icon can load asynchronously.
 */
package calm.meditation.mindfulness.repositories.music;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import kotlin.jvm.internal.Intrinsics;

public final class ArtworkTarget extends com.bumptech.glide.request.target.CustomTarget<Bitmap> {
    private final PlayerNotificationManager.BitmapCallback callback;

    public ArtworkTarget(final PlayerNotificationManager.BitmapCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResourceReady(final Bitmap resource, final com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(resource, "resource");
        // Passes the loaded bitmap to the callback supplied by the notification manager.
        callback.onBitmap(resource);
    }

    /**
     * Nothing is released here, because the bitmap was already handed to the callback and no view
     * holds it.
     */
    @Override
    public void onLoadCleared(final Drawable placeholder) {
    }
}
