/*
 * Shows the user's notes in a two-column grid and turns a tap on a note into either opening its
 * quotes screen or handing its calm items to the shared activity view model. The fragment builds a
 * delegation adapter, then observes the notes LiveData and diffs each new list against the
 * adapter's current items. The progress indicator and empty-state views stay hidden until the
 * first emission decides them.
 */
package calm.meditation.mindfulness.ui.notes

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.databinding.FragmentNotesBinding
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.notequote.NoteQuoteActivity
import com.bumptech.glide.Glide
import app.imaging.ImageOptions
import kotlinx.coroutines.launch
import app.notes.result.HiltNotesFragment
import app.notes.result.NoteResult
import app.notes.result.NotesAdapterDelegate
import app.notes.result.NotesDiffCallback
import viewbinding.fragmentViewBinding

class NotesFragment : HiltNotesFragment(R.layout.fragment_notes) {
    private val notesViewModel: NotesViewModel by viewModels()
    private val mainViewModel: MainActivityViewModel by activityViewModels()
    private val binding: FragmentNotesBinding by fragmentViewBinding(FragmentNotesBinding::bind)

    /**
     * A null emission only hides the progress indicator and keeps the shown list unchanged.
     */
    private fun onNotesChanged(adapter: ListDelegationAdapter<List<NoteResult>>, changes: List<NoteResult.Note>?) {
        binding.progressIndicator.hide()
        if (changes == null) return
        val items = adapter.items.orEmpty()
        val newItems = changes.toMutableList()
        binding.iconButton.isVisible = newItems.isEmpty()
        binding.emptyLabel.isVisible = !newItems.isNotEmpty()
        // The callback gets the old items before setItems replaces them, so DiffUtil can compare
        // old with new and send fine-grained updates instead of a full reload.
        val callback = NotesDiffCallback(items, newItems)
        adapter.setItems(newItems)
        DiffUtil.calculateDiff(callback, true)
            .dispatchUpdatesTo(adapter)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the host activity, and the super result is still returned.
        if (item.itemId == android.R.id.home) requireActivity().finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setup actionbar
        val activity = requireActivity() as AppCompatActivity
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        requireActivity().title = getString(R.string.label_my_notes)
        val layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.layoutManager = layoutManager
        // setup recyclerview
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // disable change animation
            supportsChangeAnimations = false
        }
        val delegate = NotesAdapterDelegate noteClick@{
            // A note with neither calms nor quotes does nothing when tapped.
            if (it.calms.isEmpty() && it.quotes.isEmpty()) return@noteClick
            val isCalms = !it.calms.isEmpty()
            lifecycleScope.launch {
                // With no calms but, for example, 3 quotes, the quote screen opens for the note's
                // entity id as a Long.
                if (!isCalms) {
                    if (!it.quotes.isEmpty()) {
                        startActivity(NoteQuoteActivity.newIntent(requireContext(), it.entity.id.toLong()))
                    }
                    return@launch
                }
                // The suspend load runs in lifecycleScope, so it stops if the fragment's lifecycle
                // is destroyed first.
                val datas = notesViewModel.loadNoteItems(it)
                if (datas.isEmpty()) return@launch
                // The loaded entities go to the activity-scoped view model, and this screen
                // closes; an empty result leaves the screen open.
                mainViewModel.setNotes(datas)
                requireActivity().finish()
            }
        }.createAdapterDelegate()
        val adapter = ListDelegationAdapter(delegate)
        binding.recyclerView.adapter = adapter
        // Both empty-state views start hidden; onNotesChanged shows them only when a received list
        // is empty.
        binding.iconButton.isGone = true
        binding.emptyLabel.isGone = true
        // observe changes
        notesViewModel.notes.observe(
            viewLifecycleOwner,
        ) { onNotesChanged(adapter, it) }
        Glide.with(requireContext()).asDrawable()
            .load(R.drawable.ic_nothing_found)
            .apply(ImageOptions.defaultOptions())
            .into(binding.iconButton)
    }
}
