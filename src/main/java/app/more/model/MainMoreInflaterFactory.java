/*
 * Takes the LayoutInflater for More list rows from the parent ViewGroup's context, so rows inflate
 * with the list's context; the one shared instance holds no state and is used by
 * MainMoreAdapterDelegate.
 */
package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainMoreInflaterFactory extends Lambda<LayoutInflater> implements
        kotlin.jvm.functions.Function1<ViewGroup, LayoutInflater> {

    public static final MainMoreInflaterFactory instance = new MainMoreInflaterFactory();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }

    public MainMoreInflaterFactory() {
        super(1);
    }
}
