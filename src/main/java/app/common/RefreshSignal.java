package app.common;

import li.a0_2;
import li.v_2;

import nh.w_2;

/**
 * Shared flow used to broadcast refresh signals.
 *
 * <p>{@link #signals} is created with {@link ki.h_2#SUSPEND} overflow so an
 * emit waits for buffer space instead of dropping the signal.
 */
public final class RefreshSignal {
    public final v_2<w_2> signals = a0_2.a(
            0, 10, ki.h_2.SUSPEND
    );

    /**
     * Always returns the same instance, so all senders and collectors share one flow.
     */
    public final v_2<w_2> getSignals() {
        return signals;
    }
}
