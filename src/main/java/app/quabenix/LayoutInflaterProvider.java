/*
 * A single shared function that maps a parent view group to an inflater built from that parent's
 * context. It is handed to the picker's adapter delegate for inflating rows.
 */
package app.quabenix;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LayoutInflaterProvider extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    public static final LayoutInflaterProvider INSTANCE = new LayoutInflaterProvider();

    public LayoutInflaterProvider() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Taking the context from the parent lets inflated rows inherit the parent's theme.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
