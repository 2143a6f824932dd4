package mood.activities

import adapter.AdapterDelegate
import adapter.AdapterDelegatesList
import android.view.LayoutInflater
import app.binding.IconTextBinding
import java.util.Locale

/**
 * Taps are reported to selectionListener; this class holds no selection state of its own.
 */
class MoodActivitiesAdapter(private val selectionListener: (ActivityItem) -> Unit) {

    fun createAdapter(): AdapterDelegatesList<List<ActivityItem>> {
        return AdapterDelegate<ActivityItem, ActivityItem, IconTextBinding>(
            layoutResourceProvider = { layoutInflater, parent ->
                IconTextBinding.inflate(layoutInflater, parent, false)
            },
            typeVerifier = { item, _, _ -> item is ActivityItem },
            onBindViewHolder = {
                bind {
                    with(binding) {
                        icon.setImageResource(item.item.iconRes)
                        // Labels are lower-cased with the device's default locale, so the casing
                        // rules follow the user's language.
                        text.text = getString(item.item.textRes).lowercase(Locale.getDefault())
                        root.isActivated = item.isSelected
                        // The listener is set again on every bind because recycled views otherwise
                        // keep the previous item.
                        root.setOnClickListener {
                            selectionListener(item)
                        }
                    }
                }
            },
            viewProvider = { parent -> LayoutInflater.from(parent.context) }
        )
    }
}
