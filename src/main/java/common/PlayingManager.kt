package common

import app.binding.TextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.MoodListItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The day header row of the mood journal (`MoodActivity` names it so): the day of the entries
 * listed under it.
 */
class PlayingManager {

    fun build(): AdapterDelegate<List<MoodListItem>> =
        adapterDelegateViewBinding<MoodListItem.DateHeader, MoodListItem, TextBinding>(
            { layoutInflater, parent -> TextBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind {
                binding.text.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(item.date.time)
            }
        }
}
