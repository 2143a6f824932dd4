/*
 * Shows a settings screen whose switch mirrors the view model's enabledState. It pads the fake
 * toolbar for edge-to-edge drawing and closes on back. Taps on the row or the switch write the
 * state, and the collected flow pushes it back into the switch.
 */
package calm.meditation.mindfulness.ui.settings

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import app.ui.binding.SettingsBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import util.WindowInsetsListeners as ViewInsets
import util.ViewSizing

class SettingsActivity : BaseActivity() {

    private lateinit var binding: SettingsBinding
    private val viewModel by viewModels<SettingsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsBinding.inflate(layoutInflater)

        // Content now draws behind the system bars, which is why the toolbar insets are applied by
        // hand below.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)
        ViewInsets.doOnApplyWindowInsets(binding.fakeToolbar) { _, insets, _ ->
            val topInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the left, top and right system-bar insets are passed here; the bottom inset is
            // not used.
            ViewSizing.applySpacing(binding.fakeToolbar, topInsets.left, topInsets.top, topInsets.right)
            insets
        }

        binding.backButton.setOnClickListener(::onBackClicked)
        // Tapping the whole row flips the stored value, and the flow then moves the switch to
        // match.
        binding.closeAfterMeditationView.setOnClickListener(::onToggleClicked)

        viewModel.enabledState.asFlow().onEach { enabled ->
            // Detach the listener so updating the switch does not write the value back
            binding.closeSwitchCompat.setOnCheckedChangeListener(null)
            binding.closeSwitchCompat.setChecked(enabled)
            // The listener is reattached only after setChecked, so it never sees the programmatic
            // change.
            attachToggleListener()
        }.launchIn(lifecycleScope)

    }

    private fun onBackClicked(view: View) = finish()
    private fun onToggleClicked(view: View) =
        viewModel.enabledState.set(!viewModel.enabledState.get())

    private fun attachToggleListener() {
        binding.closeSwitchCompat.setOnCheckedChangeListener(::onToggleChanged)
    }

    private fun onToggleChanged(button: CompoundButton, checked: Boolean) {
        // Only the user's own changes to the switch reach here.
        viewModel.enabledState.set(checked)
    }
}
