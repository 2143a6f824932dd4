package app.data.music;

import android.content.Context;

import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import g9.e_2;
import g9.f_2;

import zh.k_2;

/**
 * Factory for a music audio {@link t_2}.
 */
public final class PlayerFactory {

    public final Context context;

    public PlayerFactory(Context context) {
        k_2.e(context, "context");
        this.context = context;
    }

    /**
     * Creates a new {@link t_2}.
     */
    public t_2 createPlayer() {
        final f_2 renderersFactory =
                new f_2(context.getApplicationContext());
        final DefaultTrackSelector trackSelector =
                new DefaultTrackSelector(context);

        final e_2 loadControl =
                new e_2();
        // Each call builds a separate player, which the caller owns.
        final t_2 player =
            new t_2.b_2(
                    context,
                    renderersFactory
            ).B(trackSelector)
                    .A(loadControl)
                    .z();

        // Both calls run on every new player before it is returned.
        player.v(true);
        player.e();

        return player;
    }
}
