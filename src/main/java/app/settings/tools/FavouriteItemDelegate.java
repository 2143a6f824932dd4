/*
 * Builds an adapter delegate that shows the CategoryItem entries of a FavouriteItem list as
 * navigation rows with an icon and a title. createDelegate passes four function objects to the
 * delegate library. A binding inflater and a LayoutInflater taken from the parent make the row
 * view. A matcher claims only CategoryItem entries. A binder registers a bind action on each new
 * view holder. The bind action fills the views on every bind and sends a row click to
 * clickListener with the bound item's tab. The binder is an inner class, so every adapter delegate
 * it builds keeps a reference to the FavouriteItemDelegate whose listener it calls.
 */
package app.settings.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.ItemFavoriteNavigationBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import calm.meditation.mindfulness.ui.stat.favourite.FavouriteTab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class FavouriteItemDelegate {
    /**
     * Receives the tab of the tapped row. It is fixed in the constructor and looked up through
     * getClickListener at click time.
     */
    public final Function1<FavouriteTab, Unit> clickListener;
    public FavouriteItemDelegate(Function1<? super FavouriteTab, Unit> clickListener) {
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        this.clickListener = (Function1<FavouriteTab, Unit>) clickListener;
    }

    public static final Function1 getClickListener(FavouriteItemDelegate delegate) {
        return delegate.clickListener;
    }

    /**
     * Decides which list entries this delegate owns. Only the item's runtime type counts; the list
     * and position play no part in the answer.
     */
    public static final class FavouriteItemMatcher extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {
        public FavouriteItemMatcher() {
            super(3);
        }
        public final boolean matches(Object object, List<? extends Object> noName_1, int numberr) {
            Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
            return object instanceof FavouriteItem.CategoryItem;
        }

        @Override
        public Boolean invoke(Object object, List<? extends Object> noName_1, Integer number) {
            return matches(object, noName_1, number.intValue());
        }
    }

    public static final class FavouriteParentInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
        public static final FavouriteParentInflater INSTANCE = new FavouriteParentInflater();
        public FavouriteParentInflater() {
            super(1);
        }
        @Override
        public LayoutInflater invoke(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // Taking the inflater from the parent's context gives the row the same context, and so
            // the same theme, as the list that holds it.
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            return from;
        }
    }

    public static final class FavouriteBindingInflater extends Lambda<ItemFavoriteNavigationBinding> implements Function2<LayoutInflater, ViewGroup, ItemFavoriteNavigationBinding> {
        public static final FavouriteBindingInflater INSTANCE;

        public FavouriteBindingInflater() {
            super(2);
        }

        static {
            INSTANCE = new FavouriteBindingInflater();
        }

        @Override
        public ItemFavoriteNavigationBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false because the list adds the row view itself. The parent is
            // passed only so that the root's layout parameters are resolved against it.
            ItemFavoriteNavigationBinding inflate = ItemFavoriteNavigationBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return inflate;
        }
    }

    /**
     * An inner class rather than a static one, so it can give FavouriteItemDelegate.this to each
     * bind action it creates. The library runs it once for each view holder it creates.
     */
    private final class FavouriteItemBinder extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<FavouriteItem.CategoryItem, ItemFavoriteNavigationBinding>, Unit> {
        FavouriteItemBinder() {
            super(1);
        }
        @Override
        public Unit invoke(AdapterDelegateViewBindingViewHolder<FavouriteItem.CategoryItem, ItemFavoriteNavigationBinding> adapterDelegateViewBinding) {
            Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            // Creating the holder only registers the action. The views are filled later, each time
            // the holder is bound to an item.
            adapterDelegateViewBinding.bind(new FavouriteItemBindAction(adapterDelegateViewBinding, FavouriteItemDelegate.this));
            return Unit.INSTANCE;
        }
    }

    public static final class FavouriteItemBindAction extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
        public final AdapterDelegateViewBindingViewHolder<FavouriteItem.CategoryItem, ItemFavoriteNavigationBinding> holder;
        public final FavouriteItemDelegate delegate;

        public FavouriteItemBindAction(AdapterDelegateViewBindingViewHolder<FavouriteItem.CategoryItem, ItemFavoriteNavigationBinding> holder, FavouriteItemDelegate delegate) {
            super(1);
            this.holder = holder;
            this.delegate = delegate;
        }

        /**
         * Reads the holder's item when the click happens, not when the listener was set. A
         * recycled holder therefore reports the tab of the item it shows now.
         */
        public static final void onItemClick(FavouriteItemDelegate delegate, AdapterDelegateViewBindingViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(delegate, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
            Function1 listener = getClickListener(delegate);
            listener.invoke(((FavouriteItem.CategoryItem) holder.getItem()).getTab());
        }

        @Override
        public Unit invoke(List<? extends Object> it) {
            // Every bind rewrites the icon, the title and the click listener, whatever payloads
            // arrive.
            Intrinsics.checkNotNullParameter(it, "it");
            ((ItemFavoriteNavigationBinding) this.holder.getBinding()).imageView.setImageResource(this.holder.getItem().getIconRes());
            ((ItemFavoriteNavigationBinding) this.holder.getBinding()).textView.setText(this.holder.getString(this.holder.getItem().getTitleRes()));
            // Setting the listener on each bind replaces the previous one, so a reused view never
            // keeps a stale handler.
            this.holder.itemView.setOnClickListener(view -> onItemClick(delegate, this.holder, view));
            return Unit.INSTANCE;
        }
    }

    /**
     * DslViewBindingListAdapterDelegate takes the binding inflater, the matcher, the binder and the parent inflater in that
     * order.
     */
    public final AdapterDelegate<List<FavouriteItem>> createDelegate() {
        // Each call builds a new matcher and binder, while the two inflaters are shared
        // singletons. The binder ties the result to this instance's listener.
        return new DslViewBindingListAdapterDelegate(FavouriteBindingInflater.INSTANCE, new FavouriteItemMatcher(), new FavouriteItemBinder(), FavouriteParentInflater.INSTANCE);
    }
}
