/*
 * Builds an adapter delegate that shows the CalmItem entries of a FavouriteItem list as favourite
 * rows with a title, an image and a remove button. createDelegate passes a binding inflater, a
 * LayoutInflater taken from the parent, a matcher for CalmItem and a binder that registers a bind
 * action on every new view holder. On each bind, the action uses the first calm of the item's
 * FavoriteCalmsDto to decide whether the row is filled and can be opened. The label comes from the
 * DTO's entity, and the image comes from that calm's URL, loaded with Glide. Row taps and remove
 * taps pass the item's whole FavoriteCalmsDto to clickListener or removeListener.
 */
package app.settings.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.favorites.FavoriteCalmDto;
import app.favorites.FavoriteCalmsDto;
import app.ui.binding.FavoriteItemBinding;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.collections.CollectionsKt;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.common.GlideViews;

public final class MainItemDelegate {
    /**
     * Called with the bound item's FavoriteCalmsDto when a row whose first calm exists is tapped.
     */
    public final Function1<FavoriteCalmsDto, Unit> clickListener;
    /**
     * Called with the bound item's FavoriteCalmsDto when the remove button is tapped, whether or
     * not the item has any calm.
     */
    public final Function1<FavoriteCalmsDto, Unit> removeListener;

    public MainItemDelegate(Function1<? super FavoriteCalmsDto, Unit> clickListener, Function1<? super FavoriteCalmsDto, Unit> removeListener) {
        // Both listeners are checked at construction, so a missing one fails here rather than on
        // the first tap.
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(removeListener, "removeListener");
        this.clickListener = (Function1<FavoriteCalmsDto, Unit>) clickListener;
        this.removeListener = (Function1<FavoriteCalmsDto, Unit>) removeListener;
    }

    public static final Function1 getClickListener(MainItemDelegate delegate) {
        return delegate.clickListener;
    }

    public static final Function1 getRemoveListener(MainItemDelegate delegate) {
        return delegate.removeListener;
    }

    public static final class ItemTypeMatcher extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {
        public ItemTypeMatcher() {
            super(3);
        }
        /**
         * Claims entries by type alone; the list and position do not affect the answer.
         */
        public final boolean matches(Object object, List<? extends Object> noName_1, int numberr) {
            Intrinsics.checkNotNullParameter(noName_1, "$noName_1");
            return object instanceof FavouriteItem.CalmItem;
        }

        @Override
        public Boolean invoke(Object object, List<? extends Object> noName_1, Integer number) {
            return matches(object, noName_1, number.intValue());
        }
    }

    public static final class ParentInflater extends Lambda<LayoutInflater> implements Function1<ViewGroup, LayoutInflater> {
        public static final ParentInflater INSTANCE = new ParentInflater();
        public ParentInflater() {
            super(1);
        }
        @Override
        public LayoutInflater invoke(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The parent's context gives the row the same theme as the list.
            LayoutInflater from = LayoutInflater.from(parent.getContext());
            Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
            return from;
        }
    }

