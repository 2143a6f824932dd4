/*
 * Wraps research tracking values as PropertyPrototypes: each subclass supplies a one-entry map,
 * and the base class packs it with the persistent flag. Unlike AnalyticsEvent, the name is not
 * passed to the prototype on its own. It serves only as the map key, paired with the subclass's
 * value.
 */
package app.analytics

import com.elrono.show.repository.events.PropertyPrototype
import com.elrono.show.repository.events.PrototypeProvider

abstract class ResearchTrackingEvent(val name: String, val persistent: Boolean) : PrototypeProvider {
    abstract fun properties(): Map<String, Any?>

    override fun getPrototype(): PropertyPrototype = PropertyPrototype(properties(), persistent)

    data class ResearchProperty(val property: String) : ResearchTrackingEvent("research_group", true) {
        // For example, ResearchProperty("a") yields the single entry "research_group" to "a".
        override fun properties(): Map<String, Any?> = mapOf(name to property)
    }

    class ResearchMusic(val result: MusicPreference) : ResearchTrackingEvent("research_music", true) {
        override fun properties(): Map<String, Any?> = mapOf(name to result.value)
    }

    class ResearchMusicLocking(val locking: ParityChoice) : ResearchTrackingEvent("research_music_locking", true) {
        override fun properties(): Map<String, Any?> = mapOf(name to locking.value)
    }

    class SubscribeScreenRoadmap(val roadmap: RoadmapPreference) :
        ResearchTrackingEvent("subscribe_screen_roadmap", true) {
        override fun properties(): Map<String, Any?> = mapOf(name to roadmap.value)
    }
}
