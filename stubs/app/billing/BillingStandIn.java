/*
 * Stand-in for the store billing service (Google Play Billing / Huawei IAP), which cannot be had
 * here. It answers "not paid"; its products and prices come from the data file
 * src/main/assets/billing/products.json (read from the app's assets); a purchase never goes
 * through. Only a test's own call (setPaidForTest, package-private) may set it paid.
 */
package app.billing;

import android.app.Activity;
import android.content.Context;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class BillingStandIn {

    public static final String PRODUCTS_FILE = "billing/products.json";

    private final Context context;
    private final MutableStateFlow<Boolean> paid = StateFlowKt.MutableStateFlow(false);
    private String lastError = "";

    public BillingStandIn(Context context, String publicKey) {
        this.context = context;
    }

    public StateFlow<Boolean> paidState() {
        return paid;
    }

    /** The products of one paywall as the data file lists them; none for an unknown paywall. */
    public List<Product> products(String paywallId) {
        List<Product> result = new ArrayList<>();
        try (InputStream in = context.getAssets().open(PRODUCTS_FILE)) {
            JSONObject paywalls = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            JSONArray items = paywalls.optJSONArray(paywallId);
            for (int i = 0; items != null && i < items.length(); i++) {
                JSONObject item = items.getJSONObject(i);
                result.add(new Product(item.getString("id"), item.getLong("price_micros"),
                        item.getString("currency"), item.getString("period")));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("cannot read " + PRODUCTS_FILE, e);
        }
        return result;
    }

    /** Never goes through: returns no receipt and sets lastError. */
    public Receipt purchase(Activity activity, String productId) {
        lastError = "billing service unavailable: " + productId + " not purchased";
        return null;
    }

    public String lastError() {
        return lastError;
    }

    void setPaidForTest(boolean value) {
        paid.setValue(value);
    }

    public static final class Product {
        public final String id;
        public final long priceMicros;
        public final String currencyCode;
        public final String period;

        Product(String id, long priceMicros, String currencyCode, String period) {
            this.id = id;
            this.priceMicros = priceMicros;
            this.currencyCode = currencyCode;
            this.period = period;
        }
    }

    /** A completed purchase as the store reports it. */
    public static final class Receipt {
        public final JSONObject details;
        public final JSONObject purchaseData;
        public final String signature;
        public final String purchaseToken;

        Receipt(JSONObject details, JSONObject purchaseData, String signature, String purchaseToken) {
            this.details = details;
            this.purchaseData = purchaseData;
            this.signature = signature;
            this.purchaseToken = purchaseToken;
        }
    }
}
