/*
 * Hosts a screen that shows one fragment per StressViewModel state inside a header layout drawn
 * edge to edge. onCreate inflates the binding, pads the toolbar for the system bars and wires the
 * close button. It then collects two flows in lifecycleScope. Each state replaces the fragment in
 * the container once the activity is started, and any error shows a toast and closes the activity.
 */
package calm.meditation.mindfulness.stress

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import base.BaseActivity
import core.R
import calm.meditation.mindfulness.stress.StressState as ViewIds
import app.ui.binding2.HeaderBinding
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ui.padBottom
import ui.padStart
import ui.padTop

class StressActivity : BaseActivity() {

    private val viewModel by viewModels<StressViewModel>()

    private lateinit var binding: HeaderBinding

    private fun finishOnClick(view: View) {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HeaderBinding.inflate(layoutInflater)

        // With decor fitting off, content draws behind the system bars; the pad calls below give
        // the toolbar room for them again.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        binding.fakeToolbar.padTop()
        binding.fakeToolbar.padBottom()
        binding.fakeToolbar.padStart()

        binding.button.setOnClickListener(this::finishOnClick)

        // Skip the first state when recreated from a saved state
        viewModel.stateFlow
            .drop(if (savedInstanceState == null) 0 else 1)
            .onEach { state ->
                lifecycle.whenStarted {
                    // whenStarted holds the transaction until the activity is at least started
                    // instead of committing while it is stopped.
                    supportFragmentManager.commit {
                        // Only the Initial state appears without animation; every later state
                        // slides in with the enter and exit animations.
                        if (state !is ViewIds.Initial) {
                            setCustomAnimations(
                                R.anim.enter_animation,
                                R.anim.exit_animation
                            )
                        }
                        // Replacing keeps a single fragment in the container. After recreation,
                        // the dropped first state leaves the restored fragment in place.
                        replace(R.id.fragment_container, state.fragment(), "tag")
                    }
                }
            }.launchIn(lifecycleScope)
        // Each emitted error shows the toast and finishes the activity, so at most one error is
        // handled per screen.
        viewModel.errors.onEach {
            Toast.makeText(this, calm.meditation.mindfulness.R.string.label_loading_failed, Toast.LENGTH_LONG).show()
            finish()
        }.launchIn(lifecycleScope)
    }

}
