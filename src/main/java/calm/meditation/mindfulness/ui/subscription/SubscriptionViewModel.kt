/*
 * Reads the saved product setting and the "default_test" paywall through the purchase gateway.
 * Both suspend functions fetch the paywalls again on every call and use the first product listed.
 */
package calm.meditation.mindfulness.ui.subscription

import androidx.lifecycle.ViewModel
import app.billing.Price
import app.billing.PurchaseGateway
import app.billing.PurchaseResult
import locale.LocaleRepository
import kotlin.collections.first
import org.json.JSONException
import profile.ProfileRepository
import androidx.appcompat.app.AppCompatActivity

class SubscriptionViewModel(
    private val payrollModule: PurchaseGateway,
    localeRepository: LocaleRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Read from the profile repository on first access, then kept for the ViewModel's lifetime.
     */
    val product by lazy {
        profileRepository.getProductSetting().get()
    }

    // Price taken from the products of the "default_test" paywall.
    suspend fun getPrice(): Price = payrollModule.fetchPaywalls("default_test").products.first()

    /**
     * The activity is passed straight to makePurchase, and an empty product list makes first()
     * throw NoSuchElementException.
     */
    @Throws(JSONException::class)
    suspend fun launchSubscription(
        selectedProduct: AppCompatActivity
    ): PurchaseResult = payrollModule.fetchPaywalls("default_test").products.first().let { price ->
        payrollModule.makePurchase(selectedProduct, price)
    }
}
