package app.links

/**
 * Builds the Branch share content of a shared item.
 */
abstract class ShareContentFactory {

    abstract fun createShareContent(content: Any): BranchLink
}
