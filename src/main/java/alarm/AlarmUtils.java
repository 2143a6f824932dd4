/*
 * Keeps one system alarm per unit of work by pairing each work spec id with an integer alarm id
 * stored in the work database. setAlarm looks up that pairing. It either reuses the stored id or
 * allocates and saves a new one, then calls scheduleAlarm to register a one-shot wake-up that
 * delivers the delay-met command intent. cancelAlarm rebuilds the same intent and request code to
 * find and cancel a pending alarm. removeScheduledAlarm cancels the alarm and then deletes the
 * pairing.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.work.impl.background.systemalarm.CommandHandler;

import androidx.work.Logger;

import androidx.work.impl.WorkManagerImpl;

import androidx.work.impl.model.SystemIdInfo;
import androidx.work.impl.model.SystemIdInfoDao;

import androidx.work.impl.utils.IdGenerator;

public class AlarmUtils {

    public static final String TAG = Logger.tagWithPrefix("Alarms");

    /**
     * The alarm is cancelled before the row is deleted, so the stored id is still there to locate
     * it. When no row is stored, nothing is cancelled or removed.
     */
    public static void removeScheduledAlarm(Context context, WorkManagerImpl workManager, String workSpecId) {
        SystemIdInfoDao systemIdInfoDao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            Logger.get().debug(TAG, String.format(
                    "Removing SystemIdInfo for workSpecId (%s)", workSpecId));
            systemIdInfoDao.removeSystemIdInfo(workSpecId);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_NO_CREATE returns an existing matching PendingIntent or null. A match needs the
        // same request code and an equal intent, so the alarm id and work spec id must match those
        // used when scheduling.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId), PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            Logger.get().debug(TAG, String.format(
                    "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setAlarm(Context context, WorkManagerImpl workManager, String workSpecId,
                                long triggerAt) {
        SystemIdInfoDao systemIdInfoDao = workManager.getWorkDatabase().systemIdInfoDao();
        SystemIdInfo systemIdInfo = systemIdInfoDao.getSystemIdInfo(workSpecId);
        if (systemIdInfo != null) {
            // Reuse the existing alarm id.
            cancelAlarm(context, workSpecId, systemIdInfo.systemId);
            // Because the id is reused, the old alarm is cancelled first. For example, a work spec
            // stored with id 7 has its alarm for 7 cancelled and a new alarm for 7 set at
            // triggerAt.
            scheduleAlarm(context, workSpecId, systemIdInfo.systemId, triggerAt);
        } else {
            // Allocate a new alarm id and insert it into the sql map table.
            IdGenerator idg = new IdGenerator(context);
            int alarmId = idg.nextAlarmManagerId();
            // The pairing is saved before scheduling, so a later cancelAlarm or
            // removeScheduledAlarm can find the alarm by work spec id.
            systemIdInfoDao.insertSystemIdInfo(new SystemIdInfo(workSpecId, alarmId));
            scheduleAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void scheduleAlarm(Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getService(context, alarmId,
                CommandHandler.createDelayMetIntent(context, workSpecId),
                PendingIntent.FLAG_ONE_SHOT);
        // If the alarm service is unavailable, nothing is scheduled and no error is raised.
        if (alarmManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // RTC_WAKEUP reads triggerAt as wall-clock milliseconds and wakes the device.
                // setExact asks for delivery at that moment, while plain set may be deferred or
                // batched by the system.
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            } else {
                // We are pre KitKat.
                alarmManager.set(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
            }
        }
    }
}
