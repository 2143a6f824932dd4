package stress.question

import android.view.LayoutInflater
import app.ui.binding2.ImageTextBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Row of a stress question that is not an answer (QuestionItem.Deselected): its mark shows the
 * item's flag, and a tap reports the row with the flag flipped.
 */
class QuestionItemDelegate(private val onChecked: (PsychoTestDto, Boolean) -> Unit) {

    fun build(): AdapterDelegate<List<QuestionItem>> {
        return adapterDelegateViewBinding<QuestionItem.Deselected, QuestionItem, ImageTextBinding>(
            viewBinding = { layoutInflater, parent -> ImageTextBinding.inflate(layoutInflater, parent, false) },
            on = { item, _, _ -> item is QuestionItem.Deselected },
            block = {
                bind {
                    binding.label.text = item.item.q
                    binding.icon.setImageResource(
                        if (item.selected) R.drawable.ic_radio_checked else R.drawable.ic_radio_unchecked
                    )
                    binding.root.setOnClickListener { onChecked(item.item, !item.selected) }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
