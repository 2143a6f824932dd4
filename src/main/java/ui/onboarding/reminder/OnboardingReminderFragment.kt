/*
 * Sets up an onboarding screen where the user first turns on reminders and then picks a reminder
 * time. The activity-scoped OnboardingViewModel is the shared state. Its notificationsFlow decides
 * whether the enable button or the time picker is shown, and a 700 ms fade-and-bounds transition
 * animates the swap. Clicking the button writes true back to the view model. Time changes are
 * saved only when the flow's current value is true.
 */
package ui.onboarding.reminder

import base.BaseFragment
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.onboarding.OnboardingViewModel
import databinding.FragmentOnboardingReminderBinding
import viewbinding.fragmentViewBinding
import extensions.updateBottomMargin as applyDefaultBottomMargin
import extensions.applyImageMaxValues
import androidx.core.content.res.ResourcesCompat
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.Fade

class OnboardingReminderFragment : BaseFragment(R.layout.fragment_onboarding_reminder) {
    private val binding by fragmentViewBinding(FragmentOnboardingReminderBinding::bind)
    /**
     * activityViewModels returns the instance owned by the host activity, so this state is shared
     * with other fragments that get it the same way.
     */
    private val viewModel by activityViewModels<OnboardingViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getFont can return null; in that case the picker keeps its default font.
        val typeface = ResourcesCompat.getFont(requireContext(), R.font.poppins_light)
        typeface?.let {
            binding.timePicker.applyTypeface(it)
        }
        binding.reminderImageView.applyImageMaxValues(
            resources.getDimensionPixelSize(R.dimen.onb_reminder_default_top_margin)
        )

        // The collection runs in the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with the new view.
        viewModel.notificationsFlow.onEach {
            val set = TransitionSet()
            set.addTransition(Fade())
            set.addTransition(ChangeBounds())
            set.setDuration(700L)
            set.setInterpolator(LinearInterpolator())
            TransitionManager.beginDelayedTransition(binding.transitionLayout, set)
            // Only one control is visible at a time: false shows the button, true shows the
            // picker.
            if (!it) {
                binding.enableButton.visibility = View.VISIBLE
                binding.timePicker.visibility = View.GONE
            } else {
                binding.enableButton.visibility = View.GONE
                binding.timePicker.visibility = View.VISIBLE
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        binding.enableButton.setOnClickListener {
            // No views change here; the swap happens only when notificationsFlow emits the new
            // value.
            viewModel.setNotificationsEnabled(true)
        }
        binding.timePicker.setOnTimeChangedListener { _, hour, minute ->
            lifecycleScope.launch {
                // Reads the latest value once at change time; the time is stored only while
                // notificationsFlow is true, the same state in which the picker is visible.
                val canSetReminderTime = viewModel.notificationsFlow.first()
                if (canSetReminderTime) {
                    viewModel.setReminderTime(hour, minute)
                }
            }
        }

        // A label such as "Reminders" splits into 1 part and is forced onto one line; "Daily
        // reminder" splits into 2 and keeps its layout setting.
        if (binding.labelReminderView.text.split(" ").size <= 1) {
            binding.labelReminderView.setLines(1)
        }
        binding.transitionLayout.applyDefaultBottomMargin(
            resources.getDimensionPixelSize(R.dimen.onboarding_default_margin_btm)
        )
    }

    private fun ViewGroup.applyTypeface(typeface: Typeface) {
        this.children.forEach { child ->
            if (child is ViewGroup) {
                // The recursion reaches TextViews nested at any depth inside the picker.
                child.applyTypeface(typeface)
            } else if (child is TextView) {
                // Reflective attempt on the picker's wheel paint; failures are ignored
                try {
                    val selectorWheelPaintField = android.widget.NumberPicker::class.java.getDeclaredField("mSelectorWheelPaint")
                    selectorWheelPaintField.isAccessible = true
                    (selectorWheelPaintField.get(this) as Paint).typeface = typeface
                    invalidate()
                } catch (e: Exception) { }

                try {
                    // This sets the font on each TextView that is found, such as the picker's
                    // number fields.
                    child.typeface = typeface
                } catch (e: Exception) { }
            }
        }
    }
}
