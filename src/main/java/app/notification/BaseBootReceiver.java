/*
 * Injects a BootReceiver's members through BootReceiverComponent before its onReceive logic runs.
 * The volatile flag lets repeat broadcasts skip the lock, while the locked second check keeps two
 * concurrent first calls from injecting twice. The flag is set only after injection returns.
 */
package app.notification;

import android.content.Context;
import android.content.Intent;

import app.receivers.BaseBroadcastReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseBootReceiver extends BaseBroadcastReceiver {

    public volatile boolean injected = false;
    public final Object lock = new Object();

    public void inject(Context context) {
        if (!injected) {
            synchronized (lock) {
                if (!injected) {
                    ((BootReceiverComponent) BroadcastReceiverComponentManager.generatedComponent(context))
                            .injectBootReceiver(dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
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
