/*
 * Shows a bottom-sheet list made of header and row items for the current music session. The view
 * model shared with the activity publishes the session. Each non-null session builds a new
 * two-delegate adapter and streams lists from this fragment's view model into it. Tapping a row
 * that is not owned adds it to the session and closes the sheet. Tapping an owned row opens the
 * subscription screen. The binding exists only between onCreateView and onDestroyView, and each
 * new session cancels the previous collection before starting another.
 */
package sybetor

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.repositories.music.MusicSession
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.mpicker.SybeTorViewModel
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.binding.MeditationAddItemBinding
import app.ui.binding.SybeTorBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import app.imaging.ImageOptions
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import util.submit

class SybeTorFragment : BaseBottomSheetFragment() {

    private val mainViewModel by activityViewModels<MainActivityViewModel>()
    private val viewModel by viewModels<SybeTorViewModel>()

    private var binding: SybeTorBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The collectors below run in the
     * view lifecycle scope, so they are cancelled before the binding is cleared.
     */
    val getBinding: SybeTorBinding get() = binding!!
    private var collectJob: Job? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = SybeTorBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, any getBinding access fails until the view is inflated again.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding.recyclerView.itemAnimator = DefaultItemAnimator().apply {
            // Change animations are off because every emission triggers a full
            // notifyDataSetChanged rebind of the rows.
            supportsChangeAnimations = false
        }
        getBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // Reconnect the list every time a non-null session is published
        mainViewModel.getMediaSessionState()
            .filter { it != null }
            .mapLatest { it!! }
            .onEach {
                // Each published session replaces the adapter and its data stream.
                connectWithSession(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun connectWithSession(session: MusicSession) {
        // A fresh adapter is built per session. Header items go to the first delegate and row
        // items to the second, matched by the `on` type checks.
        val adapter = ListDelegationAdapter(
            createHeaderAdapter(),
            createItemAdapter { calm, isOwned ->
                if (!isOwned) {
                    mainViewModel.addToMediaSession(calm)
                    dismiss()
                } else {
                    startActivity(Intent(requireContext(), SubscriptionActivity::class.java))
                }
            },
        )

        getBinding.recyclerView.adapter = adapter

        // Stops the previous session's stream so it no longer submits into the adapter that was
        // just detached.
        collectJob?.cancel()
        collectJob = viewModel.loadData(session).onEach {
            adapter.submit(it)
            // Redraws the whole list after each emitted list.
            adapter.notifyDataSetChanged()
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun createHeaderAdapter(): AdapterDelegate<List<SybeTorItem>> =
        adapterDelegate<SybeTorItem.Header, SybeTorItem>(
            layout = R.layout.item_meditation_picker_header,
            on = { item, _, _ -> item is SybeTorItem.Header },
            block = {
                val titleTextView = findViewById<TextView>(R.id.title_label)

                bind {
                    // A header displays the name of its category.
                    titleTextView.text = item.category.name
                }
            },
            layoutInflater = { parent, layout ->
                LayoutInflater.from(parent.context)
                    .inflate(layout, parent, false)
            },
        )

    private fun createItemAdapter(
        onClick: (calm: CalmDto, isOwned: Boolean) -> Unit
    ): AdapterDelegate<List<SybeTorItem>> =
        adapterDelegateViewBinding<SybeTorItem.Row, SybeTorItem, MeditationAddItemBinding>(
            viewBinding = { layoutInflater, parent ->
                MeditationAddItemBinding.inflate(
                    layoutInflater,
                    parent,
                    false,
                )
            },
            on = { item, _, _ -> item is SybeTorItem.Row },
            block = {
                bind {
                    val calm = item.calm

                    binding.calmNameLabel.text = calm.name

                    // Loads the item's image into the row's image view, using the fragment's
                    // context.
                    Glide.with(requireContext())
                        .asDrawable()
                        .load(calm.imageUrl)
                        .transition(ImageOptions.circleCrop())
                        .into(binding.imageView)

                    // Owned rows show the insignia icon; all other rows show the add icon.
                    binding.addButton.setImageResource(if (item.isOwned) R.drawable.ic_insignia else R.drawable.ic_add)

                    // The row and its button deliver the same callback. Listeners are reassigned
                    // on every bind, so a recycled view reports its current item and owned state.
                    itemView.setOnClickListener {
                        onClick(calm, item.isOwned)
                    }

                    binding.addButton.setOnClickListener {
                        onClick(calm, item.isOwned)
                    }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) },
        )


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Only landscape changes the sheet; portrait keeps the default peek height.
        if (!resources.getBoolean(R.bool.is_portrait)) {
            // A safe cast, so a dialog that is not a BottomSheetDialog is returned unchanged.
            val bsDialog = dialog as? BottomSheetDialog
            val behavior = bsDialog?.behavior
            // The second argument, true, animates the sheet to the landscape peek height taken
            // from the dimension resource.
            behavior?.setPeekHeight(
                resources.getDimensionPixelSize(R.dimen.music_picker_landscape_height),
                true,
            )
        }

        return dialog
    }

}
