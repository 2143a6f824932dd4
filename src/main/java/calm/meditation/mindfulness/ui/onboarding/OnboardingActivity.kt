/*
 * Runs the onboarding flow as a pager whose pages come from the view model's pages list, each
 * built by createFragment. The continue button moves forward one page at a time. On the last page
 * it launches a purchase in the lifecycle scope, then marks onboarding as seen and replaces the
 * task with the main screen. Each page selection, plus the first page on a fresh start, is
 * reported as an intro-screen analytics event.
 */
package calm.meditation.mindfulness.ui.onboarding

import app.analytics.AnalyticsEvent
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.main.MainActivity
import app.ui.binding.OnboardingBinding
import kotlinx.coroutines.launch
import extensions.updateBottomMargin as setSize

class OnboardingActivity : BaseActivity() {
    private val viewModel by viewModels<OnboardingViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        val binding = OnboardingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewPager.setSwipePagingEnabled(false)
        val viewPager = binding.viewPager

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches RESUMED, and
        // neighbouring pages stay at STARTED.
        viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int {
                return viewModel.pages.size
            }

            override fun getItem(position: Int): Fragment {
                return viewModel.createFragment(viewModel.pages[position])
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) = Unit

            override fun onPageScrollStateChanged(state: Int) = Unit
            override fun onPageSelected(position: Int) {
                // Visibility is set only when the subscription page is selected, so the button
                // keeps that state on later pages. hasRoadmap is lazy, so the preference is read
                // once per view model.
                if (viewModel.pages[position] == OnboardingStep.SUBSCRIPTION) {
                    if (viewModel.hasRoadmap) binding.buttonContinue.visibility = View.GONE else binding.buttonContinue.visibility = View.VISIBLE
                }
                viewModel.sendEvent(AnalyticsEvent.IntroScreenEvent.Required(viewModel.pages[position].key))
            }
        })
        // onPageSelected does not fire for the initial page, so page 0 is reported here. Skipping
        // this when state is restored keeps it from being reported again after recreation.
        if (savedInstanceState == null) viewModel.sendEvent(
            AnalyticsEvent.IntroScreenEvent.Required(
                viewModel.pages[0].key
            )
        )

        binding.buttonContinue.setSize(resources.getDimensionPixelSize(R.dimen.activity_vertical_margin))
        binding.buttonContinue.setOnClickListener {
            if (binding.viewPager.currentItem == viewModel.pages.size - 1) {
                // open paywall
                lifecycleScope.launch {
                    try {
                        viewModel.launchSubscription(this@OnboardingActivity)
                    } catch (e: Exception) {
                    } finally {
                        // finally runs whether launchSubscription returns or throws, so the main
                        // screen opens after every purchase attempt.
                        openMainAndFinish()
                    }
                }
            } else {
                viewPager.setCurrentItem(viewPager.currentItem + 1, true)
            }
        }
    }

    fun openMainAndFinish() {
        viewModel.markOnboardingSeen()

        // CLEAR_TASK together with NEW_TASK empties the current task before MainActivity starts,
        // so back navigation cannot return to onboarding.
        startActivity(
            Intent(this, MainActivity::class.java)
                .putExtra(":arg:after:onboarding", true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
        finish()
    }
}
