/*
 * Drives the list of volume rows. The constructor builds a delegation adapter with one delegate
 * for VolumeItem rows. setupRecyclerView attaches that adapter with a vertical layout and an
 * animator that skips change animations. submitList swaps in a new list and dispatches the
 * computed differences. Row binders read the recycler view and both listeners from this object, so
 * volume moves and remove taps flow from each row back to the callers through these fields.
 */
package app.talteren;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;
import app.ui.binding.MeditationSubitemBinding;

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TalteRenAdapter {
    public final RecyclerView recyclerView;
    public final Function2<CalmDto, Float, Unit> volumeChangedListener;
    public final Function1<CalmDto, Unit> removalListener;
    /**
     * Its item list can be null before the first submitList, and submitList treats that case as an
     * empty list.
     */
    public final ListDelegationAdapter<List<VolumeItem>> delegateAdapter;

    public TalteRenAdapter(RecyclerView recyclerView, Function2<? super CalmDto, ? super Float, Unit> volumeChangedListener, Function1<? super CalmDto, Unit> removalListener) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        Intrinsics.checkNotNullParameter(volumeChangedListener, "volumeChangedListener");
        Intrinsics.checkNotNullParameter(removalListener, "removalListener");
        this.recyclerView = recyclerView;
        this.volumeChangedListener = (Function2<CalmDto, Float, Unit>) volumeChangedListener;
        this.removalListener = (Function1<CalmDto, Unit>) removalListener;
        this.delegateAdapter = new ListDelegationAdapter<>(createDelegates());
    }

    public final void setupRecyclerView() {
        RecyclerView animatedView = this.recyclerView;
        SimpleItemAnimator animator = new DefaultItemAnimator();
        // Turning off change animations stops a row from cross-fading each time its contents are
        // rebound, such as during a volume update.
        animator.setSupportsChangeAnimations(false);
        Unit unit = Unit.INSTANCE;
        animatedView.setItemAnimator(animator);
        RecyclerView listView = this.recyclerView;
        // Vertical, and not reversed.
        listView.setLayoutManager(new LinearLayoutManager(listView.getContext(), LinearLayoutManager.VERTICAL, false));
        this.recyclerView.setAdapter(this.delegateAdapter);
    }

    /**
     * The single delegate uses ItemMatcher to select VolumeItem entries and ViewBindingInflater to
     * create the row binding. Each new holder gets a CalmItemBinder that runs on every bind.
     */
    public final AdapterDelegate<List<VolumeItem>> createDelegates() {
        return new DslViewBindingListAdapterDelegate<>(
                ViewBindingInflater.INSTANCE,
                new ItemMatcher(),
                new Function1<AdapterDelegateViewBindingViewHolder<VolumeItem, MeditationSubitemBinding>, Unit>() {
                    public Unit invoke(AdapterDelegateViewBindingViewHolder<VolumeItem, MeditationSubitemBinding> holder) {
                        Intrinsics.checkNotNullParameter(holder, "$this$adapterDelegateViewBinding");
                        holder.bind(new CalmItemBinder(holder, TalteRenAdapter.this));
                        return Unit.INSTANCE;
                    }
                },
                LayoutInflaterProvider.INSTANCE
        );
    }

    public final void submitList(List<VolumeItem> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        List oldList = this.delegateAdapter.getItems();
        if (oldList == null) {
            oldList = CollectionsKt.emptyList();
        }
        DiffUtil.Callback diffUtils = new VolumeItemDiffCallback(oldList, it);
        // The diff is computed against the current items before they are replaced. It runs on the
        // calling thread with move detection turned on.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtils, true);
        Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(diffUtils, true)");
        // The new items must be set before dispatching, so that the adapter reports the new list's
        // size and contents when the notify calls arrive.
        this.delegateAdapter.setItems(it);
        diffResult.dispatchUpdatesTo(this.delegateAdapter);
    }
}
