/*
 * Shows a meditation player screen: the ids from the launch intent built by createIntent go to the
 * view model, and the view model's flows are then bound to the views. The session flow attaches
 * its player to playerView, meditationInfo fills the narrator and title, and any event ends the
 * screen's task. Each flow is collected in lifecycleScope, so collection stops when the activity
 * is destroyed. The permission step runs after the session and info collectors start, and before
 * the events collector.
 */
package calm.meditation.mindfulness.meditation.player

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import base.AbsActivity
import databinding.ActivityMeditationBinding
import util.doOnApplyWindowInsets
import extensions.updateLayoutPadding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import logging.Logger
import java.util.UUID

class MeditationActivity : AbsActivity() {

    private val viewModel by viewModels<MeditationViewModel>()

    // region INIT --------------------------------------------------------------------------------

    lateinit var binding: ActivityMeditationBinding

    // endregion

    // region LIFECYCLE----------------------------------------------------------------------------

    private fun requestForegroundPermission() {
        val requestCode =
            activityResultRegistry.register(
                UUID.randomUUID().toString(),
                ActivityResultContracts.RequestPermission()
            ) { isGranted ->
                if (isGranted) viewModel.endSession()
            }

        // The FOREGROUND_SERVICE permission exists only from API 28 (P), so older devices skip the
        // request and go straight to the view model call.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P)
            requestCode.launch(Manifest.permission.FOREGROUND_SERVICE)
        else
            viewModel.endSession()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMeditationBinding.inflate(layoutInflater)
        // Lets content draw behind the system bars, which is why the insets listener below has to
        // pad the toolbar and player.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // A missing extra gives a meditation id of 0 and a step id of -1.
        viewModel.setPositions(
            intent.getLongExtra(ARG_MEDITATION_ID, 0L),
            intent.getLongExtra(ARG_PARAM_STEP_ID, -1L)
        )

        // Keeps the toolbar and the player controls clear of the system bars.
        binding.fakeToolbar.doOnApplyWindowInsets { _, windowInsets, _ ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.fakeToolbar.updateLayoutPadding(start = insets.left, top = insets.top, end = insets.right)
            binding.playerView.updateLayoutPadding(bottom = insets.bottom)
            windowInsets
        }

        binding.closeButton.setOnClickListener { finish() }

        // A null session sets the view's player to null, which detaches playback from playerView.
        viewModel.session
            .onEach { binding.playerView.player = it?.player }
            .launchIn(lifecycleScope)

        viewModel.meditationInfo
            .onEach {
                // Each space becomes a line break, so "Ann Lee" is shown on two lines.
                binding.narrator.text = it.narratorName.replace(" ", "\n")
                binding.title.text = it.title
            }
            .launchIn(lifecycleScope)

        requestForegroundPermission()

        viewModel.events
            .onEach {
                Logger.log("FINISH")
                // Finishes this activity and the ones below it in the task that share its
                // affinity, not just this screen.
                finishAffinity()
            }
            .launchIn(lifecycleScope)
    }

    // endregion

    companion object Launcher {
        private const val ARG_MEDITATION_ID = ":arg:meditation:id"
        private const val ARG_PARAM_STEP_ID = ":arg:step:id"

        fun createIntent(context: Context, meditationId: Long, stepId: Long): Intent =
            Intent(context, MeditationActivity::class.java)
                .putExtra(ARG_MEDITATION_ID, meditationId)
                .putExtra(ARG_PARAM_STEP_ID, stepId)
    }
}
