package calm.meditation.mindfulness.recommends;

import androidx.lifecycle.ViewModel;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.EventSink;

import java.util.List;

import li.h_2;

import oh.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Offers every RecommendCategory, built from values(), which lists them in declaration order.
 */
public final class MainRecommendsViewModel extends ViewModel implements EventSink {

    public final li.f_2<List<RecommendCategory>> recommendations = h_2.z(
            f_2.y(RecommendCategory.values()));

    public MainRecommendsViewModel(final AbstractEventClient eventFacade) {
        // eventFacade is only checked for null and is not kept.
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
    }

    public final li.f_2<List<RecommendCategory>> getRecommendations() {
        return recommendations;
    }
}
