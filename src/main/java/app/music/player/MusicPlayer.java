package app.music.player;

import app.music.state.MusicStateHandler;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import com.google.android.exoplayer2.m_2;
import com.google.android.exoplayer2.n_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.t_2;
import com.google.android.exoplayer2.v_2;

import g9.t0_2;
import g9.v0_2;
import g9.w0_2;

import java.util.List;

import wa.h_2;

/**
 * Wraps one player for one CalmDto and passes its play and pause changes to the state handler. Two
 * instances are equal when their calm entities have the same id.
 */
public final class MusicPlayer {

    public final t_2 player;
    public final CalmDto calmDto;

    public final MusicStateHandler stateHandler;

    public float volume;

    public MusicPlayer(t_2 player, CalmDto calmDto, MusicStateHandler stateHandler) {
        this.player = player;
        this.calmDto = calmDto;
        this.stateHandler = stateHandler;
        // Only d0 is handled here. Every other callback goes to w0_2 with the same arguments and
        // nothing else.
        playerListener = new q_2.c_2() {

            @Override
            public void d0(boolean playWhenReady, int playbackState) {
                w0_2.h(this, playWhenReady, playbackState);
                // The handler follows playWhenReady only; playbackState is not consulted.
                if (playWhenReady) {
                    stateHandlerOf(MusicPlayer.this).onPlaying();
                } else {
                    stateHandlerOf(MusicPlayer.this).onPaused();
                }
            }

            @Override
            public void A(int value) {
                w0_2.j(this, value);
            }

            @Override
            public void E(n_2 value) {
                w0_2.g(this, value);
            }

            @Override
            public void H(boolean value) {
                w0_2.s(this, value);
            }

            @Override
            public void I(q_2 player, q_2.d_2 value) {
                w0_2.b(this, player, value);
            }

            @Override
            public void M(boolean flag, int value) {
                w0_2.n(this, flag, value);
            }

            @Override
            public void R(TrackGroupArray trackGroupArray, h_2 value) {
                w0_2.v(this, trackGroupArray, value);
            }

            @Override
            public void T(m_2 value, int reason) {
                w0_2.f(this, value, reason);
            }

            @Override
            public void Y(t0_2 value) {
                w0_2.l(this, value);
            }

            @Override
            public void c(v0_2 value) {
                w0_2.i(this, value);
            }

            @Override
            public void g(int value) {
                w0_2.q(this, value);
            }

            @Override
            public void m(q_2.f_2 previous, q_2.f_2 current, int reason) {
                w0_2.p(this, previous, current, reason);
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
            public void v(q_2.b_2 value) {
                w0_2.a(this, value);
            }

            @Override
            public void x(t0_2 value) {
                w0_2.m(this, value);
            }

            @Override
            public void z(v_2 value, int reason) {
                w0_2.u(this, value, reason);
            }

        };
        // volume starts from player.U0(), not from a parameter, so getVolume has a value before
        // any setVolume call.
        this.volume = player.U0();
        // The listener is registered last, after every field is assigned, because its callbacks
        // reach stateHandler through this instance.
        player.N0(playerListener);

    }

    public final q_2.c_2 playerListener;

    public static final MusicStateHandler stateHandlerOf(MusicPlayer musicPlayer) {
        return musicPlayer.stateHandler;
    }


    public final t_2 getPlayer() {
        return player;
    }

    public final void addListener(q_2.c_2 listener) {
        player.N0(listener);
    }

    public final CalmDto getDto() {
        return calmDto;
    }

    /**
     * Only stored here. setCurrentIndex accepts any int, including negative values.
     */
    public int currentIndex;

    public final int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public boolean equals(Object other) {
        // Only calm entity ids are compared, so two wrappers with different players or volumes for
        // the same calm are equal.
        return other instanceof MusicPlayer && ((MusicPlayer) other).calmDto.getCalmEntity().getId()
                == this.calmDto.getCalmEntity().getId();
    }

    public final float getVolume() {
        return volume;
    }

    /**
     * Same id test as equals, but against a bare dto.
     */
    public final boolean isSameCalm(CalmDto of) {
        return of.getCalmEntity().getId() == this.calmDto.getCalmEntity().getId();
    }

    public final boolean isPlaying() {
        return player.j();
    }


    @Override
    public int hashCode() {
        int result = player.hashCode();
        result = 31 * result + calmDto.hashCode();
        result = 31 * result + java.lang.Float.floatToIntBits(volume);
        return result;
    }

    public final void pause() {
        player.v(false);
        stateHandler.onPaused();
    }

    /**
     * The listener is detached before the final player calls. With shouldUpdateState false the
     * handler is not told about this release and keeps its current state.
     */
    public final void release(boolean shouldUpdateState) {
        sj.a_2.a.c("Players release called");
        player.v(false);
        player.b1(playerListener);
        if (shouldUpdateState) stateHandler.onPaused();
        player.f0();
        player.Y0();
    }

    public final void stop() {
        player.v(false);
        player.s(0L);
        stateHandler.onPlaying();
    }

    public final void play() {
        player.v(true);
        stateHandler.onPlaying();
    }

    public final void setCurrentIndex(int newIndex) {
        currentIndex = newIndex;
    }

    /**
     * The field is updated together with the player, so getVolume returns the last value set here.
     */
    public final void setVolume(float volume) {
        this.volume = volume;
        player.l1(volume);
    }
}
