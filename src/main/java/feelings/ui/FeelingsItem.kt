package feelings.ui

/**
 * Rows of the feelings screen: one expandable group per feeling category.
 */
sealed class FeelingsItem {
    /** A feeling group; when [isExpanded] its [subItems] (the feelings) are shown below it. */
    data class Group(
        val id: Long,
        val title: String,
        val subItems: List<String>,
        val isExpanded: Boolean
    ) : FeelingsItem()
}
