/*
 * Builds a view-binding adapter delegate that shows each ActivityItem as an icon with a lowercased
 * label. Clicks hand the bound item back to the constructor's listener, and the delegate keeps no
 * selection state of its own.
 */
package mood.activities

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.LayoutInflater
import app.binding.IconTextBinding
import java.util.Locale

class MoodActivitiesAdapter(private val selectionListener: (ActivityItem) -> Unit) {

    fun createAdapter(): AdapterDelegate<List<ActivityItem>> {
        return adapterDelegateViewBinding<ActivityItem, ActivityItem, IconTextBinding>(
            viewBinding = { layoutInflater, parent ->
                IconTextBinding.inflate(layoutInflater, parent, false)
            },
            on = { item, _, _ -> item is ActivityItem },
            block = {
                bind {
                    with(binding) {
                        icon.setImageResource(item.activity.iconRes)
                        // Lowercasing uses the device's default locale, so the displayed text can
                        // differ between locales.
                        text.text = getString(item.activity.labelRes).lowercase(Locale.getDefault())
                        // Selection is shown only through the activated view state, which
                        // state-list drawables on the row can react to.
                        root.isActivated = item.selected
                        root.setOnClickListener {
                            selectionListener(item)
                        }
                    }
                }
            },
            layoutInflater = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
