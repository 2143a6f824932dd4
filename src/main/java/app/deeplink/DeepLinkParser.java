package app.deeplink;

import android.content.Context;
import android.net.Uri;

import hi.p_2;

import java.util.List;

import zh.k_2;

public final class DeepLinkParser {
    public DeepLinkParser(Context context) {
        k_2.e(context, "context");
    }

    /**
     * Returns null for any path it does not recognise, so callers must handle null.
     */
    public RouteResult parseUri(Uri uri) {
        Integer contentId;
        k_2.e(uri, "uri");
        if (uri.getPathSegments().isEmpty()) {
            return null;
        }
        List<String> pathSegments = uri.getPathSegments();
        String firstSegment = pathSegments.get(0);
        if (k_2.a(firstSegment, "content")) {
            if (pathSegments.size() < 3) {
                return null;
            }
            // The id comes from the third segment; the second segment is never read.
            String idSegment = pathSegments.get(2);
            if (idSegment == null) {
                contentId = null;
            } else {
                contentId = p_2.i(idSegment);
            }
            // A null id gives null, not a Content result.
            if (contentId == null) {
                return null;
            }
            return new RouteResult.Content(contentId.intValue());
        } else if (!k_2.a(firstSegment, "playing")) {
            return null;
        } else {
            return RouteResult.Playing.instance;
        }
    }
}
