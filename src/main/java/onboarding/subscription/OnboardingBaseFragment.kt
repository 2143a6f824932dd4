package onboarding.subscription

import androidx.annotation.LayoutRes
import base.BaseFragment

/** Base of the onboarding paywall page; its view model comes from the onboarding activity. */
abstract class OnboardingBaseFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
