/*
 * Builds a list adapter delegate for meditation rows with the adapterdelegates4 view-binding DSL.
 * createDelegate combines a binding inflater, a predicate that accepts only MeditationClick items,
 * a holder initializer and an inflater factory that uses the parent's context. For each holder,
 * the initializer registers a MeditationItemBinder. On every bind it loads the image, sets the
 * title, toggles the premium badge and installs a click listener. A click calls openListener with
 * the item's entity and a flag that says whether the row's adapter position is above zero.
 */
package app.meditation;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import calm.meditation.mindfulness.backend.dto.MeditationsDto;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import app.common.GlideViews;

import databinding.MeditationItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

public final class MeditationsAdapterDelegate {
  /**
   * Shared by every holder this delegate creates; the click handlers reach it through
   * getOpenListener.
   */
  public final Function2<MeditationsDto, Boolean, Unit> openListener;

  public MeditationsAdapterDelegate(Function2<? super MeditationsDto, ? super Boolean, Unit> openListener) {
    Intrinsics.checkNotNullParameter(openListener, "openListener");
    // The wildcard type is dropped so the listener can be invoked with concrete arguments.
    this.openListener = (Function2<MeditationsDto, Boolean, Unit>) openListener;
  }

  /**
   * Matches by type alone; the list and the position do not affect the result.
   */
  public static final class MeditationMatchPredicate extends Lambda<Boolean> implements Function3<Object, List<? extends Object>, Integer, Boolean> {

    public MeditationMatchPredicate() {
      super(3);
    }

    public final boolean isMeditationItem(Object item, List<? extends Object> items, int position) {
      // The list must be non-null even though it is unused.
      Intrinsics.checkNotNullParameter(items, "$noName_1");
      // A null item fails instanceof, so it is rejected.
      return item instanceof MeditationListItem.MeditationClick;
    }

    public Boolean invoke(Object p1, List<? extends Object> p2, Integer p3) {
      // The boxed position is unboxed, so a null p3 would throw.
      return isMeditationItem(p1, p2, p3.intValue());
    }
  }

  public static final class BindingInflater extends Lambda<MeditationItemBinding> implements Function2<LayoutInflater,ViewGroup, MeditationItemBinding> {
    /**
     * Stateless, so one shared instance serves every row.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    public BindingInflater() {
      super(2);
    }

    public final MeditationItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
      Intrinsics.checkNotNullParameter(layoutInflater, "layoutInflater");
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because the RecyclerView adds the row view itself.
      MeditationItemBinding inflate = MeditationItemBinding.inflate(layoutInflater, parent, false);
      Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater, parent, false)");
      return inflate;
    }
  }

  public static final class InflaterFactory extends Lambda<LayoutInflater> implements Function1<ViewGroup,LayoutInflater> {
    public static final InflaterFactory INSTANCE = new InflaterFactory();

    public InflaterFactory() {
      super(1);
    }

    public final LayoutInflater invoke(ViewGroup parent) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Uses the parent's context so rows inflate with that context's theme.
      LayoutInflater from = LayoutInflater.from(parent.getContext());
      Intrinsics.checkNotNullExpressionValue(from, "from(parent.context)");
      return from;
    }
  }

  /** Attaches the item binder to each created view holder. */
  final class HolderInitializer extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<MeditationListItem.MeditationClick, MeditationItemBinding>, Unit> {

    /**
     * An inner class, so each binder it creates can capture this delegate as its owner.
     */
    HolderInitializer() {
      super(1);
    }

    public final void initialize(AdapterDelegateViewBindingViewHolder<MeditationListItem.MeditationClick, MeditationItemBinding> holder) {
      Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
      // One binder is created per holder; it keeps the holder and this delegate so clicks can
      // reach openListener.
      holder.bind(new MeditationItemBinder(holder, MeditationsAdapterDelegate.this));
    }

