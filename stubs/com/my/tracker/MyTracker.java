/*
 * Stand-in for the MyTracker SDK (com.my.tracker:mytracker-sdk), which is not served here.
 * It has only the members the app calls, sends nothing anywhere, and records what it got in
 * RECEIVED (one line per call) so tests can see it.
 */
package com.my.tracker;

import android.app.Application;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class MyTracker {

    /** What the app handed over, e.g. "trackEvent meditation_started {Result=x}". */
    public static final List<String> RECEIVED = new ArrayList<>();

    private static final MyTrackerConfig CONFIG = new MyTrackerConfig();

    private MyTracker() {
    }

    public static MyTrackerConfig getTrackerConfig() {
        return CONFIG;
    }

    public static void initTracker(String sdkKey, Application application) {
        RECEIVED.add("initTracker " + sdkKey);
    }

    public static void setDebugMode(boolean debugMode) {
        RECEIVED.add("setDebugMode " + debugMode);
    }

    public static void trackEvent(String name, Map<String, String> eventParams) {
        RECEIVED.add("trackEvent " + name + " " + eventParams);
    }

    public static void trackPurchaseEvent(JSONObject skuDetails, JSONObject purchaseData, String dataSignature) {
        RECEIVED.add("trackPurchaseEvent " + purchaseData + " " + dataSignature);
    }
}
