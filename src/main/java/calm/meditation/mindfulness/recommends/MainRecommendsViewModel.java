/*
 * A ViewModel that exposes every recommendation category as one fixed list and passes analytics
 * events to the client it was constructed with.
 */
package calm.meditation.mindfulness.recommends;

import androidx.lifecycle.ViewModel;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.AppEvent;
import com.elrono.show.repository.events.EventSink;

import java.util.List;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.collections.ArraysKt;

import kotlin.jvm.internal.Intrinsics;

public final class MainRecommendsViewModel extends ViewModel implements EventSink {

    /**
     * A cold flow that emits a single list of all RecommendCategory constants in declaration order
     * and then completes, so every collector gets the same contents.
     */
    public final kotlinx.coroutines.flow.Flow<List<RecommendCategory>> recommendations = FlowKt.flowOf(
            ArraysKt.toList(RecommendCategory.values()));

    public final AbstractEventClient eventFacade;

    public MainRecommendsViewModel(final AbstractEventClient eventFacade) {
        // Events sent through EventSink go to eventFacade.
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
        this.eventFacade = eventFacade;
    }

    @Override
    public void sendEvent(AppEvent event) {
        // Nothing is filtered or buffered; each event goes straight to the client.
        this.eventFacade.sendEvent(event);
    }

    public final kotlinx.coroutines.flow.Flow<List<RecommendCategory>> getRecommendations() {
        return recommendations;
    }
}
