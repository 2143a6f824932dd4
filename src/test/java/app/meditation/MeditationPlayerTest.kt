package app.meditation

import android.app.NotificationManager
import android.content.Context
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity
import com.google.android.exoplayer2.Player
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/**
 * The meditation player as the app opens it. The app's own ExoPlayer plays the stand-in's audio; under Robolectric
 * its playback thread runs on the fake clock, so the test moves playback on with idleFor.
 */
class MeditationPlayerTest : AppFlowTest() {
    private fun playerOf(activity: MeditationActivity): Player {
        waitFor { activity.binding.playerView.player != null }
        return activity.binding.playerView.player!!
    }

    private fun playUntil(done: () -> Boolean) = waitFor { idleFor(200); done() }

    @Test
    fun meditationPlaysWithItsNotificationAndCountsItsMinutes() {
        val activity = start(MeditationActivity::class.java, MeditationActivity.createIntent(app, 1, -1))
        val player = playerOf(activity)
        waitFor { player.isPlaying }
        assertEquals("Morning Calm", activity.binding.title.text.toString())

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val notification = notifications.allNotifications.single()
        val reopened = start(MeditationActivity::class.java, shadowOf(notification.contentIntent).savedIntent)
        waitFor { reopened.binding.title.text == "Morning Calm" }
        assertTrue(playerOf(reopened) === player)

        // Morning Calm lasts 65 s: played through without touching the controls, its first minute is counted
        idleFor(60_000)
        assertTrue(player.isPlaying)
        assertEquals(1, runBlocking { app.profileRepository.getTotalTimeFlow().first() })

        // Paused, then the app goes to the background: the session and its notification go
        player.pause()
        (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).run {
            handleLifecycleEvent(Lifecycle.Event.ON_START)
            handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        }
        idle()
        assertEquals(0, notifications.allNotifications.size)
    }

    @Test
    fun finishedStepUnlocksTheNextAndCloseAfterClosesThePlayer() {
        val course = start(MindfulnessActivity::class.java, MindfulnessActivity.newIntent(app, 1))
        val list = course.findViewById<RecyclerView>(R.id.recycler_view)
        waitFor { list.adapter!!.itemCount == 4 } // header, Day 1, Day 2, Day 3
        fun day(n: Int) = list.findViewHolderForAdapterPosition(n)!!.itemView.findViewById<View>(R.id.card_view)
        assertEquals(View.VISIBLE, day(2).findViewById<View>(R.id.lock_image_view).visibility)
        day(2).performClick()
        assertEquals(null, nextStarted(course))

        day(1).performClick()
        val first = follow(course, MeditationActivity::class.java)
        val player = playerOf(first)
        playUntil { player.playbackState == Player.STATE_ENDED }
        assertFalse(first.isFinishing)
        waitFor { day(2).findViewById<View>(R.id.lock_image_view).visibility == View.GONE }

        // "Close the app after a meditation" on: the player closes when Day 2 ends
        app.profileRepository.getEnabledState().set(true)
        day(2).performClick()
        val second = follow(course, MeditationActivity::class.java)
        waitFor { second.binding.title.text == "Day 2: The Body" }
        playUntil { second.isFinishing }

        // The closed session's meditation chosen again plays anew
        day(2).performClick()
        val again = follow(course, MeditationActivity::class.java)
        waitFor { playerOf(again).isPlaying }
    }
}
