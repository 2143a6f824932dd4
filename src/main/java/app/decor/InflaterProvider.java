/*
 * Single shared function that takes a parent view group and returns a LayoutInflater built from
 * that parent's context. RecommendsAdapterDelegate passes it to the list adapter delegate as its
 * inflater source.
 */
package app.decor;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {

    public static final InflaterProvider INSTANCE = new InflaterProvider();

    public InflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        // A null parent fails at this check.
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(parent.context)");
        return inflater;
    }
}
