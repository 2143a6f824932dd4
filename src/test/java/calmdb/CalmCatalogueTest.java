/*
 * Builds the catalogue repository by hand over the database gateway and a locale repository, then
 * reads the whole list once in each language. The backend URL property is set before the gateway
 * is built. The finally block clears that property and closes the database, so neither reaches
 * later tests.
 */
package calmdb;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import androidx.test.core.app.ApplicationProvider;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntityGroupDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEnum;
import java.util.List;
import locale.LocaleRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import repository.CalmRepository;

/** The catalogue as the app opens it: the shipped sounds, each with its group, in the app language, its audio from where BackendHost points. */
@RunWith(RobolectricTestRunner.class)
public class CalmCatalogueTest {

    @Test
    public void listsSoundsWithGroupAndTranslationInTwoLanguages() {
        Application app = ApplicationProvider.getApplicationContext();
        System.setProperty("calm.backend.url", "http://127.0.0.1:1234");
        CalmDbGateway gateway = new CalmDbGateway(app);
        LocaleRepository locale = new LocaleRepository(app);
        CalmRepository calms = new CalmRepository(gateway, locale);
        try {
            locale.setLocale("en");
            // blockingFirst takes only the first emitted list, so the setLocale call just before
            // it decides the language of the names.
            List<CalmEntityGroupDto> en = calms.getAllCalms().blockingFirst();
            locale.setLocale("ru");
            List<CalmEntityGroupDto> ru = calms.getAllCalms().blockingFirst();

            // Both languages list the same six sounds; only the names change.
            assertEquals(6, en.size());
            assertEquals(6, ru.size());
            CalmEntityGroupDto rainEn = find(en, "rain");
            assertEquals("Rain", rainEn.getCalm().getName());
            assertEquals("Water", rainEn.getGroup().getName());
            assertEquals(CalmGroupEnum.WATER, rainEn.getCalmGroupEntity().getShortName());
            assertEquals("http://127.0.0.1:1234/audio/rain.mp3", rainEn.getCalm().getMusicUrl());
            CalmEntityGroupDto rainRu = find(ru, "rain");
            assertEquals("Дождь", rainRu.getCalm().getName());
            assertEquals("Вода", rainRu.getGroup().getName());
        } finally {
            System.clearProperty("calm.backend.url");
            gateway.getDatabase().close();
        }
    }

    /**
     * Finds a row by its sound's short name, since the list order is not asserted; a missing name
     * fails with the whole list in the message.
     */
    private static CalmEntityGroupDto find(List<CalmEntityGroupDto> rows, String shortName) {
        for (CalmEntityGroupDto row : rows) {
            if (row.getCalmEntity().getShortName().equals(shortName)) {
                return row;
            }
        }
        throw new AssertionError("no calm " + shortName + " in " + rows);
    }
}
