package app.billing

import android.app.Activity
import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Billing for the whole app: the paid state (locks, paywall), the paywall products and the
 * purchase flow, over the store's billing service. A purchase counts only when the store
 * reports it.
 */
class PurchaseGateway private constructor(
    val store: BillingStandIn,
    private val consumables: List<String>,
    private val delegate: PurchaseDelegate,
    private val storeType: StoreType,
    private val hmsFlow: HmsFlow,
) {
    private val status = PaidStatus(store.paidState())

    val subscriptionStatus: PaidStatus get() = status

    fun subscriptionStatus(): PaidStatus = status

    fun proStatus(): PaidStatus = status

    fun enabledFlag(): PaidStatus = status

    /** The products of [id]; on Huawei only the HmsFlow subscriptions. */
    suspend fun fetchPaywalls(id: String): Paywall = withContext(Dispatchers.IO) {
        val products = store.products(id).map { Price(it.id, it.priceMicros, it.currencyCode, it.period) }
        Paywall(id, if (storeType == StoreType.HMS) products.filter { it.id in hmsFlow.productIds } else products)
    }

    suspend fun makePurchase(activity: Activity, price: Price): PurchaseResult {
        val receipt = store.purchase(activity, price.id)
            ?: return PurchaseResult.PurchaseFailure(store.lastError())
        delegate.reportPurchase(receipt.details, receipt.purchaseData, receipt.signature)
        if (price.id in consumables) {
            delegate.consumePurchase(receipt.purchaseToken, price.id)
        }
        return PurchaseResult.PurchaseSuccess(price.id)
    }

    companion object {
        fun activate(
            context: Context,
            publicKey: String,
            consumables: List<String>,
            delegate: PurchaseDelegate,
            storeType: StoreType,
            hmsFlow: HmsFlow,
        ): PurchaseGateway = PurchaseGateway(BillingStandIn(context.applicationContext, publicKey), consumables, delegate, storeType, hmsFlow)
    }
}
