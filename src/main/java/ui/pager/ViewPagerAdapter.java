package ui.pager;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base class for adapters that supply the pages of a pager.
 */
public abstract class ViewPagerAdapter {
    /**
     * Every observer registered through this adapter lives here. Unregistering removes it from
     * this observable, after which it gets no more notifications.
     */
    public final DataSetObservable observable = new DataSetObservable();

    /**
     * Return the number of views available.
     */
    public abstract int getCount();

    public abstract void startUpdate(ViewGroup container);

    /**
     * Create the page for the given position.
     *
     * @param container The containing View in which the page will be shown.
     * @param position The page position to be instantiated.
     * @return Returns an Object representing the new page.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    /**
     * Remove a page for the given position.
     *
     * @param container The containing View from which the page will be removed.
     * @param position The page position to be removed.
     * @param object The same object that was returned by
     * {@link #instantiateItem(ViewGroup, int)}.
     */
    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract void setCurrentItem(ViewGroup container, int position, Object object);

    public abstract void finishUpdate(ViewGroup container);

    /**
     * Determines whether a page View is associated with a specific key object
     * as returned by {@link #instantiateItem(ViewGroup, int)}.
     *
     * @param view Page View to check for association with <code>object</code>
     * @param object Object to check for association with <code>view</code>
     *
     * @return true if <code>view</code> is associated with the key object <code>object</code>
     */
    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Save any instance state associated with this adapter and its pages.
     *
     * @return Saved state for this ViewPagerAdapter.
     */
    public abstract Parcelable saveState();

    /**
     * Restore any instance state associated with this adapter and its pages
     * that was previously saved by {@link #saveState()}.
     *
     * @param state State previously saved from a past call to {@link #saveState()}.
     * @param loader A ClassLoader that should be used to instantiate any restored objects.
     */
    public abstract void restoreState(Parcelable state, ClassLoader loader);

    /**
     * Returns the position of the given item. The default implementation
     * returns -1.
     *
     * @param object Object representing an item
     * @return object position
     */
    public int getItemPosition(Object object) {
        // -1 is returned for every object, whether or not it belongs to this adapter. Subclasses
        // that track page positions have to override this.
        return -1;
    }

    /**
     * Returns a title for the specified page. The default implementation
     * returns null.
     *
     * @param position The position of the title requested
     * @return A title for the requested page
     */
    public CharSequence getPageTitle(int position) {
        // Null means no title. Unless this is overridden, callers must cope with a missing title
        // for every page.
        return null;
    }

    /**
     * Returns the proportional width of a given page. The default
     * implementation returns 1.
     *
     * @param position The position of the page requested
     * @return Proportional width for the given page position
     */
    public float getPageWidth(int position) {
        // Widths are relative: a page returning 0.5F is half as wide as one returning the default
        // 1.0F.
        return 1.0F;
    }

    /**
     * Register an observer to listen for changes in the set of views
     * in this pager.
     *
     * @param observer Observer to register
     */
    public void registerDataSetObserver(DataSetObserver observer) {
        // DataSetObservable throws IllegalArgumentException for a null observer and
        // IllegalStateException if it is already registered. Register each observer only once.
        observable.registerObserver(observer);
    }

    // Intentionally does nothing with the given observer.
    public void ignoreObserver(DataSetObserver observer) {
        synchronized(this) {
            return;
        }
    }

    /**
     * DataSetObservable throws IllegalStateException if the observer was never registered, or was
     * already removed.
     */
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
