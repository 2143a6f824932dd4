/*
 * Builds a new SimpleExoPlayer with default renderers, track selection and load control, already
 * prepared and set to play when ready. Each call returns a separate player, which the caller owns
 * and must release.
 */
package app.data.music;

import android.content.Context;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;

import kotlin.jvm.internal.Intrinsics;

/**
 * Factory for a music audio {@link SimpleExoPlayer}.
 */
public final class PlayerFactory {

    public final Context context;

    public PlayerFactory(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    /**
     * Creates a new {@link SimpleExoPlayer}.
     */
    public SimpleExoPlayer createPlayer() {
        // The renderers get the application context, while the track selector and the builder get
        // the context passed in.
        final DefaultRenderersFactory renderersFactory =
                new DefaultRenderersFactory(context.getApplicationContext());
        final DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(context);

        final DefaultLoadControl loadControl =
                new DefaultLoadControl();
        final SimpleExoPlayer player =
            new SimpleExoPlayer.Builder(
                    context,
                    renderersFactory
            ).setTrackSelector(trackSelector)
                    .setLoadControl(loadControl)
                    .build();

        // Because play-when-ready is set before prepare, playback starts as soon as media is set
        // and buffered, with no further start call.
        player.setPlayWhenReady(true);
        player.prepare();

        return player;
    }
}
