/*
 * Receives Firebase Cloud Messaging callbacks and hands each incoming message's data map and each
 * new registration token to a tracker. The tracker comes from a Hilt entry point on the
 * application context. It is fetched again on every callback, after the superclass method has run.
 */
package calm.meditation.mindfulness.gms;

import dagger.hilt.EntryPoints;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import messaging.MessagingComponent;

import app.common.BaseTracker;

import kotlin.jvm.internal.Intrinsics;

public final class MessagingReceiver extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Intrinsics.checkNotNullParameter(remoteMessage, "p0");
        super.onMessageReceived(remoteMessage);
        BaseTracker tracker = EntryPoints.get(getApplicationContext(), MessagingComponent.class).tracker();
        Map<String, String> data = remoteMessage.getData();
        Intrinsics.checkNotNullExpressionValue(data, "p0.data");
        // Only the message's key-value data payload goes to the tracker; its notification part, if
        // any, is not passed on.
        tracker.onMessage(data);
    }

    @Override
    public void onNewToken(String token) {
        Intrinsics.checkNotNullParameter(token, "p0");
        super.onNewToken(token);
        EntryPoints.get(getApplicationContext(), MessagingComponent.class).tracker().onNewToken(token);
    }
}
