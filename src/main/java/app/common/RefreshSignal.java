package app.common;

import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

/**
 * Shared flow used to broadcast refresh signals.
 *
 * <p>{@link #signals} is created with {@link kotlinx.coroutines.channels.BufferOverflow#SUSPEND} overflow so an
 * emit waits for buffer space instead of dropping the signal.
 */
public final class RefreshSignal {
    public final MutableSharedFlow<Unit> signals = SharedFlowKt.MutableSharedFlow(
            0, 10, kotlinx.coroutines.channels.BufferOverflow.SUSPEND
    );

    /**
     * Always returns the same instance, so all senders and collectors share one flow.
     */
    public final MutableSharedFlow<Unit> getSignals() {
        return signals;
    }
}
