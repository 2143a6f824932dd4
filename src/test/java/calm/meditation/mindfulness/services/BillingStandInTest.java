/*
 * Activates a PurchaseGateway for the GMS store with an empty list and an HmsFlow of one product,
 * then checks it from Java. Before any purchase there is no subscription and the enabled flag is
 * off. The paywall lists two products with the annual price formatted, and a purchase fails and
 * leaves the status unchanged. Suspend functions are called through runBlocking, with its
 * continuation passed as the last argument, since Java cannot call them directly.
 */
package calm.meditation.mindfulness.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.app.Application;

import androidx.test.core.app.ApplicationProvider;

import app.billing.HmsFlow;
import app.billing.Paywall;
import app.billing.Price;
import app.billing.PurchaseDelegate;
import app.billing.PurchaseGateway;
import app.billing.PurchaseResult;
import app.billing.StoreType;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BillingStandInTest {

    /**
     * Fails the test if any purchase is reported; consumePurchase returns Unit at once, so a
     * suspend call on it completes without suspending.
     */
    private final PurchaseDelegate delegate = new PurchaseDelegate() {
        @Override
        public void reportPurchase(JSONObject details, JSONObject purchaseData, String dataSignature) {
            fail("no purchase goes through");
        }

        @Override
        public Object consumePurchase(String purchaseToken, String productId, Continuation<? super Unit> $completion) {
            return Unit.INSTANCE;
        }
    };

    @Test
    public void unpaidListsTheDataFilesProductsAndPurchaseFails() throws InterruptedException {
        Application app = ApplicationProvider.getApplicationContext();
        PurchaseGateway gateway = PurchaseGateway.Companion.activate(app, "key", CollectionsKt.<String>emptyList(),
                delegate, StoreType.GMS, new HmsFlow(CollectionsKt.listOf("annual")));
        assertFalse(gateway.subscriptionStatus().get());
        assertFalse(gateway.enabledFlag().value());

        // The default_test placement is expected to give two products, the first with id annual,
        // formatted as 29.99 dollars for the app's locale.
        Paywall paywall = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> gateway.fetchPaywalls("default_test", cont));
        assertEquals(2, paywall.getProducts().size());
        Price annual = paywall.getProducts().get(0);
        assertEquals("annual", annual.getId());
        assertEquals("$29.99", annual.format(app));

        // makePurchase takes an activity, so a fully set-up one is built; the result must be a
        // PurchaseFailure, and the subscription status stays false afterwards.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PurchaseResult result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> gateway.makePurchase(activity, annual, cont));
        assertTrue(result instanceof PurchaseResult.PurchaseFailure);
        assertFalse(gateway.subscriptionStatus().get());
    }
}
