/*
 * Holds one process-wide purchases client that forwards product queries, purchaser info requests
 * and purchases to HmsClientWrapper. configure must run before requireInstance, and a second
 * configure throws. Construction records a user id in the private "Purchases" preferences, and
 * purchase sends that id to the backend as the developer payload.
 */
package app.purchase

import android.annotation.SuppressLint
import android.content.Context
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.ProductInfo
import androidx.appcompat.app.AppCompatActivity
import org.json.JSONObject
import prefs.Preference as PlayingManager
import java.util.UUID

class Purchases private constructor(private val context: Context, appKey: String, private val userId: String?) {

    private val backend = HmsClientWrapper(context)

    companion object {

        @SuppressLint("StaticFieldLeak")
        var instance: Purchases? = null

        var isEnabled = false

        fun configure(context: Context, appKey: String, userId: String? = null) {
            setSharedInstance(Purchases(context, appKey, userId))
        }

        // Throws IllegalStateException until configure or setSharedInstance has stored an
        // instance.
        fun requireInstance(): Purchases {

            if (instance == null)
                throw IllegalStateException("Purchases instance must be configured")


            return instance!!
        }

        // Throws if an instance is already stored, so a second configure fails instead of
        // replacing the first one.
        fun setSharedInstance(newInstance: Purchases) {
            if (instance != null) {
                throw IllegalStateException("Shared isntance can be configured only once")
            } else {
                instance = newInstance
            }
        }

    }

    private val purchasesPrefs = context.getSharedPreferences(
        "Purchases",
        Context.MODE_PRIVATE
    )
    private val userIdPref = PlayingManager(purchasesPrefs, ":purchases:user:id", "")


    init {

        // Stores the given user id, or a random one when none is given
        if (userIdPref.get() != userId || !userIdPref.isSet())
            userIdPref.set(userId ?: UUID.randomUUID().toString())


    }


    fun fetchPurchaserInfo(infoCallback: (PurchaserInfo) -> Unit) {

        // On failure only a log line is written, and infoCallback is not called.
        backend.getPurchaserInfoWith({ infoCallback(it) }, { Log.write("getPurchaserInfoWith failed with error") })
    }

    fun queryProductInfo(
        map: List<String>,
        onFailure: (Throwable) -> Unit,
        onSuccess: (List<ProductInfo>) -> Unit
    ) {

        // The callbacks go to the backend as success then failure, the reverse of this method's
        // parameter order.
        backend.getSubscriptions(map, onSuccess, onFailure)

    }

    fun purchase(
        activity: AppCompatActivity,
        sku: String,
        onFailure: (Exception, Boolean) -> Unit,
        onSuccess: (InAppPurchaseData) -> Unit
    ) {

        // The payload is a JSON object of the form {"user_id": <stored id>}, serialised to a
        // string.
        val developerPayload = JSONObject().apply {
            put("user_id", userIdPref.get())
        }

        backend.purchaseProduct(activity, sku, developerPayload.toString(), onFailure, onSuccess)
    }

}
