/*
 * Presents a subscription offer with its price, a close button and a purchase button. When the
 * view is created, a loading label is shown, then the price from the activity-scoped
 * SubscriptionViewModel is fetched and formatted; a failure leaves the loading label in place.
 * Close finishes the host activity; purchase starts the billing flow and finishes the activity
 * only on PurchaseSuccess. Exceptions in both coroutines are caught and ignored, so errors show no
 * message.
 */
package app.subscription.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseResult
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.FragmentSubscriptionBinding
import viewbinding.fragmentViewBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.subscription.SubscriptionViewModel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class SubscriptionFragment : InjectedFragment(R.layout.fragment_subscription) {

    private val binding by fragmentViewBinding(FragmentSubscriptionBinding::bind)

    private val subscriptionViewModel by activityViewModels<SubscriptionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            try {
                // Set before the suspending call so the label is not blank while the price loads.
                binding.priceText.text = getString(R.string.label_loading_prices)
                val subscriptionText = subscriptionViewModel.getPrice().format(requireContext())
                binding.priceText.text = subscriptionText
            } catch (ex: Exception) {
            }
        }
        binding.closeButton.setOnClickListener {
            requireActivity().finish()
        }
        binding.purchaseButton.setOnClickListener {
            lifecycleScope.launch {
                try {
                    // The host activity must be an AppCompatActivity. Otherwise the cast
                    // throws, and the catch below makes the click do nothing.
                    val result = subscriptionViewModel.launchSubscription(requireActivity() as AppCompatActivity)
                    // isActive skips finishing when this coroutine was cancelled while waiting for
                    // the purchase; any other result keeps the screen open.
                    if (isActive && result is PurchaseResult.PurchaseSuccess) {
                        requireActivity().finish()
                    }
                } catch (ex: Exception) {
                }
            }
        }
    }

}
