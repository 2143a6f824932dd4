/*
 * Injects a DailyReminderBroadcastReceiver's members through DailyReminderReceiverComponent on the
 * first onReceive, before the superclass handling runs, looking the component up from the received
 * context. injected becomes true only after injection returns, so a failed attempt is retried on
 * the next broadcast. The volatile read lets later broadcasts skip the lock.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;

import app.receivers.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseDailyReminderReceiver extends BaseBroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) { // Double check, it may have changed while waiting for the lock
                    ((DailyReminderReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectDailyReminderReceiver(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
                    injected = true;
                }
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        inject(context);
        super.onReceive(context, intent);
    }
}
