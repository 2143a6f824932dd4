/*
 * Shows a subscription offer with a live price and lets the user buy it or close the screen. When
 * the view is created, a coroutine shows a loading label, waits for the view model's price, logs
 * how long that took and shows the formatted price. The purchase button starts the subscription
 * flow on the host activity and finishes it only on a PurchaseSuccess; close finishes it at once.
 */
package app.subscription.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.billing.PurchaseResult.PurchaseSuccess
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.subscription.SubscriptionViewModel
import app.ui.binding.FragmentSubscriptionRoadmapBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import androidx.appcompat.app.AppCompatActivity
import viewbinding.fragmentViewBinding

class SubscriptionRoadmapFragment : ViewModelInjectedFragment(R.layout.fragment_subscription_roadmap) {

  private val binding by fragmentViewBinding(FragmentSubscriptionRoadmapBinding::bind)
  /**
   * activityViewModels gives this fragment the same view model instance as its host activity.
   */
  private val viewModel: SubscriptionViewModel by activityViewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    lifecycleScope.launch {
      // Failures while loading prices are ignored
      try {
        val start = System.currentTimeMillis()
        // This placeholder stays visible if getPrice throws.
        binding.priceLabel.text = getString(R.string.label_loading_prices)
        viewModel.getPrice().run {
          Timber.d("Time to load ${System.currentTimeMillis() - start}")
          // Inside run, this is the value returned by getPrice.
          binding.priceLabel.text = this.format(requireContext())
        }
      } catch (e: Exception) {
      }
    }

    binding.closeButton.setOnClickListener { requireActivity().finish() }
    binding.purchaseButton.setOnClickListener {
      lifecycleScope.launch {
        // Failures while subscribing are ignored
        try {
          // A host that is not an AppCompatActivity makes this cast throw, and the catch below
          // swallows it.
          val result = viewModel.launchSubscription(
            requireActivity() as AppCompatActivity
          )
          // Finishing is skipped if the scope was cancelled while the purchase was pending; any
          // other result keeps the screen open.
          if (isActive && result is PurchaseSuccess) {
            requireActivity().finish()
          }
        } catch (e: Exception) {
        }
      }
    }
  }
}
