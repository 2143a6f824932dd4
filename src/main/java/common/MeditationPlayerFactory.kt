package common

import app.binding.ImageTextBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import items.MoodListItem

/**
 * The entry row of the mood journal (`MoodActivity` names it so): the mood, then the entry's
 * feelings, activities, title and note.
 */
class MeditationPlayerFactory {

    fun build(): AdapterDelegate<List<MoodListItem>> =
        adapterDelegateViewBinding<MoodListItem.MoodEntry, MoodListItem, ImageTextBinding>(
            { layoutInflater, parent -> ImageTextBinding.inflate(layoutInflater, parent, false) }
        ) {
            bind {
                val entry = item.entry
                binding.title.text = entry.mood
                binding.subtitle.text = (entry.feelings + entry.activities + entry.title + entry.note)
                    .filter { it.isNotEmpty() }
                    .joinToString(", ")
            }
        }
}
