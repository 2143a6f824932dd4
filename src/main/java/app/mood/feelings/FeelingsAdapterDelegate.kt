package app.mood.feelings

import android.view.LayoutInflater
import app.binding.IconTextBinding
import java.util.Locale
import m7.c_2
import m7.f_2

class FeelingsAdapterDelegate(
  private val selectionListener: (FeelingSelection) -> Unit
) {

  fun createDelegate(): c_2<List<FeelingSelection>> {
    return f_2<FeelingSelection, FeelingSelection, IconTextBinding>(
      { layoutInflater, parent ->
        IconTextBinding.inflate(layoutInflater, parent, false)
      },
      { item, _, _ -> item is FeelingSelection },
      {
        bind {
          binding.icon.setImageResource(item.item.iconRes)
          // The label is lowercased using the device's default locale, so casing rules follow the
          // user's language.
          binding.text.text = getString(item.item.labelRes).lowercase(Locale.getDefault())
          binding.root.isActivated = item.selected
          // The listener is set again on every bind, so a recycled row reports the item it
          // currently shows.
          binding.root.setOnClickListener { selectionListener(item) }
        }
      },
      { parent -> LayoutInflater.from(parent.context) }
    )

  }

}
