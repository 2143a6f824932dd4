/*
 * Builds the adapter delegate that binds each QuestionItem.Selected to the shared image-and-text
 * row, so answer rows and question rows can share one list.
 */
package stress.question

import android.view.LayoutInflater
import app.ui.binding2.ImageTextBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Answer row of a stress question (QuestionItem.Selected): a radio mark and the answer text. A tap
 * reports the answer to onSelect.
 */
class AnswerItemDelegate(private val onSelect: (PsychoTestDto) -> Unit) {

    fun build(): AdapterDelegate<List<QuestionItem>> {
        return adapterDelegateViewBinding<QuestionItem.Selected, QuestionItem, ImageTextBinding>(
            viewBinding = { layoutInflater, parent -> ImageTextBinding.inflate(layoutInflater, parent, false) },
            on = { item, _, _ -> item is QuestionItem.Selected },
            block = {
                bind {
                    binding.label.text = item.item.q
                    // The checked or unchecked radio drawable follows the item's selected flag, so
                    // the mark moves only when a new item list is bound.
                    binding.icon.setImageResource(
                        if (item.selected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
                    )
                    // The listener is set again on every bind, so a recycled row reports the
                    // answer it shows now, not the one it showed before.
                    binding.root.setOnClickListener { onSelect(item.item) }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
