package calm.meditation.mindfulness.meditation.repo;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;

import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.v_2;

import musicstate.MusicStateHandler;

import g9.t0_2;
import g9.v0_2;
import g9.w0_2;

import java.util.List;

import wa.h_2;

import zh.k_2;

/**
 * Ties one meditation to its player. It keeps the state handler in step with play and pause
 * changes from construction until release.
 */
public final class PlaybackSession {
    public final q_2.c_2 listener;
    public final MeditationsConformingInterface meditation;
    public final t_2 player;
    public final MusicStateHandler stateHandler;

    public PlaybackSession(MeditationsConformingInterface dto, t_2 player, MusicStateHandler musicStateHandler) {
        k_2.e(dto, "meditation");
        k_2.e(player, "player");
        k_2.e(musicStateHandler, "stateHandler");
        this.meditation = dto;
        this.player = player;
        this.stateHandler = musicStateHandler;
        // Every callback forwards to w0_2 with this listener. Only d0 adds work of its own.
        q_2.c_2 playbackListener = new q_2.c_2() {
            @Override
            public void A(int value) {
                w0_2.j(this, value);
            }

            @Override
            public void E(n_2 metadata) {
                w0_2.g(this, metadata);
            }

            @Override
            public void H(boolean value) {
                w0_2.s(this, value);
            }

            @Override
            public void I(q_2 eventPlayer, q_2.d_2 events) {
                w0_2.b(this, eventPlayer, events);
            }

            @Override
            public void M(boolean value, int state) {
                w0_2.n(this, value, state);
            }

            @Override
            public void R(TrackGroupArray trackGroupArray, h_2 trackSelections) {
                w0_2.v(this, trackGroupArray, trackSelections);
            }

            @Override
            public void T(m_2 mediaItem, int reason) {
                w0_2.f(this, mediaItem, reason);
            }

            @Override
            public void Y(t0_2 error) {
                w0_2.l(this, error);
            }

            @Override
            public void c(v0_2 parameters) {
                w0_2.i(this, parameters);
            }

            @Override
            public void d0(boolean playWhenReady, int reason) {
                // The reason argument is ignored. Only the boolean decides between onPlaying and
                // onPaused.
                w0_2.h(this, playWhenReady, reason);
                if (playWhenReady) {
                    PlaybackSession.this.getStateHandler().onPlaying();
                } else {
                    PlaybackSession.this.getStateHandler().onPaused();
                }
            }

            @Override
            public void g(int value) {
                w0_2.q(this, value);
            }

            @Override
            public void m(q_2.f_2 oldPosition, q_2.f_2 newPosition, int reason) {
                w0_2.p(this, oldPosition, newPosition, reason);
            }

            @Override
            public void m0(boolean value) {
                w0_2.d(this, value);
            }

            @Override
            public void n(int value) {
                w0_2.k(this, value);
            }

            @Override
            public void o(boolean value) {
                w0_2.e(this, value);
            }

            @Override
            public void p(int value) {
                w0_2.o(this, value);
            }

            @Override
            public void r(List list) {
                w0_2.t(this, list);
            }

            @Override
            public void t(boolean value) {
                w0_2.c(this, value);
            }

            @Override
            public void u() {
                w0_2.r(this);
            }

            @Override
            public void v(q_2.b_2 commands) {
                w0_2.a(this, commands);
            }

            @Override
            public void x(t0_2 error) {
                w0_2.m(this, error);
            }

            @Override
            public void z(v_2 timeline, int reason) {
                w0_2.u(this, timeline, reason);
            }
        };
        // Kept in a field so release can pass this same instance back.
        this.listener = playbackListener;
        player.N0(playbackListener);
        // The handler is set once from the player's state at construction, so it is in step before
        // any callback arrives.
        if (player.j()) {
            musicStateHandler.onPlaying();
        } else {
            musicStateHandler.onPaused();
        }
    }

    public final MeditationsConformingInterface getMeditation() {
        return this.meditation;
    }

    public final t_2 getPlayer() {
        return this.player;
    }

    public final MusicStateHandler getStateHandler() {
        return this.stateHandler;
    }

    public final boolean isPlaying() {
        return this.player.j();
    }

    public final void play() {
        this.player.v(true);
    }

    /**
     * The listener is removed first, so the calls that follow no longer reach the state handler
     * through it. Do not use the session after this.
     */
    public final void release() {
        this.player.b1(this.listener);
        this.player.f0();
        this.player.Y0();
    }
}
