/*
 * Checks that a second LocaleRepository over the same context reads back the language chosen
 * through a first one, and that isLocaleSupported turns false for a code the app does not offer.
 */
package locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
// the manifest's MeditationApplication is the application under test
public class LocaleRepositoryTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void chosenLocaleIsReadBackByANewRepository() {
        // This repository is discarded after writing and only a new one reads, so the choice must
        // be persisted rather than held in memory.
        new LocaleRepository(context).setLocale("ru");

        LocaleRepository again = new LocaleRepository(context);
        assertEquals("ru", again.getLocale());
        assertEquals("ru", again.getLocaleSubject().getValue());
        assertTrue(again.isLocaleSupported());
    }

    @Test
    public void localeOutsideTheAppLanguagesIsNotSupported() {
        LocaleRepository repository = new LocaleRepository(context);
        repository.setLocale("pl");
        assertFalse(repository.isLocaleSupported());
    }
}
