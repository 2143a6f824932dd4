/*
 * Combines ApplicationInjector, used by BaseApplication.onCreate, with the messaging, boot and
 * daily-reminder receiver components and the Hilt entry points for building activity-retained and
 * service components.
 */
package app.base;

import messaging.MessagingComponent;
import app.notification.BootReceiverComponent;
import app.notification.DailyReminderReceiverComponent;

public abstract class ViewComponentBase implements ApplicationInjector, MessagingComponent, BootReceiverComponent, DailyReminderReceiverComponent,
        dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
