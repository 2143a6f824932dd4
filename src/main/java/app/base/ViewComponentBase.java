package app.base;

import app.messaging.MessagingComponent;
import app.notification.BootReceiverComponent;
import app.notification.DailyReminderReceiverComponent;

/**
 * Application injection, messaging, boot and daily-reminder receivers all resolve through this one
 * type.
 */
public abstract class ViewComponentBase implements ApplicationInjector, MessagingComponent, BootReceiverComponent, DailyReminderReceiverComponent,
        dagger.hilt.android.internal.managers.b_2.b_3, dagger.hilt.android.internal.managers.h_2.a_2, jg.a_2 {
}
