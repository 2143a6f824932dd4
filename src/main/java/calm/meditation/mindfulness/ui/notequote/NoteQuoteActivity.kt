/*
 * Hosts the PlayingManager fragment for one id passed in the launch intent, with a toolbar whose
 * up arrow closes the screen. Callers start it through newIntent, which stores the id under
 * ARG_ID.
 */
package calm.meditation.mindfulness.ui.notequote

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import base.BaseActivity
import base.PlayingManager
import calm.meditation.mindfulness.R
import app.ui.binding.ActivityNoteQuoteBinding

class NoteQuoteActivity : BaseActivity() {

    private lateinit var binding: ActivityNoteQuoteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNoteQuoteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back_designed))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The tag check stops a second fragment from being added when the activity is recreated
        // and the fragment manager has already restored the existing one.
        if (supportFragmentManager.findFragmentByTag("tag") == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.frame_layout, PlayingManager.newInstance(id()), "tag")
                    .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity instead of navigating to a parent screen.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val ARG_ID = ":arg:note:id"
        fun newIntent(
                context: Context,
                id: Long
        ): Intent
                = Intent(context, NoteQuoteActivity::class.java)
                .putExtra(ARG_ID, id)
    }

    /**
     * Returns 0 when the intent carries no id.
     */
    private fun id() = intent.getLongExtra(ARG_ID, 0L)
}
