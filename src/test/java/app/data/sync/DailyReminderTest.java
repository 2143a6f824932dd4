package app.data.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import calm.meditation.mindfulness.receivers.BootReceiver;
import calm.meditation.mindfulness.receivers.DailyReminderBroadcastReceiver;
import java.util.Calendar;
import locale.LocaleRepository;
import notification.MeditationNotificationChannel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import profile.ProfileRepository;

@RunWith(RobolectricTestRunner.class)
public class DailyReminderTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));

    /** The reminder settings as the onboarding screen writes them. */
    private ProfileRepository profile(boolean enabled) {
        ProfileRepository profile = new ProfileRepository(context);
        profile.reminderEnabled().update(enabled);
        Calendar time = Calendar.getInstance();
        time.set(Calendar.HOUR_OF_DAY, 7);
        time.set(Calendar.MINUTE, 45);
        profile.reminderTime().set(time);
        return profile;
    }

    /** Built as AppModule.provideProfileSync builds it. */
    private NotificationsRepository repository(ProfileRepository profile) {
        LocaleRepository locale = new LocaleRepository(context);
        NotificationsRepository repository = new NotificationsRepository(context, locale, profile,
                new MeditationNotificationChannel(locale.getContext()), new ReminderChannelCreator(locale.getContext()));
        shadowOf(Looper.getMainLooper()).idle();
        return repository;
    }

    @Test
    public void remindersOnSetTheAlarmAtTheChosenTimeAndItsBroadcastPostsTheReminder() {
        repository(profile(true));

        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertNotNull(alarm);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(7, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(45, at.get(Calendar.MINUTE));
        assertTrue(at.getTimeInMillis() > System.currentTimeMillis());

        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        DailyReminderBroadcastReceiver receiver = new DailyReminderBroadcastReceiver();
        receiver.reminderNotification = new ReminderNotifier(context);
        receiver.injected = true;
        receiver.onReceive(context, broadcast);

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(ReminderNotifier.ID_REMINDER_NOTIFICATION);
        assertNotNull(notification);
        assertEquals(ReminderChannelCreator.CHANNEL_APP, notification.getChannelId());
        assertNotNull(manager.getNotificationChannel(ReminderChannelCreator.CHANNEL_APP));
        assertEquals("calm.meditation.mindfulness.ui.main.MainActivity",
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void remindersOffSetNoAlarm() {
        repository(profile(false));

        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void bootSetsTheAlarmAgain() {
        ProfileRepository profile = profile(true);
        repository(profile).close();
        ShadowAlarmManager.reset(); // a reboot clears every alarm

        BootReceiver receiver = new BootReceiver();
        receiver.notificationsRepository = repository(profile); // as the component injects it after boot
        receiver.injected = true;
        receiver.onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        assertEquals(1, alarms.getScheduledAlarms().size());
    }
}
