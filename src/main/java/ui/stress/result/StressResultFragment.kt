/*
 * Shows the result of the stress test. On view creation it awaits the psycho record from the
 * activity-scoped StressViewModel and records the test progress as a score through this fragment's
 * StressResultViewModel. It then collects resultFlow to replace the loading indicator and caption
 * with the title, subtitle and a continue button that closes the activity. It also collects errors
 * to show a toast and close the activity. All three coroutines run in the view lifecycle scope, so
 * they are cancelled when the view is destroyed.
 */
package ui.stress.result

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import calm.meditation.mindfulness.stress.R
import calm.meditation.mindfulness.stress.StressViewModel
import calm.meditation.mindfulness.stress.databinding.FragmentStressResultBinding
import calm.meditation.mindfulness.stress.result.StressResultViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import util.ViewSizing
import viewbinding.fragmentViewBinding

class StressResultFragment : BaseResultFragment(R.layout.fragment_stress_result) {
    private val binding by fragmentViewBinding(FragmentStressResultBinding::bind)
    private val resultViewModel by viewModels<StressResultViewModel>()
    /**
     * Scoped to the hosting activity rather than this fragment, so psychoDeferred and progress are
     * shared beyond this screen.
     */
    private val stressViewModel by activityViewModels<StressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any exception while awaiting psychoDto or recording the score is logged. The result
        // flow below is still collected either way.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val psycho = stressViewModel.psychoDeferred.await()
                resultViewModel.recordScore(psycho.id, stressViewModel.progress)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Log.e("StressResultFragment", "Failed to record stress score", e)
            }
        }
        // Sets the continue button's size from a dimension resource in pixels.
        ViewSizing.applySize(binding.continueButton, resources.getDimensionPixelSize(R.dimen.continue_button_size))

        resultViewModel.resultFlow.onEach {
            binding.title.text = it.title
            binding.progressIndicator.visibility = View.GONE
            binding.caption.visibility = View.GONE
            binding.subtitle.visibility = View.VISIBLE
            binding.continueButton.visibility = View.VISIBLE
            binding.subtitle.text = it.result
            // Each emission replaces the previous click listener, so only one finish action is
            // ever attached.
            binding.continueButton.setOnClickListener {
                requireActivity().finish()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Each error emission shows a long toast and then finishes the activity.
        resultViewModel.errors.onEach {
            Toast.makeText(requireContext(), calm.meditation.mindfulness.R.string.label_loading_failed, Toast.LENGTH_LONG).show()
            requireActivity().finish()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
