package app.links

/**
 * A Branch link for one calm: [track] registers the content with Branch, [generateLink] gives its
 * short URL.
 */
abstract class BranchLink {

    abstract fun track()

    abstract suspend fun generateLink(): String
}
