/*
 * Assigns each profile one research promotion variant at random, stores the choice and reports its
 * impression once. The init block writes the stored index before selectedVariant reads it.
 * sendImpression marks the promotion as shown, sends a GET to the variant's impression URL on the
 * IO dispatcher and emits the shown event through the deduplicating sendEvent.
 */
package calm.meditation.mindfulness.ui.research

import app.analytics.AnalyticsEvent
import app.analytics.ResearchTrackingEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import com.elrono.show.repository.events.PropertySink
import app.ui.research.ResearchRepository
import java.io.IOException
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import prefs.Preference as MeditationPlayerFactory
import okhttp3.internal.closeQuietly

class ResearchViewModel(
    private val eventService: AbstractEventClient,
    private val researchRepository: ResearchRepository
) : ViewModel(), EventSink, PropertySink by eventService {

    /**
     * The preference stores an index into this list, so reordering the ResearchPromotion values
     * changes which variant an existing profile gets.
     */
    val variants = ResearchPromotion.values().toList()
    private val viewStatePref =
        MeditationPlayerFactory(researchRepository.profilePreferences, "research-view-state", -1)

    init {
        // Pick a random variant unless a valid one is already stored
        if (!viewStatePref.isSet() || viewStatePref.get() >= variants.size) {
            val index = Random.nextInt(variants.size)
            viewStatePref.set(index)
            sendProperties(ResearchTrackingEvent.ResearchProperty(variants[index].slug))
        }
    }

    /**
     * This is declared after init, and Kotlin runs initializers in order, so it reads the index
     * the init block just wrote.
     */
    val selectedVariant = variants[viewStatePref.get()]
    var impressionSent = false
    /**
     * Once a name is recorded, later events with that name are dropped for this ViewModel's
     * lifetime.
     */
    private val seenEvents = HashMap<String, Boolean>()

    override fun sendEvent(event: AppEvent) {
        if (seenEvents.containsKey(event.eventPrototype.eventName)) return
        seenEvents[event.eventPrototype.eventName] = true
        eventService.sendEvent(event)
    }

    fun sendImpression() {
        // Repeat calls return here, so the preference write, the request and the event each happen
        // at most once per ViewModel.
        if (impressionSent) return
        impressionSent = true
        researchRepository.researchShownPreference.set(true)
        // launch returns immediately, so the shown event below is sent without waiting for the
        // request.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                var req = Request.Builder().url(selectedVariant.impressionUrl).get().build()
                OkHttpClient.Builder().build().newCall(req).enqueue(object : Callback {
                    override fun onResponse(call: Call, response: Response) {
                        try {
                            response.closeQuietly()
                        } catch (e: Exception) {
                        }
                    }

                    override fun onFailure(call: Call, e: IOException) {

                    }
                })
            } catch (e: Exception) {
            }

        }
        sendEvent(AnalyticsEvent.ResearchEvent.ResearchShown)
    }
}
