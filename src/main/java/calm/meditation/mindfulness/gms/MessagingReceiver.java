package calm.meditation.mindfulness.gms;

import cg.a_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import messaging.MessagingComponent;

import app.common.BaseTracker;

import zh.k_2;

public final class MessagingReceiver extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        k_2.e(remoteMessage, "p0");
        // The superclass handles the message first; only then is the payload forwarded.
        super.onMessageReceived(remoteMessage);
        BaseTracker tracker = a_2.a(getApplicationContext(), MessagingComponent.class).tracker();
        Map<String, String> data = remoteMessage.getData();
        k_2.d(data, "p0.data");
        // The whole data map goes to the tracker unchanged; no keys are read here.
        tracker.onMessage(data);
    }

    @Override
    public void onNewToken(String token) {
        k_2.e(token, "p0");
        super.onNewToken(token);
        // Each refreshed token goes straight to the tracker; nothing is kept in this class.
        a_2.a(getApplicationContext(), MessagingComponent.class).tracker().onNewToken(token);
    }
}
