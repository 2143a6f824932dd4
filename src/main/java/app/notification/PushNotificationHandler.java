package app.notification;

import android.content.Context;

import java.util.Map;

import app.common.BaseTracker;
import app.common.ContentRepository;
import app.data.subscription.DeathWatcher;

import com.elrono.show.repository.events.EventTracker;

/**
 * Handles what MessagingReceiver gets from FCM: a new registration token goes to DeathWatcher as
 * the uninstall-tracking token.
 */
public final class PushNotificationHandler extends BaseTracker {

    public final EventTracker eventTracker;

    public final DeathWatcher deathWatcher;

    public final ContentRepository contentRepository;

    public PushNotificationHandler(Context context, EventTracker eventTracker, DeathWatcher deathWatcher, ContentRepository contentRepository) {
        super(context);
        this.eventTracker = eventTracker;
        this.deathWatcher = deathWatcher;
        this.contentRepository = contentRepository;
    }

    /**
     * Data messages carry nothing this app acts on; notification messages are shown by FCM itself.
     */
    @Override
    public void onMessage(Map<String, String> data) {
    }

    @Override
    public void onNewToken(String token) {
        deathWatcher.updateUninstallToken(token);
    }
}
