/*
 * Gets a LayoutInflater from the parent view's context; createDelegate passes the shared INSTANCE
 * to the adapter delegate as its inflater factory.
 */
package feelings.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class InflaterCreator extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final InflaterCreator INSTANCE = new InflaterCreator();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext());
    }

    public InflaterCreator() {
        super(1);
    }
}
