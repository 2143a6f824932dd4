/*
 * Supplies the LayoutInflater for close-after rows from the parent ViewGroup's context, so rows
 * inflate with the list's context; the single shared instance holds no state and is used by
 * CloseAfterToggleDelegate.
 */
package app.more.model;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CloseAfterInflaterFactory extends Lambda<LayoutInflater>
        implements kotlin.jvm.functions.Function1<ViewGroup, LayoutInflater> {

    public CloseAfterInflaterFactory() {
        super(1);
    }

    public static final CloseAfterInflaterFactory instance = new CloseAfterInflaterFactory();

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
