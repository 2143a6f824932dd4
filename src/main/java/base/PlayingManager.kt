/*
 * Shows one note's quote, feelings, text and emotions in a fragment that shares the host
 * activity's view model. The note id travels in the fragment arguments set by newInstance.
 * onViewCreated first registers an observer on the view model's result and then hands it the id,
 * so the labels fill once a result arrives.
 */
package base

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.ui.binding.FeelingDetailBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.notequote.NoteQuoteViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import viewbinding.fragmentViewBinding

/**
 * The content of `NoteQuoteActivity` (which names it so): the quote attached to a note, with the
 * note's feelings, text and emotions. The view model is the activity's.
 */
class PlayingManager : BaseFragment(R.layout.feeling_detail) {

    private val viewModel by activityViewModels<NoteQuoteViewModel>()
    private val binding by fragmentViewBinding(FeelingDetailBinding::bind)

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.resultLiveData.observe(viewLifecycleOwner) { (note, quote) ->
            binding.quoteLabel.text = quote.quote
            binding.feelingLabel.text = note.entity.feelings
            binding.textLabel.text = note.entity.text
            binding.bodyLabel.text = note.entity.emotions
        }
        // requireArguments throws if the fragment has no arguments. The Long id is narrowed to Int
        // for setNoteId.
        viewModel.setNoteId(requireArguments().getLong(ARG_NOTE_ID).toInt())
    }

    companion object {
        private const val ARG_NOTE_ID = ":arg:note:id"

        @JvmStatic
        fun newInstance(noteId: Long): PlayingManager =
            PlayingManager().apply { arguments = bundleOf(ARG_NOTE_ID to noteId) }
    }
}
