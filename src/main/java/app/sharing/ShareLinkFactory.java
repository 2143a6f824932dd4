/*
 * Builds shareable Branch content for a CalmDto. createShareContent sets the link properties and
 * composes a localized share description, and buildContent wraps them with a BranchUniversalObject
 * in a BranchShareContent tied to the stored context.
 */
package app.sharing;

import android.content.Context;

import app.links.BranchLink;
import app.links.ShareContentFactory;

import locale.LocaleRepository;

import app.messaging.StringResources;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import io.branch.indexing.BranchUniversalObject;
import io.branch.referral.util.LinkProperties;

import java.util.Calendar;

public final class ShareLinkFactory extends ShareContentFactory {

    public final Context context;

    public final LocaleRepository localeRepository;

    public ShareLinkFactory(Context context, LocaleRepository localeRepository) {
        super();
        this.context = context;
        this.localeRepository = localeRepository;
    }

    @Override
    public BranchLink createShareContent(Object anyClass) {
        // CalmDto is the only input type handled; any other type goes to the exception below.
        if (anyClass instanceof CalmDto) {
            // All tracking fields are fixed strings. custom_random holds the current time in
            // milliseconds, so calls made in different milliseconds carry different parameters.
            LinkProperties linkProperties = new LinkProperties()
                    .setChannel("sharing")
                    .setFeature("sharing")
                    .setCampaign("improve_sharing")
                    .setStage("sharing")
                    .addControlParameter("custom_random", String.valueOf(Calendar.getInstance().getTimeInMillis()));

            // Joins four localized strings with newlines and adds no trailing newline.
            String text = String.format("%s\n%s\n%s\n%s",
                    context.getString(StringResources.shareTextOpening),
                    context.getString(StringResources.shareTextBody),
                    context.getString(StringResources.shareTextDetails),
                    context.getString(StringResources.shareTextClosing));
            // The identifier is the language, then /content/, then the calm id; for example,
            // language en and id 42 give en/content/42. The share text is appended to the
            // description with no separator.
            return buildContent(localeRepository.getLanguage() + "/content/" + ((CalmDto) anyClass).getCalmEntity().getId(),
                    ((CalmDto) anyClass).getName(),
                    ((CalmDto) anyClass).getDescription() + text,
                    ((CalmDto) anyClass).getImageUrl(),
                    linkProperties
            );
        } else {
            // Thrown for any argument that is not a CalmDto, including null.
            throw new IllegalArgumentException("Can't find adopting protocol");
        }
    }

    /**
     * The canonical URL is a fixed base followed by the identifier. Content indexing and local
     * indexing are both set to public.
     */
    public final BranchShareContent buildContent(String identifier, String title, String description, String imageUrl, LinkProperties linkProperties) {

        BranchUniversalObject buo = new BranchUniversalObject()
                .setCanonicalIdentifier(identifier)
                .setTitle(title)
                .setCanonicalUrl("https://links.example/" + identifier)
                .setContentDescription(description)
                .setContentImageUrl(imageUrl)
                .setContentIndexingMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC)
                .setLocalIndexMode(BranchUniversalObject.CONTENT_INDEX_MODE.PUBLIC);
        // The returned content is linked to this factory's context, which it uses for both
        // tracking and link generation.
        return new BranchShareContent(context, buo, linkProperties);
    }

}
