/*
 * Two-valued status, SUBSCRIBE or NOT_COMPLETED; all() returns both in declaration order.
 */
package calm.meditation.mindfulness.ui.main.mindfulness;

public enum SubscriptionStatus {
    SUBSCRIBE,
    NOT_COMPLETED;

    public static final SubscriptionStatus[] all() {
        return new SubscriptionStatus[]{SUBSCRIBE, NOT_COMPLETED};
    }

}
