/*
 * Shows one stress-test question as a list of answer rows, then reports the chosen answer's weight
 * to the activity-wide StressViewModel and asks it to navigate on. The question's position comes
 * from the fragment arguments and is passed to flowFor; its rows go into StressQuestionViewModel
 * through initTests. From there getItems feeds the adapter and getSelected drives the continue
 * button. All flows are collected in the view lifecycle scope, so they stop when the view is
 * destroyed.
 */
package stress.question

import base.BaseFragment
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.stress.R
import calm.meditation.mindfulness.stress.StressViewModel
import calm.meditation.mindfulness.stress.databinding.FragmentStressQuestionBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewbinding.fragmentViewBinding
import extensions.updateBottomMargin as setDimension

class StressQuestionFragment : BaseFragment(R.layout.fragment_stress_question) {
    companion object {

        /**
         * The zero-based position is stored under the same key that onViewCreated reads twice, so
         * the key strings must stay identical.
         */
        fun newInstance(position: Int): Fragment {
            return StressQuestionFragment().apply {
                arguments = Bundle().apply {
                    putInt(":arg:item:position", position)
                }
            }
        }
    }

    private val viewModel: StressViewModel by activityViewModels()
    private val questionViewModel: StressQuestionViewModel by viewModels()
    private val binding by fragmentViewBinding(FragmentStressQuestionBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The heading is one-based, so position 0 is shown as question 1.
        binding.text.text = getString(R.string.question_number).format(
            requireArguments().getInt(":arg:item:position") + 1
        )
        binding.list.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        binding.list.layoutManager = LinearLayoutManager(requireContext(),
            RecyclerView.VERTICAL, false)

        // Answer taps go to select, whose result reaches the continue button through getSelected.
        val delegate1 = AnswerItemDelegate {
            questionViewModel.select(it)
        }.build()
        // The loading flag is recorded here and read back in onContinueClicked.
        val delegate2 = QuestionItemDelegate { _, loading ->
            questionViewModel.setLoading(loading)
        }.build()
        val adapter = ListDelegationAdapter(delegate1, delegate2)
        binding.list.adapter = adapter
        questionViewModel.getItems()
            .onEach {
                // Each emission replaces the whole list and redraws every row, with no diffing.
                adapter.setItems(it.toList())
                adapter.notifyDataSetChanged()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // flowFor emits this question's rows once (when the test has loaded); initTests builds the list from them.
        viewModel.flowFor(requireArguments().getInt(":arg:item:position"))
            .onEach { questionViewModel.initTests(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        questionViewModel.getSelected()
            .onEach {
                // Continue stays disabled until getSelected emits a non-null value.
                binding.continueButton.isEnabled = it != null
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.continueButton.setOnClickListener(::onContinueClicked)
        binding.continueButton.setDimension(
            resources.getDimensionPixelSize(R.dimen.continue_button_margin)
        )
    }

    private fun onContinueClicked(view: View) {
        // While loading, no weight is added, but navigation is still emitted, so the user moves on
        // without progress.
        if (!questionViewModel.isLoading()) {
            viewModel.addProgress(questionViewModel.selectedWeight())
        }
        viewModel.navigation.tryEmit(Unit)
    }
}
