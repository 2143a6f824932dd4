/*
 * Wraps the HMS in-app purchase client in callback-style methods that load owned purchase ids,
 * load subscription product details and run a subscription purchase. Each public method first asks
 * HMS whether the environment is ready, unless the cached envReady flag is already set, and then
 * sends the real request. Suspend helpers turn the HMS task listeners into coroutine results on a
 * private scope, and owned purchases are read page by page with a continuation token. A purchase
 * goes from purchaseFlow to createPurchaseIntent, then through startResolution to an activity
 * result that PurchaseResultHandler reads. A sign-in failure goes through
 * PurchaseIntentFailureListener and ResolutionRetryCallback back into purchaseFlow with a higher
 * retry count.
 */
package app.purchase

import android.content.Context
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.huawei.hmf.tasks.OnFailureListener
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.IapClient
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.OrderStatusCode
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.OwnedPurchasesResult
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.util.IapClientHelper
import com.huawei.hms.support.api.client.Status
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * Holds one IapClient built from the given context and shares the envReady flag and the coroutine
 * scope across all calls. The purchase methods also need an AppCompatActivity, because they launch
 * resolution screens through its activity result registry.
 */
class HmsClientWrapper(private val context: Context) {

    /**
     * Created once when the wrapper is constructed and reused by every request, so all calls go
     * through the client bound to this context.
     */
    private val iapClient: IapClient = Iap.getIapClient(context)
    /**
     * Coroutines start on the main dispatcher and switch as needed. The SupervisorJob keeps one
     * failed child from cancelling the other launches, and CoroutineErrorHandler receives whatever
     * escapes a launched coroutine.
     */
    private val scope = CoroutineScope(Dispatchers.Main + CoroutineErrorHandler() + SupervisorJob())
    /**
     * Caches a successful isEnvReady check so later calls can skip it. It is set to true when the
     * check succeeds and back to false whenever the check fails.
     */
    private var envReady: Boolean = false

