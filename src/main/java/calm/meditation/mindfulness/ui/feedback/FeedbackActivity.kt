/*
 * Collects a note from three text fields and, when a quote id extra is present, ties the note to
 * that quote. Text typed into feelingsSpinner goes to FeedbackViewModel as a search term. The
 * model's debounced suggestions flow comes back here, is rebuilt into a dropdown adapter, and is
 * shown while the field has focus. Saving runs addNote in a coroutine and closes the screen only
 * after that call returns.
 */
package calm.meditation.mindfulness.ui.feedback

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import calm.meditation.mindfulness.R
import app.ui.binding.ActivityFeedbackBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FeedbackActivity() : BaseActivity() {

    /**
     * Assigned in onCreate before any listener reads it; reading it earlier throws.
     */
    private lateinit var binding: ActivityFeedbackBinding

    /**
     * Resolved lazily by viewModels() on first access and scoped to this activity.
     */
    private val viewModel: FeedbackViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Every edit is forwarded as the search term, including text placed in the field when a
        // dropdown item is chosen; the model strips '#', so a picked "#calm" searches for "calm".
        binding.feelingsSpinner.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val searchable: String = editable?.toString() ?: ""
                viewModel.setSearchable(searchable)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })

        // Each emission replaces the adapter with a fresh one; collection runs in lifecycleScope
        // and stops when the activity is destroyed.
        viewModel.suggestions.onEach { suggestions: List<String> ->
            val adapter = ArrayAdapter(
                this,
                android.R.layout.simple_selectable_list_item,
                suggestions.toTypedArray(),
            )
            with(binding) {
                feelingsSpinner.setAdapter(adapter)
                // Example: after "#calm" is picked, the search for "calm" may return only "#calm";
                // that equals the field text, so the popup stays closed.
                if (suggestions.size == 1 && feelingsSpinner.text.toString() == suggestions[0]) {
                    // Don't show dropdown, prevent selection already exist value
                } else if (suggestions.isNotEmpty() && feelingsSpinner.isFocused) {
                    // Only a focused field opens the popup, so results that arrive after the user
                    // has moved to another field stay hidden.
                    feelingsSpinner.showDropDown()
                }
            }
        }.launchIn(lifecycleScope)

        binding.feelingsSpinner.onFocusChangeListener =
            View.OnFocusChangeListener { view: View, focused: Boolean ->
                if (focused) {
                    // Focusing shows the adapter set by the latest emission, without waiting for
                    // new input.
                    binding.feelingsSpinner.showDropDown()
                }
            }
        // The Done key saves exactly as a button tap would; returning true consumes the action.
        binding.feelingsEditText.setOnEditorActionListener { view: TextView, action: Int, event: KeyEvent? ->
            if (action == EditorInfo.IME_ACTION_DONE) {
                binding.addNoteButton.performClick()
                true
            } else {
                false
            }
        }
        // -1 means no quote id was passed; any other value switches the first prompt to the
        // thoughts wording.
        if (intent.getLongExtra(QUOTE_ID_KEY, -1L) != -1L) {
            binding.firstQuestionLabel.text = getString(R.string.label_what_thoughts)
        }
        // The -1 marker becomes null here, so the model can tell a quote note from a plain one.
        binding.addNoteButton.setOnClickListener { view ->
            val quoteId: Long? = intent.getLongExtra(QUOTE_ID_KEY, -1L).takeIf { it != -1L }
            lifecycleScope.launch {
                viewModel.addNote(
                    binding.emotionsEditText.text?.toString() ?: "",
                    binding.feelingsEditText.text?.toString() ?: "",
                    binding.feelingsSpinner.text?.toString() ?: "",
                    quoteId
                )
                // Runs only after addNote completes; if the activity is destroyed first, the
                // launch is cancelled and this line is never reached.
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow closes the screen without saving; the event still falls through to
        // the superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val QUOTE_ID_KEY = ":param:quote:id"
    }
}
