package calm.meditation.mindfulness.services;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.analytics.AnalyticsEvent;
import com.elrono.show.repository.events.ClientType;
import com.elrono.show.repository.events.EventTracker;
import com.my.tracker.MyTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void eventSentThroughTrackerReachesTheClients() {
        Application app = ApplicationProvider.getApplicationContext();
        EventTracker tracker = EventTracker.Companion.newBuilder(app).withDefaults()
                .withSuperProperty("amplitude-key", "uid").withDeviceId("flurry-key").withDebugMode(false)
                .withTag("facebook-app-id").withUserId("mytracker-key").withProperty("mixpanel-key", "uid").build();
        tracker.initialize(app);
        for (ClientType type : new ClientType[]{ClientType.FACEBOOK, ClientType.AMPLITUDE, ClientType.FLURRY,
                ClientType.MIXPANEL, ClientType.MYTRACKER}) {
            assertNotNull(type.getKey(), tracker.getClientByName(type.getKey()));
        }
        MyTracker.RECEIVED.clear();
        tracker.getClient().sendEvent(new AnalyticsEvent.BreathStarted(4));
        assertTrue(MyTracker.RECEIVED.toString(), MyTracker.RECEIVED.contains("trackEvent breath_started {Result=4_cycles}"));
    }
}
