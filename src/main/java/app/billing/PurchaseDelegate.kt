package app.billing

import org.json.JSONObject

/**
 * Told by the billing layer about a completed purchase (for analytics) and asked to consume it.
 */
interface PurchaseDelegate {
    fun reportPurchase(details: JSONObject, purchaseData: JSONObject, dataSignature: String)

    suspend fun consumePurchase(purchaseToken: String, productId: String)
}
