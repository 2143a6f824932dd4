/*
 * Builds share content for one calm through a DeepLinkHandler wired with a ShareLinkFactory and
 * the English locale. It then checks the Branch object and the link properties that the content
 * carries.
 */
package app.sharing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import app.links.BranchLink;
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntity;
import calm.meditation.mindfulnesss.calmdb.entities.CalmTranslationEntity;
import locale.LocaleRepository;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShareLinkFactoryTest {

    @Test
    public void shareLinkIsBuiltForACalm() {
        Context context = ApplicationProvider.getApplicationContext();
        LocaleRepository locale = new LocaleRepository(context);
        // The locale is set before the handler is built; the expected identifier and URL both
        // begin with "en".
        locale.setLocale("en");
        CalmDto calm = new CalmDto(new CalmEntity(42, "rain.mp3", "https://img.example/rain.png", "rain", 1L),
                new CalmTranslationEntity(1, "Rain", "Soft rain.", 42L, "en"));
        DeepLinkHandler branch = new DeepLinkHandler(context, locale, new ShareLinkFactory(context, locale));

        BranchLink link = branch.createShareContent(calm);

        BranchShareContent content = (BranchShareContent) link;
        // The identifier joins the locale, "content" and the calm's id 42 with slashes; the
        // canonical URL is that same path under the link host.
        assertEquals("en/content/42", content.branchObject.getCanonicalIdentifier());
        assertEquals("https://links.example/en/content/42", content.branchObject.getCanonicalUrl());
        assertEquals("Rain", content.branchObject.getTitle());
        // The translation's text is followed by the added sentence with no space between them, and
        // the check covers only that prefix.
        assertTrue(content.branchObject.getDescription().startsWith("Soft rain.I am relaxing"));
        assertEquals("sharing", content.linkProperties.getChannel());
    }
}