    @Override
    public Unit invoke(AdapterDelegateViewBindingViewHolder<MeditationListItem.MeditationClick, MeditationItemBinding> holder) {
      initialize(holder);
      return Unit.INSTANCE;
    }
  }

  /**
   * The argument order must match the DslViewBindingListAdapterDelegate constructor: binding inflater, item matcher, holder
   * setup, inflater factory.
   */
  public final AdapterDelegate<List<MeditationListItem>> createDelegate() {
    return new DslViewBindingListAdapterDelegate<>(
            BindingInflater.INSTANCE,
            new MeditationMatchPredicate(),
            new HolderInitializer(),
            InflaterFactory.INSTANCE
    );
    }

    /**
     * Lets the static click handler read the listener from a given owner.
     */
    public static final Function2 getOpenListener(MeditationsAdapterDelegate delegate) {
        return delegate.openListener;
    }

    /**
     * Runs as the holder's bind block. invoke receives the payload list, which bindItem checks for
     * null but otherwise ignores.
     */
    public static final class MeditationItemBinder extends Lambda implements Function1 {
        public final AdapterDelegateViewBindingViewHolder<MeditationListItem.MeditationClick, MeditationItemBinding> holder;
        public final MeditationsAdapterDelegate owner;

        public static final void onItemClick(MeditationsAdapterDelegate owner, AdapterDelegateViewBindingViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(holder, "$this_adapterDelegateViewBinding");
            // The flag is false at position 0 and true after it; for example, the third row
            // (position 2) passes true. NO_POSITION (-1), which is returned while a row is being
            // removed, also gives false.
            getOpenListener(owner).invoke(((MeditationListItem.MeditationClick) holder.getItem()).getEntity(), holder.getBindingAdapterPosition() > 0);
        }

        public MeditationItemBinder(AdapterDelegateViewBindingViewHolder<MeditationListItem.MeditationClick, MeditationItemBinding> holder, MeditationsAdapterDelegate owner) {
            super(1);
            this.holder = holder;
            this.owner = owner;
        }

        /**
         * Each bind resets every view it touches, including hiding hiddenView and replacing the
         * click listener, so a recycled row keeps nothing from its previous item.
         */
        public final void bindItem(List<? extends Object> payloads) {
            Intrinsics.checkNotNullParameter(payloads, "it");
            // Glide loads the entity's image URL into the image view with a cross-fade, using the
            // request manager that GlideViews returns for that view.
            GlideViews.getRequestManager(((MeditationItemBinding) this.holder.getBinding()).image).asDrawable().load(((MeditationListItem.MeditationClick) this.holder.getItem()).getEntity().getImageUrl()).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(((MeditationItemBinding) this.holder.getBinding()).image);
            ((MeditationItemBinding) this.holder.getBinding()).title.setText(((MeditationListItem.MeditationClick) this.holder.getItem()).getEntity().getTitle());
            ((MeditationItemBinding) this.holder.getBinding()).hiddenView.setVisibility(View.GONE);
            // The badge shows only for a premium entity whose item does not need an event; for
            // example, premium with needEvent true stays hidden.
            if (((MeditationListItem.MeditationClick) this.holder.getItem()).getNeedEvent() || !((MeditationListItem.MeditationClick) this.holder.getItem()).getEntity().isPremium()) {
                ((MeditationItemBinding) this.holder.getBinding()).premiumBadge.setVisibility(View.GONE);
            } else {
                ((MeditationItemBinding) this.holder.getBinding()).premiumBadge.setVisibility(View.VISIBLE);
            }
            ((MeditationItemBinding) this.holder.getBinding()).container.setOnClickListener(view -> onItemClick(this.owner, this.holder, view));
        }

        @Override
        public Object invoke(Object o) {
            // The cast is unchecked; an argument that is not a List throws ClassCastException.
            bindItem((List) o);
            return Unit.INSTANCE;
        }
    }
}
