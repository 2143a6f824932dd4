package stress.question

import android.view.LayoutInflater
import app.ui.binding2.ImageTextBinding
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.backend.dto.PsychoTestDto
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Row of a stress question that is not an answer (QuestionItem.Deselected): it shows the
 * question's text, without a mark; a tap changes nothing (the score stays with the answers).
 */
class QuestionItemDelegate(private val onChecked: (PsychoTestDto, Boolean) -> Unit) {

    fun build(): AdapterDelegate<List<QuestionItem>> {
        return adapterDelegateViewBinding<QuestionItem.Deselected, QuestionItem, ImageTextBinding>(
            viewBinding = { layoutInflater, parent -> ImageTextBinding.inflate(layoutInflater, parent, false) },
            on = { item, _, _ -> item is QuestionItem.Deselected },
            block = {
                bind {
                    binding.label.text = item.item.q
                    binding.icon.visibility = android.view.View.GONE
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
