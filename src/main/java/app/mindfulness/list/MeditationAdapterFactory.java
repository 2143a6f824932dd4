/*
 * Builds the list delegate for meditation rows and holds the click callback that those rows report
 * to. createAdapter combines the binding inflater, a MeditationItem type check, the inner
 * MeditationDelegateInit and the inflater lookup. When the adapter creates a holder,
 * MeditationDelegateInit registers a MeditationBindingAction that receives this factory, so a
 * click reaches meditationListener with the step id, the meditation and its status.
 */
package app.mindfulness.list;

import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto;

import calm.meditation.mindfulness.ui.main.mindfulness.SubscriptionStatus;

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder;

import java.util.List;

import app.ui.binding.ItemMainMindfulnessBinding;

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate;
import com.hannesdorfmann.adapterdelegates4.dsl.DslViewBindingListAdapterDelegate;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MeditationAdapterFactory {
    /**
     * Called with the step id, the meditation DTO and its subscription status, in that order.
     */
    public final Function3<Long, MindfulnessMeditationDto, SubscriptionStatus, Unit> meditationListener;

    @SuppressWarnings("unchecked")
    public MeditationAdapterFactory(Function3<? super Long, ? super MindfulnessMeditationDto, ? super SubscriptionStatus, Unit> meditationListener) {
        // The cast only drops the wildcards. Because the listener accepts supertypes of these
        // argument types, calling it with exactly these types is sound.
        this.meditationListener = (Function3<Long, MindfulnessMeditationDto, SubscriptionStatus, Unit>) meditationListener;
    }

    public final AdapterDelegate<List<ListItem>> createAdapter() {
        return new DslViewBindingListAdapterDelegate<>(
                MeditationBindingInflater.INSTANCE,
                new MeditationViewTypeCheck(),
                new MeditationDelegateInit(),
                MeditationInflaterFactory.INSTANCE
        );
    }

    /**
     * Declared as an inner class rather than static, so MeditationAdapterFactory.this is available
     * to pass the listener's owner to each binding action.
     */
    private class MeditationDelegateInit extends Lambda<Unit> implements Function1<AdapterDelegateViewBindingViewHolder<ListItem.MeditationItem, ItemMainMindfulnessBinding>, Unit> {
        MeditationDelegateInit() {
            super(1);
        }

        @Override
        public final Unit invoke(AdapterDelegateViewBindingViewHolder<ListItem.MeditationItem, ItemMainMindfulnessBinding> adapterDelegateViewBindingViewHolder) {
            setupBinding(adapterDelegateViewBindingViewHolder);
            return Unit.INSTANCE;
        }

        public final void setupBinding(final AdapterDelegateViewBindingViewHolder<ListItem.MeditationItem, ItemMainMindfulnessBinding> adapterDelegateViewBindingViewHolder) {
            Intrinsics.checkNotNullParameter(adapterDelegateViewBindingViewHolder, "$this$adapterDelegateViewBinding");
            // Each holder gets its own action, tied to both that holder and this factory.
            adapterDelegateViewBindingViewHolder.bind(new MeditationBindingAction(adapterDelegateViewBindingViewHolder, MeditationAdapterFactory.this));
        }
    }
}
