package ui.onboarding.reminder

import base.BaseFragment
import calm.meditation.mindfulness.R

/**
 * First onboarding page: the greeting. The activity's continue button moves on to the goals.
 */
class WelcomeFragment : BaseFragment(R.layout.fragment_onboarding_welcome)
