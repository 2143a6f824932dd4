/*
 * Maps a deep-link Uri to a RouteResult by looking at its path segments. A path of the form
 * content/anything/integer yields CalmRoute with that integer. A first segment of playing yields
 * Consumed. Anything else gives null, including an empty path, a short content path or a
 * non-integer id.
 */
package app.deeplink;

import android.content.Context;
import android.net.Uri;

import kotlin.text.StringsKt;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkParser {
    public DeepLinkParser(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public RouteResult parseUri(Uri uri) {
        Integer contentId;
        Intrinsics.checkNotNullParameter(uri, "uri");
        if (uri.getPathSegments().isEmpty()) {
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        String firstSegment = pathSegments.get(0);
        if (Intrinsics.areEqual(firstSegment, "content")) {
            // The id is the third segment, so at least three are required; the second segment is
            // never read. For example, /content/meditation/42 gives CalmRoute(42), while
            // /content/42 gives null.
            if (pathSegments.size() < 3) {
                return null;
            }
            String idSegment = pathSegments.get(2);
            if (idSegment == null) {
                contentId = null;
            } else {
                // toIntOrNull returns null for text that is not an int, such as "12a" or
                // "3000000000", so such links give null.
                contentId = StringsKt.toIntOrNull(idSegment);
            }
            if (contentId == null) {
                return null;
            }
            return new RouteResult.CalmRoute(contentId.intValue());
        } else if (!Intrinsics.areEqual(firstSegment, "playing")) {
            return null;
        } else {
            return RouteResult.Consumed.INSTANCE;
        }
    }
}
