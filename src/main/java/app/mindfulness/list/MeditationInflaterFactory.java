/*
 * Supplies the meditation delegate with a LayoutInflater built from the parent's context.
 */
package app.mindfulness.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeditationInflaterFactory extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
    /**
     * Shared because it holds no state.
     */
    public static final MeditationInflaterFactory INSTANCE= new MeditationInflaterFactory();

    public MeditationInflaterFactory() {
        super(1);
    }

    @Override
    public final LayoutInflater invoke(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The parent's context carries the screen's theme, so rows inflated with it match their
        // host. An application context would lose that styling.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
        return from;
    }
}
