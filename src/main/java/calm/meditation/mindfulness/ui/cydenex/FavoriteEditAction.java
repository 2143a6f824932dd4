/*
 * Names two edit modes, ADD and REPLACE; all() returns a new array holding both in declaration
 * order.
 */
package calm.meditation.mindfulness.ui.cydenex;

public enum FavoriteEditAction {
    ADD,
    REPLACE;

    public static final FavoriteEditAction[] all() {
        return new FavoriteEditAction[]{ADD, REPLACE};
    }

}
