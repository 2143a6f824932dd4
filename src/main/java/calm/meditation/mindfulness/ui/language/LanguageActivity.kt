/*
 * Shows a list of languages for the user to pick from and applies the chosen one when the continue
 * button is pressed. The view model's items are diffed into a delegation adapter, which uses one
 * delegate for the header row and one for the language rows. Tapping a row only reports the choice
 * to the view model. A coroutine collecting the view model's state enables the continue button
 * once a locale is set. The boolean extra written by createIntent decides two things: whether an
 * up arrow is shown, and whether the main screen is opened after the locale is applied.
 */
package calm.meditation.mindfulness.ui.language

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.base.Language
import calm.meditation.mindfulness.ui.main.MainActivity
import base.BaseActivity
import common.DiffCallback
import c5.LanguageListItem as ListItem
import app.ui.binding.ActivityLanguageBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import kotlinx.coroutines.launch
import utils.DisplayUtils

@Suppress("TooManyFunctions")
class LanguageActivity : BaseActivity() {

    companion object {

        /**
         * With shouldLaunchMain true, onCreate hides the up arrow and the continue button starts
         * MainActivity before finishing; with false, the screen just closes after applying.
         */
        fun createIntent(context: Context, shouldLaunchMain: Boolean): Intent =
            Intent(context, LanguageActivity::class.java).apply {
                putExtra(":app:launch:main", shouldLaunchMain)
            }
    }

    private val viewModel by viewModels<LanguageViewModel>()

    private lateinit var binding: ActivityLanguageBinding

    // Leaves a gap below the header row.
    private class FirstItemSpacing : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Only the row at adapter position 0 gets an 8 dp bottom gap. A view being removed
            // reports NO_POSITION (-1), so it never matches and gets no gap.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.bottom = DisplayUtils.dp(8)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ActivityLanguageBinding.inflate(layoutInflater).also {
            binding = it
            setContentView(it.root)
        }

        setSupportActionBar(binding.toolbar)
        title = getString(R.string.activity_language)
        // Up navigation is offered only when the screen will not go on to the main screen; a
        // missing extra counts as false.
        if (intent.getBooleanExtra(":app:launch:main", false).not()) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        with(binding.recyclerView) {
            // Change animations are off so that rebinding a row whose check mark flipped updates
            // it in place instead of cross-fading.
            itemAnimator = DefaultItemAnimator().also { it.supportsChangeAnimations = false }
            layoutManager = LinearLayoutManager(this@LanguageActivity, LinearLayoutManager.VERTICAL, false)
        }

        val adapter = ListDelegationAdapter(
            headerDelegate(),
            languageDelegate {
                // Only records the choice; nothing changes until the continue button succeeds.
                viewModel.selectLocale(it)
            }
        )

        with(binding.recyclerView) {
            addItemDecoration(FirstItemSpacing())
            this.adapter = adapter
        }

        // Each emitted list goes to submitLanguages, which ignores null.
        viewModel.items.observe(this) { adapter.submitLanguages(it) }

        lifecycleScope.launch {
            viewModel.state
                .collect { binding.continueButton.isEnabled = it.locale != null }
        }

        binding.continueButton.setOnClickListener {
            // When applyLocale returns false, the screen stays open and the button does nothing
            // visible.
            if (viewModel.applyLocale()) {
                if (intent.getBooleanExtra(":app:launch:main", false)) {
                    startActivity(Intent(this, MainActivity::class.java))
                }
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Finishes on the up arrow but still returns the superclass result.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun ListDelegationAdapter<List<ListItem>>.submitLanguages(new: List<ListItem>?) {
        if (new == null) return

        // Before the first submit the items are null; orEmpty makes the first diff insert every
        // new item.
        val old = items.orEmpty()

        val diffResult = DiffUtil.calculateDiff(DiffCallback(old, new), true)
        // Items must be swapped before dispatching, so rows bound on notification read the new
        // list.
        items = new
        diffResult.dispatchUpdatesTo(this)
    }

    private fun headerDelegate(): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.HeaderItem, ListItem>(
            layout = R.layout.item_language_header,
            on = { item, _, _ -> item is ListItem.HeaderItem },
            block = {
                val view = itemView.findViewById<TextView>(R.id.headerLabel)

                bind {
                    // The header shows the same string as the screen title and ignores the item's
                    // contents.
                    view.text = itemView.context.getString(R.string.activity_language)
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )

    private fun languageDelegate(onLanguageSelected: (Language) -> Unit): AdapterDelegate<List<ListItem>> =
        adapterDelegate<ListItem.LanguageItem, ListItem>(
            layout = R.layout.item_language,
            on = { item, _, _ -> item is ListItem.LanguageItem },
            block = {
                val flagImage = itemView.findViewById<ImageView>(R.id.flagImageView)
                val selectionImage = itemView.findViewById<ImageView>(R.id.selectionImageView)
                val titleLabel = itemView.findViewById<TextView>(R.id.titleLabel)

                bind {
                    titleLabel.text = item.language.label
                    // Binding through Glide.with(flagImage) ties the request to the view, so a
                    // recycled row's earlier load is replaced.
                    Glide.with(flagImage)
                        .asDrawable()
                        .load(item.language.titleRes)
                        .into(flagImage)
                    if (item.isSelected) {
                        selectionImage.setImageResource(R.drawable.ic_done)
                    } else {
                        // Resource 0 clears the check, so a view recycled from a selected row does
                        // not keep its mark.
                        selectionImage.setImageResource(0)
                    }
                    // Each row sets its own direction from its language, so a right-to-left
                    // language lays out that way whatever the app's direction is.
                    itemView.layoutDirection = if (item.language.isRtl) {
                        View.LAYOUT_DIRECTION_RTL
                    } else {
                        View.LAYOUT_DIRECTION_LTR
                    }
                    // The listener is reset on every bind, so a recycled view always reports the
                    // language it currently shows.
                    itemView.setOnClickListener { onLanguageSelected(item.language) }
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(layout, parent, false)
            },
        )
}
