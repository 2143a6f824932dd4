package app.mood.choose

import android.view.LayoutInflater
import app.binding.TextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Mood rows of [ChooseMoodFragment]: the mood's label, activated when it is the chosen one. Taps
 * are reported to [selectionListener]; the rows hold no selection state of their own.
 */
class AdapterDelegatesList(
    private val selectionListener: (MoodPresentation) -> Unit
) {

    fun build(): AdapterDelegate<List<MoodPresentation>> {
        return adapterDelegateViewBinding<MoodPresentation, MoodPresentation, TextBinding>(
            viewBinding = { layoutInflater, parent ->
                TextBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ -> item is MoodPresentation },
            block = {
                bind {
                    binding.text.setText(item.id)
                    binding.root.isActivated = item.selected
                    // Set again on every bind, so a recycled row reports the mood it shows now.
                    binding.root.setOnClickListener { selectionListener(item) }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
