package onboarding.subscription

import androidx.annotation.LayoutRes
import base.BaseFragment

/** Base of the onboarding roadmap paywall page; its view model comes from the onboarding activity. */
abstract class RoadmapBaseFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId)
