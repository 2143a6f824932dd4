/*
 * Opens the breathing screen from the main screen's breath tab and checks its controls. These are
 * the sound button toggling the sound setting, an eight-cycle run's phase labels and countdown as
 * time is advanced, and the music picker's locked and free tracks.
 */
package calm.meditation.mindfulness.breath

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowChoreographer
import quabenix.QuabeNixDialog

/** Breathing from the main screen's breath item, with its sound button and music picker. */
class BreathFlowTest : AppFlowTest() {

    /**
     * Choosing the breath tab starts BreathActivity, and the test carries on in that activity.
     */
    private fun openBreath(): BreathActivity {
        val main = openMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_breath
        return follow(main, BreathActivity::class.java)
    }

    /** The phase label and the countdown. */
    private fun shown(breath: BreathActivity) = listOf(R.id.title_view, R.id.subtitle_view, R.id.time_view)
        .joinToString(" ") { breath.findViewById<TextView>(it).text }

    @Test
    fun eightCycleRunGoesThroughItsPhasesWithTheCountdownAndEndsAndTheSoundButtonFlipsTheSetting() {
        // Frames come only as the clock is run on: the run's animations would otherwise move the clock frame by frame.
        ShadowChoreographer.setPaused(true)
        val breath = openBreath()
        // The setting starts on, since the first click turns it off.
        val sound = app.profileRepository.soundSetting()
        breath.findViewById<View>(R.id.sound_button).performClick()
        assertFalse(sound.value())
        breath.findViewById<View>(R.id.sound_button).performClick()
        assertTrue(sound.value())

        val startButton = breath.findViewById<View>(R.id.get_started_button)
        startButton.performClick()
        idleFor(400)
        // At 400 ms the first phase shows with 01:28 left. Then, 4.4 s on, Hold shows at 01:24,
        // and 2.5 s after that, Breathe out at 01:21.
        assertEquals("Breathe in 01:28", shown(breath))
        idleFor(4_400)
        // The title is blank during Hold, so the joined text starts with a space.
        assertEquals(" Hold 01:24", shown(breath))
        idleFor(2_500)
        assertEquals("Breathe out 01:21", shown(breath))
        // A further 80.9 s brings the run to 88.2 s, the end of the countdown. The start button
        // comes back 100 ms later and the timer is hidden.
        idleFor(80_900)
        assertEquals("Breathe out 00:00", shown(breath))
        assertFalse(startButton.isShown)
        idleFor(100)
        assertTrue(startButton.isShown)
        assertFalse(breath.findViewById<View>(R.id.time_view).isShown)
    }

    @Test
    fun musicPickerOpensThePaywallForALockedTrackAndPlaysTheFreeOne() {
        val breath = openBreath()
        breath.findViewById<View>(R.id.music_button).performClick()
        idle()
        val picker = fragment<QuabeNixDialog>(breath)
        val tracks = picker.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { tracks.childCount > 1 }
        // Row 1 is locked and opens the paywall; row 0 is free and closes the picker.
        tracks.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertEquals(SubscriptionActivity::class.java.name, nextStarted(breath))
        tracks.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertFalse(picker.isAdded)
        val player = ViewModelProvider(breath)[BreathViewModel::class.java].player
        assertEquals("/audio/forest.mp3", player.currentMediaItem!!.localConfiguration!!.uri.path)
        // Choosing a track loads it without playing it; play starts with the get-started button.
        assertFalse(player.playWhenReady)
        breath.findViewById<View>(R.id.get_started_button).performClick()
        assertTrue(player.playWhenReady)
    }
}
