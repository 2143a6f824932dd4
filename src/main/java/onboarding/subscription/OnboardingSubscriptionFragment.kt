/*
 * Shows the subscription offer during onboarding. System bar insets are turned into padding on the
 * root view. The price is fetched in a coroutine from the activity-scoped view model and written
 * into the price label. The close button ends onboarding through the host OnboardingActivity.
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
import databinding.FragmentOnboardingSubscriptionBinding
import viewbinding.fragmentViewBinding
import util.processed as consume
import util.doOnApplyWindowInsets as setOnApplyInsetsListener
import extensions.updateBottomMargin
import kotlinx.coroutines.launch
import timber.log.Timber

class OnboardingSubscriptionFragment: OnboardingBaseFragment(R.layout.fragment_onboarding_subscription) {

    /**
     * Scoped to the host activity, so the price request goes through the same view model instance
     * that the other onboarding fragments share.
     */
    private val viewModel: OnboardingViewModel by activityViewModels()

    private val binding by fragmentViewBinding(FragmentOnboardingSubscriptionBinding::bind)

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

        binding.closeButton.setOnClickListener {
            onCloseClick(it)
        }

        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        // Any exception from getPrice or format is only logged, and the label keeps whatever text
        // the layout gave it.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val product: Product = viewModel.getPrice()
                binding.priceLabel.text = product.format(requireContext())
            } catch (e: Exception) {
                Timber.e(e)
            }
        }

        // This runs outside the coroutine, so the margin is set at once, before the price arrives.
        binding.priceLabel.updateBottomMargin(resources.getDimensionPixelSize(R.dimen.bottom_margin_price))
    }

    /**
     * Calls openMainAndFinish on the host, which must be an OnboardingActivity for the cast to
     * succeed.
     */
    private fun onCloseClick(view: View) {
        (this.requireActivity() as OnboardingActivity).openMainAndFinish()
    }
}
