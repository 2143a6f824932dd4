/*
 * Turns each schedule or cancel request into a command intent built by CommandHandler and starts a
 * service with it on the application context.
 */
package alarm;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.work.Logger;

import androidx.work.impl.Scheduler;

import androidx.work.impl.model.WorkSpec;

public class SystemAlarmScheduler implements Scheduler {

    public static final String TAG = Logger.tagWithPrefix("SystemAlarmScheduler");


    /**
     * Stored as the application context, so the scheduler holds no reference to an activity.
     */
    public final Context appContext;

    public SystemAlarmScheduler(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override
    public void schedule(WorkSpec... worksSpecs) {
        // Sends one intent per work spec, in argument order; an empty call sends nothing.
        for (WorkSpec workSpec : worksSpecs) {
            scheduleWorkSpec(workSpec);
        }
    }

    public final void scheduleWorkSpec(WorkSpec workSpec) {
        Logger.get().debug(TAG, String.format("Scheduling work with workSpecId %s", workSpec.id));
        Intent scheduleIntent = CommandHandler.createScheduleWorkIntent(appContext, workSpec.id);
        appContext.startService(scheduleIntent);
    }

    @Override
    public void cancel(String workSpecId) {
        Intent scheduleIntent = CommandHandler.createStopWorkIntent(appContext, workSpecId);
        appContext.startService(scheduleIntent);
    }
}
