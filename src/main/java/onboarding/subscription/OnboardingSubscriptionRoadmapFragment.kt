/*
 * Subscription screen that also offers a purchase. The root is padded by the system bar insets. A
 * loading text is shown while the price is fetched from the activity-scoped view model, and the
 * fetch time is logged. Both the close and purchase buttons end by calling openMainAndFinish on
 * the host OnboardingActivity. The purchase button does so only after launchSubscription returns
 * or throws, and only while its coroutine is still active.
 */
package onboarding.subscription

import android.os.Bundle
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.billing.Price as Product
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.onboarding.OnboardingActivity
import calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel
import app.ui.binding.FragmentSubscriptionRoadmapBinding
import viewbinding.fragmentViewBinding
import util.processed as consume
import util.doOnApplyWindowInsets as setOnApplyInsetsListener
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import androidx.appcompat.app.AppCompatActivity
import timber.log.Timber

class OnboardingSubscriptionRoadmapFragment: RoadmapBaseFragment(R.layout.fragment_subscription_roadmap) {

    private val viewModel: OnboardingViewModel by activityViewModels()

    private val binding by fragmentViewBinding(FragmentSubscriptionRoadmapBinding::bind)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.setOnApplyInsetsListener { v, insets, initialState ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // the system bar insets become the padding of the root view itself
            binding.root.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            insets.consume()
        }

        // Uses the fragment's lifecycleScope rather than the view lifecycle scope, so this
        // coroutine follows the fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            try {
                // The timestamp is taken before the loading text and the fetch. For example, a
                // start of 1000 and an end of 1350 logs "Time to load 350", in milliseconds.
                val time = System.currentTimeMillis()
                // If getPrice throws, this loading text stays on screen, because the catch block
                // only logs.
                binding.priceLabel.text = getString(R.string.label_loading_prices)
                val product: Product = viewModel.getPrice()
                val spentTime = System.currentTimeMillis() - time
                Timber.d("Time to load $spentTime")
                binding.priceLabel.text = product.format(requireContext())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }
        binding.purchaseButton.setOnClickListener {
            onPurchaseClick(it)
        }
    }

    private fun onCloseClick(view: View) {
        (this.requireActivity() as OnboardingActivity).openMainAndFinish()
    }

    /**
     * The purchase flow runs inside a coroutine, so onboarding is left only after
     * launchSubscription has returned or thrown.
     */
    private fun onPurchaseClick(view: View) {
        lifecycleScope.launch {
            try {
                // The host activity must be an AppCompatActivity. Otherwise the cast throws
                // ClassCastException, which is caught below.
                viewModel.launchSubscription(this@OnboardingSubscriptionRoadmapFragment.requireActivity() as AppCompatActivity)
            } catch (e: Exception) {
                Timber.e(e)
            } finally {
                // leave the onboarding once the purchase flow is over, unless the scope was cancelled
                if (isActive) {
                    (this@OnboardingSubscriptionRoadmapFragment.requireActivity() as OnboardingActivity).openMainAndFinish()
                }
            }
        }
    }
}
