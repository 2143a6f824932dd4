/*
 * Enumerates favourite tabs; NOTES is the only constant.
 */
package calm.meditation.mindfulness.ui.stat.favourite;

public enum FavouriteTab {
    NOTES
}
