/*
 * Defines analytics events as subclasses that each supply a fixed event name, a persistent flag
 * and a string property map. The base class turns any subclass into an EventPrototype by calling
 * properties() whenever getEventPrototype() is requested, so the map reflects the subclass fields
 * at that moment. Events without data are singleton objects that return an empty map. Events with
 * data are classes whose constructor values become map entries, mostly under the key "Result".
 * Every concrete event shown passes true for persistent.
 */
package app.analytics

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import calm.meditation.mindfulnesss.calmdb.entities.CalmGroupEntity
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventPrototype

abstract class AnalyticsEvent(val name: String, val persistent: Boolean) : AppEvent {
    abstract fun properties(): Map<String, String>
    /**
     * properties() is called on each request rather than cached, so every prototype gets a freshly
     * built map.
     */
    override fun getEventPrototype(): EventPrototype = EventPrototype(name, properties(), persistent)

    companion object

    class MindfulnessMeditationStarted(val result: String) : AnalyticsEvent("mindfullness_meditation_started", true) {
        override fun properties(): Map<String, String> = mapOf(
            "Result" to result
        )
    }

    /**
     * The medication name goes under "Result" and the language under "lang"; these keys are the
     * reported property names, so renaming them changes what is sent.
     */
    class MeditationStarted(val medName: String, val lang: String) : AnalyticsEvent("meditation_started", true) {
        override fun properties(): Map<String, String> = mapOf(
            "Result" to medName,
            "lang" to lang
        )
    }

    /**
     * Sends result.value, the string carried by SessionType, rather than the enum constant's name.
     */
    class AnyMeditationStarted(val result: SessionType) : AnalyticsEvent("any_meditation_started", true) {
        override fun properties(): Map<String, String> = mapOf("Result" to result.value)
    }

    /**
     * The timestamp is sent as its decimal string, so 1234L becomes "1234".
     */
    class MindfulnessOpened(val timestampMillis: Long) : AnalyticsEvent("mindfulness_opened", true) {
        override fun properties(): Map<String, String> = mapOf("Result" to timestampMillis.toString())
    }

    /**
     * The track name comes from the DTO's nested calmEntity and the group name from the separately
     * passed entity, so this code does not check that the two belong together.
     */
    class MusicStarted(val calmDto: CalmDto, val group: CalmGroupEntity) : AnalyticsEvent("music_started", true) {
        override fun properties(): Map<String, String> = mapOf(
            "track" to calmDto.calmEntity.shortName,
            "group" to group.shortName.value
        )
    }

    /**
     * Groups intro-screen events under one parent, and each subclass picks its own name and
     * persistence.
     */
    abstract class IntroScreenEvent(name: String, persistent: Boolean) : AnalyticsEvent(name, persistent) {
        /**
         * Being a data class, two Required events with the same screenName are equal.
         */
        data class Required(val screenName: String) :
            IntroScreenEvent("Intro: Screen", true) {
            override fun properties(): Map<String, String> {
                return mapOf("Result" to screenName)
            }
        }
    }

    /**
     * The cycle count gets a suffix, so cycles = 4 is reported as "4_cycles".
     */
    data class BreathStarted(val cycles: Int) : AnalyticsEvent("breath_started", true) {
        override fun properties(): Map<String, String> {
            return mapOf("Result" to "${cycles}_cycles")
        }
    }

    object StressTestStarted : AnalyticsEvent("stress_test_started", true) {
        override fun properties(): Map<String, String> {
            return emptyMap()
        }
    }

    object MoodStarted : AnalyticsEvent("mood_started", true) {
        override fun properties(): Map<String, String> {
            return emptyMap()
        }
    }

    object FeelingsStarted : AnalyticsEvent("feelings_started", true) {
        override fun properties(): Map<String, String> = emptyMap()
    }

    object MindfulnessCompleted : AnalyticsEvent("m_mindfulness_completed", true) {
        override fun properties(): Map<String, String> = emptyMap()
    }

    object MainScreenOpened : AnalyticsEvent("App: main screen", true) {
        override fun properties(): Map<String, String> = emptyMap()
    }

    object SessionCompleted : AnalyticsEvent("Session: Completed", true) {
        override fun properties(): Map<String, String> = emptyMap()
    }

    object StatisticOpened : AnalyticsEvent("statistic_opened", true) {
        override fun properties(): Map<String, String> = emptyMap()
    }

    /**
     * Fixes persistent to true, so research subclasses only have to give a name.
     */
    abstract class ResearchEvent(name: String) : AnalyticsEvent(name, true) {
        object ResearchShown : ResearchEvent("research_shown") {
            override fun properties(): Map<String, String> = emptyMap()
        }

        object ResearchClickDownload : ResearchEvent("research_click_download") {
            override fun properties(): Map<String, String> = emptyMap()
        }

        object ResearchNotInterested : ResearchEvent("research_not_interested") {
            override fun properties(): Map<String, String> = emptyMap()
        }
    }
}
