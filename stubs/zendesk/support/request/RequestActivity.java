/*
 * Stand-in for the Zendesk Support SDK (zendesk.support.request.RequestActivity), which is not
 * served here. Only the members the app calls: builder(). No request screen exists.
 */
package zendesk.support.request;

public final class RequestActivity {

    private RequestActivity() {
    }

    public static RequestConfiguration.Builder builder() {
        return new RequestConfiguration.Builder();
    }
}
