/*
 * Builds a RecyclerView adapter delegate that draws each FeelingSelection as an icon with a text
 * label and passes taps to the supplied callback.
 */
package app.mood.feelings

import android.view.LayoutInflater
import app.binding.IconTextBinding
import java.util.Locale
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

class FeelingsAdapterDelegate(
  private val selectionListener: (FeelingSelection) -> Unit
) {

  fun createDelegate(): AdapterDelegate<List<FeelingSelection>> {
    return adapterDelegateViewBinding<FeelingSelection, FeelingSelection, IconTextBinding>(
      viewBinding = { layoutInflater, parent ->
        IconTextBinding.inflate(layoutInflater, parent, false)
      },
      on = { item, _, _ -> item is FeelingSelection },
      block = {
        bind {
          binding.icon.setImageResource(item.item.iconRes)
          // The label is lowercased with the device's default locale, so the casing rules follow
          // the user's language.
          binding.text.text = getString(item.item.labelRes).lowercase(Locale.getDefault())
          // The activated state mirrors the selection flag, so state-aware backgrounds can
          // highlight chosen feelings.
          binding.root.isActivated = item.selected
          // The listener receives the item as it was bound, including its selected flag at that
          // time.
          binding.root.setOnClickListener { selectionListener(item) }
        }
      },
      layoutInflater = { parent -> LayoutInflater.from(parent.context) }
    )

  }

}