    /**
     * Load owned products from different types with paginated search
     */
    fun getPurchaserInfoWith(
        onSuccess: (PurchaserInfo) -> Unit,
        onFailure: (Exception) -> Unit
    ) {
        // When the environment is already known to be ready, the three owned-purchase loads start
        // at once. Otherwise the same loads run only after isEnvReady answers.
        if (envReady) {
            val subscriptions = mutableListOf<String>()
            val inApp = mutableListOf<String>()
            // The three loads run one after another in a single coroutine: subscriptions first,
            // then consumables, then non-consumables. Each result list is only touched inside this
            // coroutine.
            scope.launch(Dispatchers.IO) {
                // "2": subscription, "0": consumable, "1": non-consumable
                try {
                    // Price type 2 fills the subscriptions list. If any page of this type fails,
                    // fetchPage throws and the whole type is left empty, including pages already
                    // read, because those pages were collected inside fetchPage.
                    val subscriptionsResponse = fetchPage(iapClient, type = 2)
                    subscriptions += subscriptionsResponse
                } catch (ex: Exception) {
                    // Types which can't be loaded are skipped
                }
                try {
                    // Consumable (0) and non-consumable (1) ids both go into the single inApp
                    // list, so the caller cannot tell them apart. For example, 2 consumable ids
                    // and 3 non-consumable ids give an inApp list of 5 entries.
                    val consumableResponse = fetchPage(iapClient, type = 0)
                    inApp += consumableResponse
                } catch (ex: Exception) {
                    // Types which can't be loaded are skipped
                }
                try {
                    val nonConsumableResponse = fetchPage(iapClient, type = 1)
                    inApp += nonConsumableResponse
                } catch (ex: Exception) {
                    // Types which can't be loaded are skipped
                }
                // onSuccess is always invoked on the main thread. It is invoked even when every
                // type failed, and then both lists are empty. Because of the catch blocks above,
                // this path never reaches onFailure.
                withContext(Dispatchers.Main) {
                    onSuccess(PurchaserInfo(subscriptions, inApp))
                }
            }
        } else {
            // The environment check is asynchronous. Its success listener marks the environment
            // ready and then repeats the same three-type load.
            iapClient.isEnvReady()
                .addOnSuccessListener {
                    // Setting the flag here lets the next call of any method take the direct path
                    // without asking HMS again.
                    envReady = true
                    val subscriptions = mutableListOf<String>()
                    val inApp = mutableListOf<String>()
                    scope.launch(Dispatchers.IO) {
                        try {
                            val subscriptionsResponse = fetchPage(iapClient, type = 2)
                            subscriptions += subscriptionsResponse
                        } catch (ex: Exception) {
                            // Types which can't be loaded are skipped
                        }
                        try {
                            val consumableResponse = fetchPage(iapClient, type = 0)
                            inApp += consumableResponse
                        } catch (ex: Exception) {
                            // Types which can't be loaded are skipped
                        }
                        try {
                            val nonConsumableResponse = fetchPage(iapClient, type = 1)
                            inApp += nonConsumableResponse
                        } catch (ex: Exception) {
                            // Types which can't be loaded are skipped
                        }
                        withContext(Dispatchers.Main) {
                            onSuccess(PurchaserInfo(subscriptions, inApp))
                        }
                    }
                }
                .addOnFailureListener { exception ->
                    envReady = false
                    // Not recoverable and no activity to show a resolution from
                    val recoverable = false
                    val activity: AppCompatActivity? = null
                    // recoverable and activity are fixed just above, so this condition is false
                    // for every exception. Control always moves to the log line in the final else
                    // branch. The resolution code inside mirrors the one in purchaseFlow, where
                    // recoverable is true.
                    if (exception is IapApiException && recoverable && activity != null) {
                        val status = exception.status
                        if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                            PurchasesLogger.log("ORDER_HWID_NOT_LOGIN")
                            if (status.hasResolution()) {
                                startResolution(activity, status) { result ->
                                    val data = result?.data
                                    if (data != null) {
                                        val returnCode = IapClientHelper.parseRespCodeFromIntent(data)
                                        val carrierId = IapClientHelper.parseCarrierIdFromIntent(data)
                                        // A sign-in result is accepted only when the response code
                                        // is not -1 and a non-empty carrier id comes back.
                                        // Anything else, including a missing data intent, reports
                                        // the original environment exception through onFailure.
                                        if (returnCode != -1 && carrierId?.isNotEmpty() == true) {
                                            val subscriptions = mutableListOf<String>()
                                            val inApp = mutableListOf<String>()
                                            scope.launch(Dispatchers.IO) {
                                                try {
                                                    val subscriptionsResponse = fetchPage(iapClient, type = 2)
                                                    subscriptions += subscriptionsResponse
                                                } catch (ex: Exception) {
                                                    // Types which can't be loaded are skipped
                                                }
                                                try {
                                                    val consumableResponse = fetchPage(iapClient, type = 0)
                                                    inApp += consumableResponse
                                                } catch (ex: Exception) {
                                                    // Types which can't be loaded are skipped
                                                }
                                                try {
                                                    val nonConsumableResponse = fetchPage(iapClient, type = 1)
                                                    inApp += nonConsumableResponse
                                                } catch (ex: Exception) {
                                                    // Types which can't be loaded are skipped
                                                }
                                                withContext(Dispatchers.Main) {
                                                    onSuccess(PurchaserInfo(subscriptions, inApp))
                                                }
                                            }
                                        } else {
                                            PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                            onFailure(exception)
                                        }
                                    } else {
                                        PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                        onFailure(exception)
                                    }
                                }
                                // Returning here hands the rest of the work to the resolution
                                // callback, so the fallback load below does not also run while the
                                // sign-in screen is open.
                                return@addOnFailureListener
                            }
                            PurchasesLogger.log("Resolution intent is invalid")
                        } else {
                            // Other external errors
                            PurchasesLogger.log("HWID CODE ${status.statusCode}")
                        }
                    } else {
                        PurchasesLogger.log("Failure reason instance ${exception?.message} and recoverable $recoverable and activity exists ${activity != null}")
                    }

                    val failureReason = exception?.toString() ?: "unknown"
                    PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $failureReason")

                    // With recoverable false, a failed environment check does not end the call.
                    // The same three-type load runs anyway, its per-type catches turn any further
                    // HMS errors into empty lists, and the caller still gets onSuccess.
                    if (recoverable) {
                        onFailure(exception ?: IllegalStateException("Cannot establish connection with HMS Services"))
                    } else {
                        val subscriptions = mutableListOf<String>()
                        val inApp = mutableListOf<String>()
                        scope.launch(Dispatchers.IO) {
                            try {
                                val subscriptionsResponse = fetchPage(iapClient, type = 2)
                                subscriptions += subscriptionsResponse
                            } catch (ex: Exception) {
                                // Types which can't be loaded are skipped
                            }
                            try {
                                val consumableResponse = fetchPage(iapClient, type = 0)
                                inApp += consumableResponse
                            } catch (ex: Exception) {
                                // Types which can't be loaded are skipped
                            }
                            try {
                                val nonConsumableResponse = fetchPage(iapClient, type = 1)
                                inApp += nonConsumableResponse
                            } catch (ex: Exception) {
                                // Types which can't be loaded are skipped
                            }
                            withContext(Dispatchers.Main) {
                                onSuccess(PurchaserInfo(subscriptions, inApp))
                            }
                        }
                    }
                }
        }
    }

    /**
     * Fetch pages by type and combine them into a list
     */
    @Throws
    private suspend fun fetchPage(
        client: IapClient,
        type: Int
    ): List<String> {
        // Runs the page loop on the main dispatcher, so each obtainOwnedPurchases request is sent
        // from the main thread while the calling coroutine suspends. The combined list is returned
        // to the IO coroutine that called this method.
        return withContext(Dispatchers.Main) {
            val result = mutableListOf<String>()

            // The first request passes a null token so the owned-purchases list for this price
            // type is read from the beginning.
            var nextPageResult = fetchOwnedPurchasesPage(
                client = client,
                token = null,
                type = type,
            )

            result += nextPageResult.first

            var continuationToken = nextPageResult.second

            // Pages are requested until HMS returns no continuation token. For example, a first
            // page of 2 ids with token "t1" and then a page of 1 id with a null token give 3 ids
            // after two requests. An exception from any page leaves the loop and propagates out of
            // fetchPage.
            while (continuationToken != null) {
                PurchasesLogger.log("Continue obtain products for type $type with cont token $continuationToken")
                nextPageResult = fetchOwnedPurchasesPage(
                    client = client,
                    token = continuationToken,
                    type = type,
                )

                result += nextPageResult.first

                continuationToken = nextPageResult.second
            }

            PurchasesLogger.log("End of receiving products for type $type")
            result
        }
    }

    /**
     * Obtain owned purchases for a concrete page
     */
    @Throws
    private suspend fun fetchOwnedPurchasesPage(
        client: IapClient,
        token: String?,
        type: Int,
    ): Pair<List<String>, String?> {
        // Suspends until exactly one of the two listeners resumes the continuation. This turns the
        // HMS task into either a returned pair or a thrown exception for fetchPage.
        return suspendCoroutine { continuation ->
            val req = OwnedPurchasesReq()
            // A null token asks for the first page, and a token from the previous result asks for
            // the page after it.
            req.continuationToken = token
            // The same type value is sent as the price type on every page, so one fetchPage call
            // never mixes types.
            req.priceType = type

            client.obtainOwnedPurchases(req)
                .addOnSuccessListener(OwnedPurchasesSuccessListener(continuation))
                .addOnFailureListener(OwnedPurchasesFailureListener(type, continuation))
        }
    }

    /**
     * Resumes the waiting fetchOwnedPurchasesPage call with the page contents. A new listener is
     * created for each page and holds the continuation of that single request.
     */
    class OwnedPurchasesSuccessListener(private val continuation: Continuation<Pair<List<String>, String?>>) : OnSuccessListener<OwnedPurchasesResult> {
        override fun onSuccess(result: OwnedPurchasesResult) {
            // The purchase data strings and the continuation token travel together as a pair. A
            // null token marks the last page and ends the loop in fetchPage.
            continuation.resume(
                result.inAppPurchaseDataList to result.continuationToken
            )
        }
    }

    /**
     * Logs which price type failed and resumes the suspended request with the HMS exception. That
     * exception then surfaces as a throw in fetchPage and is caught in getPurchaserInfoWith, which
     * skips the type.
     */
    class OwnedPurchasesFailureListener(private val type: Int, private val continuation: Continuation<Pair<List<String>, String?>>) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            PurchasesLogger.log("Obtain for type $type failed with error $exception")
            continuation.resumeWithException(exception)
        }
    }

    /**
     * Remote product infos without additional research
     */
    fun getSubscriptions(
        subscriptions: List<String>,
        onSuccess: (List<ProductInfo>) -> Unit,
        onFailure: (Exception) -> Unit,
    ) {
        // Loads the product details on the IO dispatcher. Any exception from fetchProducts,
        // whether from the environment check or from obtainProductInfo, is caught and passed to
        // onFailure.
        scope.launch(Dispatchers.IO) {
            try {
                val products = fetchProducts(
                    type = 2,
                    subscriptions,
                )
                // Unlike getPurchaserInfoWith, there is no switch back to the main dispatcher
                // here, so both onSuccess and onFailure run on the IO coroutine's thread.
                onSuccess(products)
            } catch (ex: Exception) {
                onFailure(ex)
            }
        }
    }

    @Throws
    private suspend fun fetchProducts(
        type: Int,
        subscriptions: List<String>
    ): List<ProductInfo> {
        // Suspends until an HMS listener resumes the continuation with the product list or an
        // exception. The ready and not-ready paths build the same ProductInfoReq; the not-ready
        // path only adds the isEnvReady round trip first.
        return suspendCoroutine { continuation ->
            if (envReady) {

                val req = ProductInfoReq()
                // "0": consumable, "1": non-consumable, "2": auto-renewable subscription
                req.priceType = type
                // The ids are copied into a new mutable list for the request, so the caller's list
                // object is not the one stored in the request.
                req.productIds = subscriptions.toMutableList()
                iapClient.obtainProductInfo(req)
                    .addOnSuccessListener { result ->
                        // Obtain the product information.
                        PurchasesLogger.log("Purchases received")
                        // The continuation is resumed with a mutable copy of the product info list
                        // returned by HMS.
                        continuation.resume(result.productInfoList.toMutableList())
                    }.addOnFailureListener { exception ->
                        PurchasesLogger.log("Error while receiving product infos $exception")
                        continuation.resumeWithException(exception)
                    }
            } else {
                // When the environment has not been confirmed yet, the product query waits for
                // isEnvReady. On success it marks the environment ready and sends the same request
                // as the direct path.
                iapClient.isEnvReady()
                    .addOnSuccessListener {
                        envReady = true
                        val req = ProductInfoReq()
                        // "0": consumable, "1": non-consumable, "2": auto-renewable subscription
                        req.priceType = type
                        req.productIds = subscriptions.toMutableList()
                        iapClient.obtainProductInfo(req)
                            .addOnSuccessListener { result ->
                                // Obtain the product information.
                                PurchasesLogger.log("Purchases received")
                                continuation.resume(result.productInfoList.toMutableList())
                            }.addOnFailureListener { exception ->
                                PurchasesLogger.log("Error while receiving product infos $exception")
                                continuation.resumeWithException(exception)
                            }
                    }
                    .addOnFailureListener { exception ->
                        envReady = false
                        // Not recoverable and no activity to show a resolution from
                        val recoverable = false
                        val activity: AppCompatActivity? = null
                        // recoverable is false and activity is null, so this condition never
                        // holds. Control always reaches the log line in the final else and then
                        // the fallback query below.
                        if (exception is IapApiException && recoverable && activity != null) {
                            val status = exception.status
                            if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                                PurchasesLogger.log("ORDER_HWID_NOT_LOGIN")
                                if (status.hasResolution()) {
                                    startResolution(activity, status) { result ->
                                        val data = result?.data
                                        if (data != null) {
                                            val returnCode = IapClientHelper.parseRespCodeFromIntent(data)
                                            val carrierId = IapClientHelper.parseCarrierIdFromIntent(data)
                                            if (returnCode != -1 && carrierId?.isNotEmpty() == true) {
                                                val req = ProductInfoReq()
                                                req.priceType = type
                                                req.productIds = subscriptions.toMutableList()
                                                iapClient.obtainProductInfo(req)
                                                    .addOnSuccessListener { productsResult ->
                                                        PurchasesLogger.log("Purchases received")
                                                        continuation.resume(productsResult.productInfoList.toMutableList())
                                                    }.addOnFailureListener { productsException ->
                                                        PurchasesLogger.log("Error while receiving product infos $productsException")
                                                        continuation.resumeWithException(productsException)
                                                    }
                                            } else {
                                                PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                                continuation.resumeWithException(exception)
                                            }
                                        } else {
                                            PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                            continuation.resumeWithException(exception)
                                        }
                                    }
                                    return@addOnFailureListener
                                }
                                PurchasesLogger.log("Resolution intent is invalid")
                            } else {
                                // Other external errors
                                PurchasesLogger.log("HWID CODE ${status.statusCode}")
                            }
                        } else {
                            PurchasesLogger.log("Failure reason instance ${exception?.message} and recoverable $recoverable and activity exists ${activity != null}")
                        }

                        val failureReason = exception?.toString() ?: "unknown"
                        PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $failureReason")

                        // Because recoverable is false, a failed environment check still sends the
                        // product query. The call then succeeds or fails on the outcome of
                        // obtainProductInfo alone.
                        if (recoverable) {
                            continuation.resumeWithException(
                                exception ?: IllegalStateException("Cannot establish connection with HMS Services")
                            )
                        } else {
                            val req = ProductInfoReq()
                            // "0": consumable, "1": non-consumable, "2": auto-renewable subscription
                            req.priceType = type
                            req.productIds = subscriptions.toMutableList()
                            iapClient.obtainProductInfo(req)
                                .addOnSuccessListener { result ->
                                    // Obtain the product information.
                                    PurchasesLogger.log("Purchases received")
                                    continuation.resume(result.productInfoList.toMutableList())
                                }.addOnFailureListener { exception ->
                                    PurchasesLogger.log("Error while receiving product infos $exception")
                                    continuation.resumeWithException(exception)
                                }
                        }
                    }
            }
        }
    }

    /**
     * Purchases flow implementation
     */
    fun purchaseProduct(
        activity: AppCompatActivity,
        sku: String,
        devPayload: String,
        onFailure: (Exception, Boolean) -> Unit,
        onSuccess: (InAppPurchaseData) -> Unit
    ) {
        // "2": subscription
        val type = 2

        // Purchases from this entry point always use price type 2 and start with a retry count of
        // 0.
        purchaseFlow(
            activity,
            sku,
            devPayload,
            type,
            onFailure,
            onSuccess,
            0,
        )
    }

    private fun purchaseFlow(
        activity: AppCompatActivity,
        sku: String,
        devPayload: String,
        type: Int,
        onFailure: (Exception, Boolean) -> Unit,
        onSuccess: (InAppPurchaseData) -> Unit,
        retryTime: Int,
    ) {
        // Limits repeated sign-ins. The first attempt runs with 0, and a retry after a completed
        // sign-in runs with 1. A call with 2 is reached only after a second sign-in for the same
        // purchase, and it fails at once with the resolution error instead of asking again.
        if (retryTime > 1) {
            PurchasesLogger.log("User has been ignored resolution")
            onFailure(IllegalStateException("Purchase failed with resolution"), false)
            return
        }
        // Same split as the other entry points: a cached ready environment goes straight to
        // creating the purchase intent. Otherwise the intent is created only after isEnvReady
        // succeeds.
        if (envReady) {
            val req = PurchaseIntentReq()
            req.priceType = type
            req.productId = sku
            req.developerPayload = devPayload
            // A created intent goes to handlePurchaseIntentResult, which opens the payment screen.
            // A failed request goes to PurchaseIntentFailureListener, which carries every argument
            // of this call so it can restart the flow after a sign-in.
            iapClient.createPurchaseIntent(req)
                .addOnSuccessListener { result ->
                    handlePurchaseIntentResult(activity, result, onFailure, sku, onSuccess)
                }
                .addOnFailureListener(
                    PurchaseIntentFailureListener(
                        activity,
                        onFailure,
                        this,
                        sku,
                        devPayload,
                        type,
                        onSuccess,
                        retryTime,
                    )
                )
        } else {
            iapClient.isEnvReady()
                .addOnSuccessListener {
                    envReady = true
                    val req = PurchaseIntentReq()
                    // "0": consumable, "1": non-consumable, "2": subscription
                    req.priceType = type
                    req.productId = sku
                    req.developerPayload = devPayload
                    iapClient.createPurchaseIntent(req)
                        .addOnSuccessListener { result ->
                            handlePurchaseIntentResult(activity, result, onFailure, sku, onSuccess)
                        }
                        .addOnFailureListener(
                            PurchaseIntentFailureListener(
                                activity,
                                onFailure,
                                this,
                                sku,
                                devPayload,
                                type,
                                onSuccess,
                                retryTime
                            )
                        )
                }
                .addOnFailureListener { exception ->
                    envReady = false
                    // Here recoverable is true and activity is a non-null parameter, so an
                    // IapApiException can take the sign-in resolution path below.
                    val recoverable = true
                    // Only ORDER_HWID_NOT_LOGIN with an available resolution opens a sign-in
                    // screen. Any other status, and any exception that is not an IapApiException,
                    // is logged and falls through to onFailure further down.
                    if (exception is IapApiException && recoverable && activity != null) {
                        val status = exception.status
                        if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                            PurchasesLogger.log("ORDER_HWID_NOT_LOGIN")
                            if (status.hasResolution()) {
                                // After sign-in, the purchase intent request is sent directly with
                                // the same retry count rather than through purchaseFlow. envReady
                                // therefore stays false after this path.
                                startResolution(activity, status) { result ->
                                    val data = result?.data
                                    if (data != null) {
                                        val returnCode = IapClientHelper.parseRespCodeFromIntent(data)
                                        val carrierId = IapClientHelper.parseCarrierIdFromIntent(data)
                                        // The result intent counts as a completed sign-in only
                                        // when the response code is not -1 and the carrier id is
                                        // non-empty. Otherwise the original environment exception
                                        // goes to onFailure with false as the second argument.
                                        if (returnCode != -1 && carrierId?.isNotEmpty() == true) {
                                            val req = PurchaseIntentReq()
                                            req.priceType = type
                                            req.productId = sku
                                            req.developerPayload = devPayload
                                            iapClient.createPurchaseIntent(req)
                                                .addOnSuccessListener { intentResult ->
                                                    handlePurchaseIntentResult(activity, intentResult, onFailure, sku, onSuccess)
                                                }
                                                .addOnFailureListener(
                                                    PurchaseIntentFailureListener(
                                                        activity,
                                                        onFailure,
                                                        this,
                                                        sku,
                                                        devPayload,
                                                        type,
                                                        onSuccess,
                                                        retryTime
                                                    )
                                                )
                                        } else {
                                            PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                            onFailure(exception, false)
                                        }
                                    } else {
                                        PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $exception")
                                        onFailure(exception, false)
                                    }
                                }
                                // Returning here keeps the onFailure call below from firing while
                                // the sign-in screen is still open; the resolution callback now
                                // decides the outcome.
                                return@addOnFailureListener
                            }
                            PurchasesLogger.log("Resolution intent is invalid")
                        } else {
                            // Other external errors
                            PurchasesLogger.log("HWID CODE ${status.statusCode}")
                        }
                    } else {
                        PurchasesLogger.log("Failure reason instance ${exception?.message} and recoverable $recoverable and activity exists ${activity != null}")
                    }

                    val failureReason = exception?.toString() ?: "unknown"
                    PurchasesLogger.log("Problem with IapConnection. Cannot establish with exception $failureReason")

                    // Since recoverable is true, every failed environment check that did not open
                    // a sign-in screen ends here, with onFailure and a false second argument.
                    if (recoverable) {
                        onFailure(exception ?: IllegalStateException("Cannot establish connection with HMS Services"), false)
                    } else {
                        val req = PurchaseIntentReq()
                        req.priceType = type
                        req.productId = sku
                        req.developerPayload = devPayload
                        iapClient.createPurchaseIntent(req)
                            .addOnSuccessListener { result ->
                                handlePurchaseIntentResult(activity, result, onFailure, sku, onSuccess)
                            }
                            .addOnFailureListener(
                                PurchaseIntentFailureListener(
                                    activity,
                                    onFailure,
                                    this,
                                    sku,
                                    devPayload,
                                    type,
                                    onSuccess,
                                    retryTime
                                )
                            )
                    }
                }
        }
    }

    /**
     * Handles a failed createPurchaseIntent call. For a not-signed-in error that has a resolution,
     * it opens the sign-in screen and passes its result to ResolutionRetryCallback. Other failures
     * are logged and reported through onFailure, wrapped in an IllegalStateException.
     */
    class PurchaseIntentFailureListener(
        private val activity: AppCompatActivity,
        private val onFailure: (Exception, Boolean) -> Unit,
        private val wrapper: HmsClientWrapper,
        private val sku: String,
        private val devPayload: String,
        private val type: Int,
        private val onSuccess: (InAppPurchaseData) -> Unit,
        private val retryTime: Int,
    ) : OnFailureListener {
        override fun onFailure(exception: Exception) {
            if (exception is IapApiException) {
                val status = exception.status
                // Only the not-signed-in status gets a sign-in attempt. Other IapApiException
                // codes fall through to the generic failure at the end.
                if (status.statusCode == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                    // HUAWEI ID is not sign in.
                    if (status.hasResolution() && status.resolution != null) {
                        try {
                            val callback = ResolutionRetryCallback(wrapper, activity, sku, devPayload, type, onFailure, onSuccess, retryTime)
                            // Each attempt registers a new launcher under a random key, so it
                            // never collides with an earlier registration in the same activity
                            // result registry. The callback receives the sign-in result when it
                            // arrives.
                            val launcher = activity.activityResultRegistry.register(
                                UUID.randomUUID().toString(),
                                ActivityResultContracts.StartIntentSenderForResult()
                            ) { result -> callback.handleResolutionResult(result) }
                            launcher.launch(
                                IntentSenderRequest.Builder(status.resolution).build()
                            )
                            // Returning after a successful launch leaves the outcome to
                            // ResolutionRetryCallback, so the generic onFailure below is not
                            // called for this attempt.
                            return
                        } catch (sendIntentException: IntentSender.SendIntentException) {
                            //Failed to open the sign-in screen.
                            onFailure(sendIntentException, false)
                        }
                    } else {
                        onFailure(IllegalStateException("Intent has not resolution"), false)
                    }
                }
            }
            // Other external errors
            PurchasesLogger.log("Purchase failed with exception $exception")
            // The original exception survives only as text in the message of a new
            // IllegalStateException, so callers cannot read its status code.
            onFailure(IllegalStateException("Purchase failed with exception $exception"), false)
        }
    }

    /**
     * Carries the full purchase request across the sign-in screen. Once sign-in finishes, the
     * purchase can restart with the same sku, payload and type.
     */
    class ResolutionRetryCallback(
        private val wrapper: HmsClientWrapper,
        private val activity: AppCompatActivity,
        private val sku: String,
        private val devPayload: String,
        private val type: Int,
        private val onFailure: (Exception, Boolean) -> Unit,
        private val onSuccess: (InAppPurchaseData) -> Unit,
        private val retryTime: Int,
    ) {
        fun handleResolutionResult(result: ActivityResult?) {
            // A missing result or a missing data intent is treated as the user ignoring the
            // resolution, and the purchase ends with a failure.
            val data = result?.data ?: run {
                PurchasesLogger.log("User has been ignored resolution")
                onFailure(IllegalStateException("Purchase failed with resolution"), false)
                return
            }
            // Obtain the order creation result.
            val errCode = IapClientHelper.parseRespCodeFromIntent(data)
            val carrierId = IapClientHelper.parseCarrierIdFromIntent(data)
            // A response code of -1 or an empty carrier id is treated the same as an ignored
            // sign-in, and the purchase ends without a retry.
            if (errCode == -1 || carrierId.isNullOrEmpty()) {
                // No need else retry on that case
                PurchasesLogger.log("User has been ignored resolution")
                onFailure(IllegalStateException("Purchase failed with resolution"), false)
            } else {
                // The retry count goes up by one, so the guard at the top of purchaseFlow stops
                // the flow if this path is taken a second time for the same purchase.
                wrapper.purchaseFlow(activity, sku, devPayload, type, onFailure, onSuccess, retryTime + 1)
            }
        }
    }

    /**
     * Receives the payment screen's activity result and maps it to the caller's callbacks. A
     * cancellation, a confirmed purchase and any other return code each lead to a different
     * callback call.
     */
    class PurchaseResultHandler(
        private val onFailure: (Exception, Boolean) -> Unit,
        private val activity: AppCompatActivity,
        private val status: Status,
        private val sku: String,
        private val onSuccess: (InAppPurchaseData) -> Unit,
    ) : (ActivityResult?) -> Unit {
        override fun invoke(result: ActivityResult?) {
            // Without a data intent there is nothing to parse, so the purchase is reported as a
            // failure with false, not as a cancellation.
            val data = result?.data ?: run {
                // No buy product data returned, execute callback
                PurchasesLogger.log("Received data from HMS is null")
                onFailure(IllegalStateException("Received data from HMS is null"), false)
                return
            }
            // Check the status of the payment and process the purchase result.
            // Constructing a PurchaseResultInfo instance
            val payResultInfo = Iap.getIapClient(activity).parsePurchaseResultInfoFromIntent(data)

            // status is the one from the purchase intent result that opened this screen.
            // handlePurchaseIntentResult creates this handler only when that status has a
            // resolution.
            if (!status.hasResolution()) {
                PurchasesLogger.log("Intent has no resolution")
                onFailure(IllegalStateException("Intent has no resolution"), false)
                return
            }

            // Only two return codes are handled by name. Every other code ends in the generic
            // failure branch, with the code in its message.
            when (payResultInfo.returnCode) {
                OrderStatusCode.ORDER_STATE_CANCEL -> {
                    PurchasesLogger.log("Subscription process for $sku was cancelled")
                    // This is the only failure in the class that passes true as the second
                    // argument, so callers can tell a user cancellation apart from an error.
                    onFailure(CancellationException("Cancelled subscription"), true)
                }
                OrderStatusCode.ORDER_STATE_SUCCESS -> {
                    // The purchase data string from the result is parsed into InAppPurchaseData.
                    // Its purchase state must be PURCHASED before onSuccess is called.
                    val purchaseData = InAppPurchaseData(payResultInfo.inAppPurchaseData)
                    if (purchaseData.purchaseState != InAppPurchaseData.PurchaseState.PURCHASED) {
                        PurchasesLogger.log("Invalid purchase at HMS")
                        onFailure(IllegalStateException("Invalid purchase at HMS"), false)
                        return
                    }
                    PurchasesLogger.log("Successfully purchase with for $sku")
                    onSuccess(purchaseData)
                }
                else -> {
                    // Process other exceptions.
                    PurchasesLogger.log("Unknown error from server with code ${payResultInfo.returnCode}")
                    onFailure(IllegalStateException("Unknown error from server with code ${payResultInfo.returnCode}"), false)
                }
            }
        }
    }

    /**
     * Resolution callback to deliver purchase results
     */
    private fun handlePurchaseIntentResult(
        activity: AppCompatActivity,
        result: PurchaseIntentResult,
        onFailure: (Exception, Boolean) -> Unit,
        sku: String,
        onSuccess: (InAppPurchaseData) -> Unit
    ) {
        // A destroyed activity cannot host the payment screen, so the result is dropped here and
        // neither callback is invoked.
        if (activity.isDestroyed) return
        // Start the payment process for a product.
        val status = result.status
        // The payment screen can only be reached through the status resolution; without one, the
        // purchase fails immediately.
        if (status.hasResolution()) {
            startResolution(
                activity,
                status,
                PurchaseResultHandler(
                    onFailure,
                    activity,
                    status,
                    sku,
                    onSuccess,
                )
            )
        } else {
            onFailure(IllegalStateException("Intent has no resolution"), false)
        }
    }

    /**
     * Start resolution depends on Activity result type
     */
    private fun startResolution(activity: AppCompatActivity, status: Status, callback: (ActivityResult?) -> Unit) {
        // When the status carries a resolution, it is launched through StartIntentSenderForResult;
        // otherwise the status's resolution intent is started as a normal activity. In both cases
        // the callback gets the ActivityResult from a launcher registered under a new random key.
        if (status.resolution != null) {
            val launcher = activity.activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.StartIntentSenderForResult()
            ) { result -> callback(result) }
            launcher.launch(
                IntentSenderRequest.Builder(status.resolution).build()
            )
        } else {
            val launcher = activity.activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.StartActivityForResult()
            ) { result -> callback(result) }
            launcher.launch(status.resolutionIntent)
        }
    }

    /**
     * Swallows exceptions thrown by coroutines of the wrapper scope
     */
    class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        /**
         * The body is empty, so exceptions that escape a coroutine on the wrapper scope are
         * dropped without logging. Errors reach the callbacks only through the catch blocks inside
         * each launch.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
        }
    }
}
