/*
 * Checks that ProfileRepository's flags are read back by a new repository over the same context,
 * and that subscribed() is the onboarding flag. The second test turns the close-after-meditation
 * switch on first, so subscribed() staying false shows that it does not follow that switch.
 */
package profile;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
// the manifest's MeditationApplication is the application under test
public class ProfileRepositoryTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void closeAfterMeditationSwitchIsReadBackByANewRepository() {
        new ProfileRepository(context).preferences().setCloseAfterMeditation(true);

        ProfileRepository again = new ProfileRepository(context);
        // The switch is expected to read true both as the enabled state and as the
        // closes-after-meditation value.
        assertTrue(again.getEnabledState().get());
        assertTrue(again.getClosesAfterMeditation().getValue());
    }

    @Test
    public void finishingOnboardingIsTheFlagTheMainScreenReads() {
        ProfileRepository repository = new ProfileRepository(context);
        repository.preferences().setCloseAfterMeditation(true);
        assertFalse(repository.subscribed().get());

        repository.getOnboardingSeen().setValue(true);
        assertTrue(new ProfileRepository(context).subscribed().get());
    }
}
