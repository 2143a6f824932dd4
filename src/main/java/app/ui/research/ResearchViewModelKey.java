/*
 * A Dagger factory supplying ResearchViewModel's fully qualified class name as a string key; get
 * and getKey return the same non-null value.
 */
package app.ui.research;

import dagger.internal.Factory;

public final class ResearchViewModelKey implements Factory<String> {
    @Override
    public String get() {
        return getKey();
    }


    public static String getKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ResearchViewModelClassName.getViewModelClassName());
    }
}
