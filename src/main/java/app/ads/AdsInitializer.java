/*
 * Starts the Google Mobile Ads SDK for the given application after rejecting a null application.
 * The SDK reports completion through a static callback.
 */
package app.ads;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;

import kotlin.jvm.internal.Intrinsics;

public final class AdsInitializer {

    public final void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The lambda only forwards the SDK's status to the static callback below.
        MobileAds.initialize(application, initializationStatus -> onInitializationComplete(initializationStatus));
    }

    /** Completion callback of the ads SDK; nothing is done with the status. */
    public static final void onInitializationComplete(InitializationStatus initializationStatus) {}
}
