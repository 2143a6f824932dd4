/*
 * Stand-in for the Zendesk Support SDK (zendesk.support.request.RequestConfiguration), which is not
 * served here. Only the members the app calls: Builder.withRequestId(String) and
 * Builder.show(Context). show() opens nothing: there is no help desk in this build.
 */
package zendesk.support.request;

import android.content.Context;

public final class RequestConfiguration {

    private RequestConfiguration() {
    }

    public static final class Builder {

        public Builder withRequestId(String requestId) {
            return this;
        }

        public void show(Context context) {
        }
    }
}
