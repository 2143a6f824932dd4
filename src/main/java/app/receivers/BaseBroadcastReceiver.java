package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Common base of the app's receivers. Its onReceive is concrete so that the injecting bases
 * (BaseBootReceiver, BaseDailyReminderReceiver) can call super.onReceive after injection.
 */
public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
