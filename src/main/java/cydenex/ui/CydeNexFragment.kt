/*
 * Shows a bottom sheet whose RecyclerView lists favorite-editing rows: action choices, an input
 * for naming a new favorite, and existing favorites that can be replaced. The view model's items
 * LiveData drives the list, and updateAdapter diffs each new list against the adapter's current
 * items. A tap on an action goes straight to didSelectAction. Add and replace run in a coroutine
 * on the view lifecycle scope and dismiss the sheet only when the view model call returns without
 * throwing. AddFavoriteTextWatcher copies typed text into the bound item, so both submit paths
 * read the latest text from the item rather than from the field.
 */
package cydenex.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.cydenex.FavoriteEditAction
import calm.meditation.mindfulness.ui.cydenex.CydeNexViewModel
import app.favorites.FavoriteCalmsDto
import app.ui.binding.CydeNexBinding
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textfield.TextInputEditText
import dagger.hilt.android.AndroidEntryPoint
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import app.imaging.ImageOptions
import kotlinx.coroutines.launch
import sybetor.BaseBottomSheetFragment

@AndroidEntryPoint
class CydeNexFragment : BaseBottomSheetFragment() {

    private val viewModel: CydeNexViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView; reading b outside that window throws.
     */
    private var binding: CydeNexBinding? = null
    private val b: CydeNexBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CydeNexBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy once the view is destroyed, so any later use of b fails
        // instead of touching stale views.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With change animations off, a changed row is rebound in its existing holder instead of
        // cross-fading into a new one.
        b.recyclerView.itemAnimator = DefaultItemAnimator().apply { supportsChangeAnimations = false }
        b.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        val adapter = ListDelegationAdapter(
            createActionDelegate { action -> viewModel.didSelectAction(action) },
            createAddFavoriteDelegate {
                // Tied to the view lifecycle, so a pending add is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    // A throwing add ends the coroutine and leaves the sheet open; any exception
                    // from dismiss is ignored.
                    try { viewModel.addToFavorites(it) } catch (e: Exception) { return@launch }
                    try { dismiss() } catch (ignored: Exception) {}
                }
            },
            createReplacerDelegate {
                viewLifecycleOwner.lifecycleScope.launch {
                    // Same flow as adding: dismiss only after a replace that did not throw.
                    try { viewModel.replaceFavorite(it) } catch (e: Exception) { return@launch }
                    try { dismiss() } catch (ignored: Exception) {}
                }
            },
        )
        b.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner stops updates at onDestroyView, so the adapter built
        // here is never fed after its view is gone.
        viewModel.items.observe(viewLifecycleOwner) {
            updateAdapter(adapter, it)
        }
    }

    // Creates the delegate for the selectable editor actions
    private fun createActionDelegate(onActionSelected: (FavoriteEditAction) -> Unit): AdapterDelegate<List<FavoriteListItem>> =
        adapterDelegate<FavoriteListItem.ActionItem, FavoriteListItem>(
            layout = R.layout.item_editor_select_action,
            on = { item, _, _ -> item is FavoriteListItem.ActionItem },
            block = {
                val textView = findViewById<TextView>(R.id.action_text_view)
                bind {
                    textView.text = item.title
                    // The row and its label both forward a tap to the same action.
                    itemView.setOnClickListener {
                        onActionSelected(item.action)
                    }
                    textView.setOnClickListener {
                        onActionSelected(item.action)
                    }
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )
            },
        )

    // Creates a delegate for the "add new favorites" item
    private fun createAddFavoriteDelegate(onAddClicked: (String) -> Unit): AdapterDelegate<List<FavoriteListItem>> =
        adapterDelegate<FavoriteListItem.AddFavoriteItem, FavoriteListItem>(
            layout = R.layout.item_editor_favorites_add,
            on = { item, _, _ -> item is FavoriteListItem.AddFavoriteItem },
            block = {
                val textInput = findViewById<TextInputEditText>(R.id.text_input)
                val addButton = findViewById<MaterialButton>(R.id.button_add_favorite)
                val textWatcher = AddFavoriteTextWatcher(this, textInput)
                bind {
                    // The watcher from an earlier bind may still be attached here; it writes this
                    // same text back into the new item.
                    textInput.setText(Editable.Factory().newEditable(item.text))
                    // Removing before adding keeps exactly one copy of this holder's watcher
                    // attached across repeated binds; without it each bind would stack another
                    // listener.
                    textInput.removeTextChangedListener(textWatcher)
                    textInput.addTextChangedListener(textWatcher)
                    // IME search or done, or a hardware Enter key-down, submits; returning true
                    // consumes the event and false lets other keys pass through.
                    textInput.setOnEditorActionListener { v, actionId, event ->
                        if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (actionId == EditorInfo.IME_ACTION_DONE) || ((event?.action == KeyEvent.ACTION_DOWN) && (event.keyCode == KeyEvent.KEYCODE_ENTER))) {
                            // item.text is kept current by the watcher, so this is the text as
                            // typed.
                            onAddClicked(item.text)
                            true
                        } else {
                            false
                        }
                    }
                    addButton.setOnClickListener {
                        onAddClicked(item.text)
                    }
                }
                onViewRecycled {
                    // Detached while the holder sits in the recycled pool and re-attached on its
                    // next bind.
                    textInput.removeTextChangedListener(textWatcher)
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )
            },
        )

    // Creates the delegate for a favorite that can be replaced
    private fun createReplacerDelegate(onReplaceClicked: (FavoriteCalmsDto) -> Unit): AdapterDelegate<List<FavoriteListItem>> =
        adapterDelegate<FavoriteListItem.ReplacerItem, FavoriteListItem>(
            layout = R.layout.item_favorite_replacer,
            on = { item, _, _ -> item is FavoriteListItem.ReplacerItem },
            block = {
                val image = findViewById<ShapeableImageView>(R.id.image_view)
                val textView = findViewById<TextView>(R.id.calm_name_label)
                val buttonReplace = findViewById<ImageButton>(R.id.replace_button)
                bind {
                    // A favorite with no calms gets no image; the image always comes from
                    // the first calm.
                    val favorite = item.favorite.calms.firstOrNull()?.calm
                    // The label comes from the favorite's entity, not from its first calm.
                    textView.text = item.favorite.entity.label
                    Glide.with(requireContext()).asBitmap().load(favorite?.imageUrl).apply(ImageOptions.defaultRequestOptions()).into(image)
                    itemView.setOnClickListener {
                        // The whole row and the replace button trigger the same replace.
                        onReplaceClicked(item.favorite)
                    }
                    buttonReplace.setOnClickListener {
                        onReplaceClicked(item.favorite)
                    }
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context).inflate(
                    layout,
                    parent,
                    false
                )
            },
        )

    companion object {
        private fun updateAdapter(adapter: ListDelegationAdapter<List<FavoriteListItem>>, list: List<FavoriteListItem>?) {
            // A null emission leaves the list untouched.
            list ?: return
            // Before the first update the adapter has no items, so the first list diffs against
            // empty and every row is dispatched as an insert.
            val old = adapter.items ?: emptyList()
            // The second argument enables move detection.
            val diffResult = DiffUtil.calculateDiff(FavoritesDiffCallback(old, list), true)
            // The items are swapped before dispatching so the adapter's count already matches the
            // new list when notified; toMutableList gives the adapter its own list instead of the
            // view model's instance.
            adapter.items = list.toMutableList()
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}

/**
 * Mirrors every edit of the add-favorite field into the item currently bound to the holder, so
 * click and editor-action handlers submit what the user typed.
 */
private class AddFavoriteTextWatcher(
    private val holder: AdapterDelegateViewHolder<FavoriteListItem.AddFavoriteItem>,
    private val input: TextInputEditText,
) : TextWatcher {

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
    override fun afterTextChanged(p0: Editable?) {
        // Runs after every change, including the setText done during bind.
        holder.item.text = input.text.toString()
    }
}
