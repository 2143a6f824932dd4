/*
 * Runs a guided breathing screen whose view state comes entirely from flows on BreathViewModel.
 * Taps on the start, sound and pace tabs go to the view model, and collected flows drive the
 * screen: the screen-on flag, which views show, the countdown text, and the labels and animations
 * for each phase. Each phase starts a progress animation, and breath-in or breath-out phases also
 * animate the circle and ring. Every animator started for a phase is kept in one list so onDestroy
 * can cancel them. All collectors run on lifecycleScope.
 */
package calm.meditation.mindfulness.breath

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import quabenix.QuabeNixDialog
import com.google.android.material.tabs.TabLayout
import base.BaseActivity
import core.DimenIds
import core.IconIds
import core.StringIds
import databinding.BreathLayoutBinding
import ui.setMargin
import ui.setOffset
import ui.setPadding
import ui.setSize
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BreathActivity : BaseActivity() {
    private val viewModel by viewModels<BreathViewModel>()
    /**
     * Holds each progress animator and each circle/ring AnimatorSet started by the phase
     * collector, so onDestroy can cancel any still running.
     */
    private val animators = mutableListOf<Animator>()
    private lateinit var binding: BreathLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = BreathLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // close button
        binding.closeButton.setSize(resources.getDimensionPixelSize(DimenIds.iconSize))

        // music + sound buttons
        binding.musicButton.setPadding(resources.getDimensionPixelSize(DimenIds.iconSize))
        binding.soundButton.setMargin(resources.getDimensionPixelSize(DimenIds.iconSize))

        // start button
        binding.getStartedButton.setOffset(resources.getDimensionPixelSize(DimenIds.startButtonHeight))
        binding.getStartedButton.setOnClickListener {
            viewModel.start()
        }

        // set up tabs
        Intensity.values().forEach {
            // Adds one tab per Intensity value in declaration order, so a tab's position is the
            // index that onTabSelected later uses in Intensity.values().
            binding.tabLayout.addTab(binding.tabLayout.newTab().apply {
                text = String.format(Locale.getDefault(), "%d", it.level)
            })
        }

        // show music picker
        binding.musicButton.setOnClickListener {
            // A fresh random tag is used on each tap, so every dialog is shown under a distinct
            // fragment tag.
            QuabeNixDialog().show(supportFragmentManager, UUID.randomUUID().toString())
        }

        // select tab click
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) return
                // The tab position maps straight back to an Intensity, which relies on the tabs
                // having been added in values() order.
                viewModel.setPace(Intensity.values()[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // listen for sound changes to update sound button icon
        viewModel.soundEnabledFlow.onEach {
            binding.soundButton.setImageResource(if (it) IconIds.soundOn else IconIds.soundOff)
        }.launchIn(lifecycleScope)

        // toggle sound on sound button click
        binding.soundButton.setOnClickListener {
            viewModel.toggleSound()
        }

        viewModel.runningFlow.onEach { running ->
            if (running) {
                // Keeps the display awake only while a session runs; the else branch clears the
                // flag again.
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                binding.introGroup.visibility = View.GONE
                // INVISIBLE rather than GONE keeps the start button's layout space, while timeView
                // switches between VISIBLE and GONE.
                binding.getStartedButton.visibility = View.INVISIBLE
                binding.timeView.visibility = View.VISIBLE
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                binding.introGroup.visibility = View.VISIBLE
                binding.getStartedButton.visibility = View.VISIBLE
                binding.timeView.visibility = View.GONE
            }
        }.launchIn(lifecycleScope)

        binding.timeView.setOffset(0)
        viewModel.remainingFlow.onEach {
            // Integer division truncates, so 125999 becomes 125 seconds and shows as "02:05", and
            // anything under 1000 shows "00:00".
            val sec = it / 1000
            val min = sec / 60
            val secMod = sec % 60

            binding.timeView.text = String.format("%02d:%02d", min, secMod)
        }.launchIn(lifecycleScope)

        // Shows the relax label before the first phase is emitted.
        showSplitLabel(getString(StringIds.labelRelax))
        viewModel.phaseFlow.onEach { phase ->
            showSplitLabel(getString(phase.stateName))
            // ObjectAnimator sets "progress" through a setProgress(float) setter found by
            // reflection, moving from the phase's start to its end value over durationMillis.
            val progressAnimator = ObjectAnimator.ofFloat(
                binding.breathProgressView,
                "progress",
                phase.startProgress,
                phase.endProgress
            ).apply {
                duration = phase.durationMillis
                interpolator = DecelerateInterpolator()
                start()
            }

            // Only these two phases move the circle and ring; every other phase just animates
            // progress.
            if (phase == BreathPhase.BREATH_IN || phase == BreathPhase.BREATH_OUT) {
                // animate inner circle
                // make sure that it lands on the correct alpha at the end
                // default is 40% alpha

                val gotoScaleValue = if (phase == BreathPhase.BREATH_IN) 1.175f else 1f
                val gotoAlphaValue = if (phase == BreathPhase.BREATH_IN) 1f else 0.4f
                val gotoRingScaleValue = if (phase == BreathPhase.BREATH_IN) 1.12f else 1f

                // Each ObjectAnimator is given only a target value, so it animates from whatever
                // the view holds now, e.g. alpha 0.4 to 1 and scale 1 to 1.175 on breath in, then
                // back on breath out.
                AnimatorSet().apply {
                    playTogether(
                        ObjectAnimator.ofFloat(binding.circleView, "alpha", gotoAlphaValue),
                        ObjectAnimator.ofFloat(binding.circleView, "scaleX", gotoScaleValue),
                        ObjectAnimator.ofFloat(binding.circleView, "scaleY", gotoScaleValue),
                        ObjectAnimator.ofFloat(binding.ringView, "scaleX", gotoRingScaleValue),
                        ObjectAnimator.ofFloat(binding.ringView, "scaleY", gotoRingScaleValue)
                    )

                    interpolator = if (phase == BreathPhase.BREATH_IN) {
                        AccelerateInterpolator()
                    } else {
                        DecelerateInterpolator()
                    }
                    // Adding pauseMillis stretches the motion across the phase's pause as well as
                    // its active part.
                    duration = phase.durationMillis + phase.pauseMillis
                    animators.add(this)
                }.start()
            }

            animators.add(progressAnimator)
        }.launchIn(lifecycleScope)

        binding.closeButton.setOnClickListener { finish() }
    }

    override fun onDestroy() {
        // Cancels every kept animator before the activity is torn down.
        animators.forEach {
            it.cancel()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Volume up turns sound on and volume down turns it off; the event still goes to
            // super, so normal key handling continues.
            KeyEvent.KEYCODE_VOLUME_UP -> viewModel.toggleSound(true)
            KeyEvent.KEYCODE_VOLUME_DOWN -> viewModel.toggleSound(false)
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun showSplitLabel(label: String) {
        // Splits on any run of whitespace or line breaks, so "Breathe   in" gives two words.
        val regex = Regex("[\\n\\r\\s]+")
        val split = label.split(regex)

        // Both views are cleared first so no text from the previous label remains.
        binding.titleView.text = ""
        binding.subtitleView.text = ""

        for (i in split.indices) {
            if (i == 0) {
                // With two or more words the first goes to the title and the second to the
                // subtitle, and later words are dropped. A single word goes to the subtitle only,
                // leaving the title empty.
                if (split.size > 1) {
                    binding.titleView.text = split[i]
                } else {
                    binding.subtitleView.text = split[i]
                }
            } else if (i == 1) {
                binding.subtitleView.text = split[i]
            }
        }
    }
}
