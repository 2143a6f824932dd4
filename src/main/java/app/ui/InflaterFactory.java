/*
 * A singleton lambda that returns a LayoutInflater built from the parent ViewGroup's context, so
 * inflated views take on the parent's theme and context.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InflaterFactory extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final InflaterFactory INSTANCE = new InflaterFactory();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The non-null check below guards the Kotlin contract that a non-null inflater is
        // returned.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }

    public InflaterFactory() {
        super(1);
    }
}
