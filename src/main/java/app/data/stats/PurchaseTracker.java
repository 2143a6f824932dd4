/*
 * Forwards completed purchases to the analytics client registered under the MyTracker key, and
 * serves as a billing delegate. The constructor checks three dependencies for null but keeps only
 * the event tracker. Reporting is best-effort: if the client is missing or any exception is
 * thrown, the purchase goes unreported and the caller never sees an error.
 */
package app.data.stats;

import app.billing.PurchaseDelegate;

import app.common.ContentRepository;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.ClientType;
import com.elrono.show.repository.events.EventTracker;
import com.elrono.show.repository.events.MyTrackerEventClient;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class PurchaseTracker implements PurchaseDelegate {
    public final EventTracker analytics;

    public PurchaseTracker(ContentRepository backendRepository, AbstractEventClient eventController, EventTracker analyticsModule) {
        ContentRepository contentRepository = backendRepository;
        AbstractEventClient abstractEventClient = eventController;
        EventTracker eventTracker = analyticsModule;
        Intrinsics.checkNotNullParameter(contentRepository, "backendRepository");
        Intrinsics.checkNotNullParameter(abstractEventClient, "eventController");
        Intrinsics.checkNotNullParameter(eventTracker, "analyticsModule");
        this.analytics = eventTracker;
    }

    @Override
    public void reportPurchase(JSONObject details, JSONObject purchaseData, String dataSignature) {
        Intrinsics.checkNotNullParameter(details, "details");
        Intrinsics.checkNotNullParameter(purchaseData, "purchaseData");
        Intrinsics.checkNotNullParameter(dataSignature, "dataSignature");
        try {
            // The cast assumes the client under this key is a MyTrackerEventClient. A client of
            // another type would throw ClassCastException, which the catch below absorbs.
            MyTrackerEventClient myTracker = (MyTrackerEventClient) this.analytics.getClientByName(ClientType.MYTRACKER.getKey());
            // If no client is registered under the key, nothing is sent.
            if (myTracker != null) {
                myTracker.trackPurchase(details, purchaseData, dataSignature);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public Object consumePurchase(String purchaseToken, String productId, Continuation<? super Unit> $completion) {
        return Unit.INSTANCE;
    }
}
