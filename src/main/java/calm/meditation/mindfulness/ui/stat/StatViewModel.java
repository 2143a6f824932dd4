/*
 * Statistics view model that forwards every event it is given to the injected event client. Its
 * constructor sends the statistic-opened event, so one event goes out per new instance, not per
 * activity recreation while the instance is retained.
 */
package calm.meditation.mindfulness.ui.stat;

import androidx.lifecycle.ViewModel;

import com.elrono.show.repository.events.AbstractEventClient;
import com.elrono.show.repository.events.AppEvent;
import com.elrono.show.repository.events.EventSink;

import app.analytics.AnalyticsEvent;

import kotlin.jvm.internal.Intrinsics;

public final class StatViewModel extends ViewModel implements EventSink {
    public final AbstractEventClient eventFacade;

    public StatViewModel(AbstractEventClient eventFacade) {
        Intrinsics.checkNotNullParameter(eventFacade, "eventFacade");
        this.eventFacade = eventFacade;
        sendEvent(AnalyticsEvent.StatisticOpened.INSTANCE);
    }

    public final void refresh() {
    }

    @Override
    public void sendEvent(AppEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        this.eventFacade.sendEvent(event);
    }
}