    public static final class BindingInflater extends Lambda<FavoriteItemBinding> implements Function2<LayoutInflater, ViewGroup, FavoriteItemBinding> {
        public static final BindingInflater INSTANCE = new BindingInflater();
        public BindingInflater() {
            super(2);
        }
        @Override
        public FavoriteItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The view is not attached here. The list adds the row itself, and the parent only
            // supplies the layout parameters.
            FavoriteItemBinding inflate = FavoriteItemBinding.inflate(layoutInflater, parent, false);
            Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
            return inflate;
        }
    }

    /**
     * An inner class, so each bind action it creates carries this MainItemDelegate and both of its
     * listeners.
     */
    private final class MainItemBinder extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<FavouriteItem.CalmItem, FavoriteItemBinding>, Unit> {
        MainItemBinder() {
            super(1);
        }
        @Override
        public Unit invoke(AdapterDelegateViewBindingViewHolder<FavouriteItem.CalmItem, FavoriteItemBinding> adapterDelegateViewBinding) {
            Intrinsics.checkNotNullParameter(adapterDelegateViewBinding, "$this$adapterDelegateViewBinding");
            // Creating the holder only registers the action. The views are filled on each bind.
            adapterDelegateViewBinding.bind(new ItemBindAction(adapterDelegateViewBinding, MainItemDelegate.this));
            return Unit.INSTANCE;
        }
    }

    public static final class ItemBindAction extends Lambda<Unit> implements Function1<List<? extends Object>, Unit> {
        public final AdapterDelegateViewBindingViewHolder<FavouriteItem.CalmItem, FavoriteItemBinding> holder;
        public final MainItemDelegate delegate;

        public ItemBindAction(AdapterDelegateViewBindingViewHolder<FavouriteItem.CalmItem, FavoriteItemBinding> holder, MainItemDelegate delegate) {
            super(1);
            this.holder = holder;
            this.delegate = delegate;
        }

        /**
         * Reads the holder's current item at click time, so a recycled row reports the DTO it
         * shows now.
         */
        public static final void onItemClick(MainItemDelegate delegate, AdapterDelegateViewBindingViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(delegate, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
            Function1 listener = getClickListener(delegate);
            FavoriteCalmsDto favouriteCalms = ((FavouriteItem.CalmItem) holder.getItem()).getFavouriteCalms();
            listener.invoke(favouriteCalms);
        }

        /**
         * Same lookup as onItemClick, but here the whole FavoriteCalmsDto goes to removeListener,
         * not just its first calm.
         */
        public static final void onRemoveClick(MainItemDelegate delegate, AdapterDelegateViewBindingViewHolder holder, View it) {
            Intrinsics.checkNotNullParameter(delegate, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
            Function1 listener = getRemoveListener(delegate);
            FavoriteCalmsDto favouriteCalms = ((FavouriteItem.CalmItem) holder.getItem()).getFavouriteCalms();
            listener.invoke(favouriteCalms);
        }

        // Title, artwork and item click are only set when the calm resolves, and cleared otherwise; the remove button is always wired.
        @Override
        public Unit invoke(List<? extends Object> it) {
            Intrinsics.checkNotNullParameter(it, "it");
            // firstOrNull gives null for an empty calms list. For example, a DTO whose getCalms()
            // is empty takes the else branch and shows a blank row that only the remove button
            // acts on.
            FavoriteCalmDto favoriteCalm = CollectionsKt.firstOrNull(((FavouriteItem.CalmItem) holder.getItem()).getFavouriteCalms().getCalms());
            if (favoriteCalm != null) {
                ((FavoriteItemBinding) holder.getBinding()).calmNameLabel.setText(((FavouriteItem.CalmItem) holder.getItem()).getFavouriteCalms().getEntity().getLabel());
                // The image fades in over 250 milliseconds. Glide drops any earlier request on the
                // same view when this one starts, so a recycled row does not end up with a
                // previous item's image.
                GlideViews.getRequestManager(((FavoriteItemBinding) holder.getBinding()).imageViewLabel).asDrawable().load(favoriteCalm.getCalm().getImageUrl()).transition(DrawableTransitionOptions.withCrossFade(250)).into(((FavoriteItemBinding) holder.getBinding()).imageViewLabel);
                holder.itemView.setOnClickListener(view -> onItemClick(delegate, holder, view));
            } else {
                ((FavoriteItemBinding) holder.getBinding()).calmNameLabel.setText("");
                // The holder is reused for other items, so the pending request is cancelled first.
                // Without that, a load still in progress could land after the drawable has been
                // cleared.
                GlideViews.getRequestManager(((FavoriteItemBinding) holder.getBinding()).imageViewLabel).clear(((FavoriteItemBinding) holder.getBinding()).imageViewLabel);
                ((FavoriteItemBinding) holder.getBinding()).imageViewLabel.setImageDrawable(null);
                // Removing the listener matters for a recycled holder, which may still carry the
                // click handler of an earlier item that had a calm.
                holder.itemView.setOnClickListener(null);
            }
            ((FavoriteItemBinding) holder.getBinding()).removeButton.setOnClickListener(view -> onRemoveClick(delegate, holder, view));
            return Unit.INSTANCE;
        }
    }

    /**
     * DslViewBindingListAdapterDelegate takes the binding inflater, the matcher, the binder and the parent inflater in that
     * order. The other two delegates use the same order.
     */
    public final com.hannesdorfmann.adapterdelegates4.AdapterDelegate<List<FavouriteItem>> createDelegate() {
        // Each call builds a new matcher and binder, while the inflaters are shared singletons.
        // The binder ties the result to this instance's two listeners.
        return new DslViewBindingListAdapterDelegate(BindingInflater.INSTANCE, new ItemTypeMatcher(), new MainItemBinder(), ParentInflater.INSTANCE);
    }
}
