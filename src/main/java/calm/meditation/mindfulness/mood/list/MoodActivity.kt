/*
 * Shows the mood entry list and a button that opens an add sheet. onCreate sets up an edge-to-edge
 * layout, a toolbar with a close icon and a vertical RecyclerView. It then collects the view
 * model's entries to hide the progress view, switch the empty-state title and replace the adapter
 * items. The button resets the view model before showing the sheet, and the toolbar's home action
 * finishes the activity.
 */
package calm.meditation.mindfulness.mood.list

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import base.BaseActivity
import common.MeditationPlayerFactory
import common.PlayingManager
import app.binding.ListScreenBinding
import dialogs.NotificationManager2
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.data.mood.DrawableIds
import app.data.mood.StringIds
import java.util.UUID

class MoodActivity : BaseActivity() {
    private val viewModel: MoodViewModel by viewModels()

    private fun showAddMoodSheet(view: View) {
        viewModel.reset()
        NotificationManager2
            .newInstance(binding.root.measuredHeight)
            .show(supportFragmentManager, UUID.randomUUID().toString())
    }

    private lateinit var binding: ListScreenBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        // With false, content draws behind the system bars, so the layout must handle insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, /* decorFitsSystemWindows= */ false)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(ContextCompat.getDrawable(this@MoodActivity, DrawableIds.close))
            setDisplayShowHomeEnabled(true)
        }
        title = getString(StringIds.mood)

        binding.button.setOnClickListener { showAddMoodSheet(it) }
        binding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Changed items are redrawn without the cross-fade animation.
            supportsChangeAnimations = false
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )

        val playingManager = PlayingManager()
            .build()

        val playerFactory = MeditationPlayerFactory()
            .build()

        val adapter = ListDelegationAdapter(
            playingManager,
            playerFactory
        )
        binding.recyclerView.adapter = adapter

        viewModel.entries
            .onEach {
                // Hidden on the first emission, whether or not it is empty, and never shown again
                // here.
                binding.progress.visibility = View.GONE
                // The title doubles as the empty-state view.
                if (it.isNotEmpty()) {
                    binding.title.visibility = View.GONE
                } else {
                    binding.title.visibility = View.VISIBLE
                }
                adapter.items = it
                // Items are swapped whole with no diff, so every row is rebound.
                adapter.notifyDataSetChanged()
            }
            .launchIn(lifecycleScope)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishing still falls through to super, whose result is returned.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
