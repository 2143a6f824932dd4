package app.onboarding

import androidx.recyclerview.widget.DiffUtil

/**
 * Goal rows are the same item when they hold the same goal; a selection change is sent as a
 * [GoalItemChange] payload so the row animates its background in place.
 */
class GoalDiffCallback(
    private val oldItems: List<PageItem>,
    private val newItems: List<PageItem>
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition].a() == newItems[newItemPosition].a()

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldItems[oldItemPosition] == newItems[newItemPosition]

    override fun getChangePayload(oldItemPosition: Int, newItemPosition: Int): Any {
        val newItem = newItems[newItemPosition]
        return GoalItemChange(newItem.a(), newItem.b(), oldItems[oldItemPosition].b())
    }
}
