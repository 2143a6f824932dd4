package calm.meditation.mindfulness.ui.subscription

import androidx.lifecycle.ViewModel
import app.billing.Price
import app.billing.PurchaseGateway
import app.billing.PurchaseResult
import locale.LocaleRepository
import oh.q_2
import org.json.JSONException
import profile.ProfileRepository
import purchase.SubscriptionRequest

class SubscriptionViewModel(
    private val payrollModule: PurchaseGateway,
    localeRepository: LocaleRepository,
    private val profileRepository: ProfileRepository
) : ViewModel() {

    /**
     * Read once on first access. Later changes to the product setting are not seen by this
     * instance.
     */
    val product by lazy {
        profileRepository.getProductSetting().get()
    }

    // Price taken from the products of the "default_test" paywall.
    suspend fun getPrice(): Price = q_2.F(payrollModule.fetchPaywalls("default_test").products)

    /**
     * Fetches the paywall again rather than reusing getPrice, so the price passed to the purchase
     * comes from a fresh fetch.
     */
    @Throws(JSONException::class)
    suspend fun launchSubscription(
        selectedProduct: SubscriptionRequest
    ): PurchaseResult = q_2.F(payrollModule.fetchPaywalls("default_test").products).let { price ->
        payrollModule.makePurchase(selectedProduct, price)
    }
}
