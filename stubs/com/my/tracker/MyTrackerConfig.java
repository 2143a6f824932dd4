/*
 * Stand-in for the MyTracker SDK's tracker configuration (com.my.tracker:mytracker-sdk), which is
 * not served here. It only holds the one setting the app changes.
 */
package com.my.tracker;

public final class MyTrackerConfig {

    private boolean autotrackingPurchaseEnabled = true;

    public MyTrackerConfig setAutotrackingPurchaseEnabled(boolean enabled) {
        autotrackingPurchaseEnabled = enabled;
        return this;
    }
}
