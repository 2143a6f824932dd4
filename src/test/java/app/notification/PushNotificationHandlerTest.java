package app.notification;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.data.subscription.DeathWatcher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationHandlerTest {

    @Test
    public void newPushTokenIsPassedToDeathWatcher() {
        Application app = ApplicationProvider.getApplicationContext();
        // as AppModule.provideSession builds it; the application initializes it at start
        DeathWatcher deathWatcher = new DeathWatcher("YOUR_LICENSE_TOKEN", false, "MEDI", "uid");
        deathWatcher.initialize(app, null);

        new PushNotificationHandler(app, null, deathWatcher, null).onNewToken("fcm-token-1");

        assertEquals("fcm-token-1",
                app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE).getString("tdw_uninstall", null));
    }
}
