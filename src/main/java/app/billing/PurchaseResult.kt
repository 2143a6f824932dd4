package app.billing

/** Outcome of PurchaseGateway.makePurchase. */
sealed class PurchaseResult {
    class PurchaseSuccess(val productId: String) : PurchaseResult()

    /** The purchase did not go through; [reason] says why. */
    class PurchaseFailure(val reason: String) : PurchaseResult()
}
