/*
 * Shows an app-open ad whenever the whole app process comes to the foreground, unless the
 * subscription status value is true. On construction the manager registers itself for both process
 * lifecycle events and per-activity callbacks. The activity callbacks keep currentActivity
 * pointing at the latest started or resumed activity, and the process ON_START event calls
 * showAdIfAvailable. A loaded ad is kept with its load time and counts as usable for four hours.
 * After it is dismissed it is dropped and a new one is requested.
 */
package calm.meditation.mindfulness.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.appopen.AppOpenAd;

import app.billing.PurchaseGateway;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * The flag is static, so every instance shares it. It is set when the ad appears and cleared
     * on dismissal, which blocks a second show in between.
     */
    public static boolean isShowingAd = false;
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;
    public final Application application;
    public final PurchaseGateway adConfig;
    public Activity currentActivity;

    /**
     * Milliseconds since the epoch when appOpenAd was last loaded; it stays zero until the first
     * load.
     */
    public long loadTime = 0;
    public AppOpenAd appOpenAd = null;

    /**
     * Constructor.
     */
    public AppOpenManager(Application application,
                          PurchaseGateway config) {
        this.application = application;
        this.adConfig = config;
        // Registration happens in the constructor, so creating one instance is enough to start
        // tracking activities and foreground events.
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public void loadAd() {
        // Skips the request while a fresh ad is cached. An ad older than four hours counts as
        // unavailable, so a new one is loaded over it.
        if (isAdAvailable()) return;

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAppOpenAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
                // This timestamp drives the four-hour expiry in isAdAvailable.
                loadTime = (new Date()).getTime();
            }

            @Override
            public void onAppOpenAdFailedToLoad(int loadAdError) {
            }
        };
        AdRequest request = buildRequest();
        AppOpenAd.load(
                application, "YOUR_AD_UNIT_ID", request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
    }

    public final AdRequest buildRequest() {
        return new AdRequest.Builder().build();
    }

    public boolean isAdAvailable() {
        return appOpenAd != null && wasLoadedWithinHours(4);
    }

    public void showAdIfAvailable() {

        // Subscribers get neither an ad nor a load request, because this returns before loadAd.
        if (adConfig.subscriptionStatus().getValue()) return;

        if (!isShowingAd && isAdAvailable()) {
            FullScreenContentCallback fullScreenContentCallback =
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Clearing the ad first makes isAdAvailable report false, so loadAd
                            // actually requests a replacement.
                            appOpenAd = null;
                            isShowingAd = false;

                            loadAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            // Reached while an ad is on screen or when no fresh ad exists; loadAd itself returns
            // early if a fresh one is cached.
            loadAd();
        }
    }

    /**
     * Compares elapsed milliseconds against hours times 3,600,000. For 4 hours the limit is
     * 14,400,000 ms, and a loadTime of zero gives a difference far above it.
     */
    public final boolean wasLoadedWithinHours(long hours) {
        long dateDifference = (new Date()).getTime() - loadTime;
        long numMilliSecondsPerHour = hours * 3600000;
        return (dateDifference < numMilliSecondsPerHour);
    }

    /**
     * ActivityLifecycleCallback methods.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even one that is not the current activity.
        currentActivity = null;
    }

    /**
     * LifecycleObserver method.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Fires when the process comes to the foreground through ProcessLifecycleOwner, not on
        // each activity start.
        showAdIfAvailable();
    }
}
