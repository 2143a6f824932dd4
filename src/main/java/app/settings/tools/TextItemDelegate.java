/*
 * Builds an adapter delegate that shows the HeaderItem entries of a FavouriteItem list as a single
 * title label. createDelegate joins the same four parts as the other delegates: a binding
 * inflater, a matcher, a binder and a LayoutInflater taken from the parent. A header has no
 * listener, so the binder holds no state and is shared as a singleton. Its bind action only sets
 * the title text from the item's titleRes on each bind.
 */
package app.settings.tools;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.MusicHeaderBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class TextItemDelegate {
    /**
     * The class has no fields, so every call gives an independent adapter delegate. Each one
     * shares the inflaters and the binder but gets its own new matcher.
     */
    public final AdapterDelegate<List<FavouriteItem>> createDelegate() {
        TextBindingInflater textBindingInflater = TextBindingInflater.INSTANCE;
        TextItemBinder textItemBinder = TextItemBinder.INSTANCE;
        return new DslViewBindingListAdapterDelegate<>(textBindingInflater, new TextItemMatcher(), textItemBinder, TextParentInflater.INSTANCE);
    }

    public static final class TextItemMatcher extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {
        public TextItemMatcher() {
            super(3);
        }
        /**
         * Only the item's type decides; the list and the position do not change the answer.
         */
        public final boolean matches(Object object, List<? extends Object> noName_1, int numberr) {
            Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
            return object instanceof FavouriteItem.HeaderItem;
        }

        @Override
        public Boolean invoke(Object object, List<? extends Object> noName_1, Integer number) {
            return matches(object, noName_1, number.intValue());
        }
    }

    public static final class TextParentInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
        public static final TextParentInflater INSTANCE = new TextParentInflater();
        public TextParentInflater() {
            super(1);
        }
        @Override
        public LayoutInflater invoke(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Taking the inflater from the parent's context keeps the header in the list's theme.
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            return from;
        }
    }

    public static final class TextBindingInflater extends Lambda<MusicHeaderBinding> implements Function2<LayoutInflater, ViewGroup, MusicHeaderBinding> {
        public static final TextBindingInflater INSTANCE = new TextBindingInflater();
        public TextBindingInflater() {
            super(2);
        }
        @Override
        public MusicHeaderBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false, so adding the view is left to the list; the parent still
            // shapes the layout parameters.
            MusicHeaderBinding inflate = MusicHeaderBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return inflate;
        }
    }

    /**
     * Static and stateless, unlike the binders of the two other delegates, because a header has
     * nothing to call back. The one INSTANCE serves every holder.
     */
    public static final class TextItemBinder extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<FavouriteItem.HeaderItem, MusicHeaderBinding>, Unit> {
        public static final TextItemBinder INSTANCE = new TextItemBinder();
        public TextItemBinder() {
            super(1);
        }
        @Override
        public Unit invoke(AdapterDelegateViewBindingViewHolder<FavouriteItem.HeaderItem, MusicHeaderBinding> adapterDelegateViewBinding) {
            Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            // A new bind action for each holder captures that holder, so the shared binder never
            // mixes up rows.
            adapterDelegateViewBinding.bind(new TextItemBindAction(adapterDelegateViewBinding));
            return Unit.INSTANCE;
        }

        public static final class TextItemBindAction extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
            public final AdapterDelegateViewBindingViewHolder<FavouriteItem.HeaderItem, MusicHeaderBinding> holder;

            public TextItemBindAction(AdapterDelegateViewBindingViewHolder<FavouriteItem.HeaderItem, MusicHeaderBinding> holder) {
                super(1);
                this.holder = holder;
            }

            @Override
            public Unit invoke(List<? extends Object> it) {
                // Sets the title on every bind, which also replaces any text left from the
                // holder's previous item.
                Intrinsics.checkNotNullParameter(it, "it");
                ((MusicHeaderBinding) this.holder.getBinding()).titleLabel.setText(this.holder.getString(this.holder.getItem().getTitleRes()));
                return Unit.INSTANCE;
            }
        }
    }
}
