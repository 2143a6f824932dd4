/*
 * Builds a MusicRepository from working collaborators (database gateway, locale and profile
 * repositories, player and media-source factories, a notification, and a DefaultPlayingManager
 * whose BackgroundMusicManager shares the same sources and players) and drives it under
 * Robolectric. One test mixes two catalogue sounds and checks volume and removal per sound.
 * Another follows the notification and MusicForegroundService from posting to stop. The third
 * checks that a paused session is dropped when the process goes to the background, and that
 * another playing source takes over from music. Every test ends in tearDown, which clears the
 * session and closes the cache and database that the fields opened.
 */
package calm.meditation.mindfulness.repositories.music

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.data.media.NotificationHelper
import app.data.media.ServiceMembersInjector
import app.data.music.MusicCachingFactory
import app.data.music.PlayerFactory
import app.data.music.WrappedMediaSourceFactory
import app.data.stats.DefaultPlayingManager
import app.music.player.MusicPlayer
import app.music.player.MusicPlayerFactory
import calm.meditation.mindfulness.base.service.MusicForegroundService
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver
import calmdb.CalmDbGateway
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.PrototypeProvider
import headphones.HeadphonesRepository
import locale.LocaleRepository
import music.BackgroundMusicManager
import notification.MeditationNotificationChannel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.MusicState
import playing.PlayingSource
import profile.ProfileRepository
import repository.CalmRepository

/** The calm-sound mix as the app builds it: catalogue sounds, players, notification, service, arbiter. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MusicPlaybackTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gateway = CalmDbGateway(app)
    private val locale = LocaleRepository(app)
    /**
     * The catalogue is read once per test instance by blocking on the first emission, so every
     * lookup in calm() works on this snapshot; a shortName missing from it makes first() throw
     * NoSuchElementException.
     */
    private val calms = CalmRepository(gateway, locale).getAllCalms().blockingFirst()
    private val profile = ProfileRepository(app)
    private val cache = MusicCachingFactory(app)
    private val sources = WrappedMediaSourceFactory(cache)
    private val players = PlayerFactory(app)
    private val helper = NotificationHelper(app)
    /**
     * The playing manager gets its own CalmRepository and MusicState, separate from those the
     * repository's player factory uses; the third test reads its playingFlow and calls its
     * startPlaying.
     */
    private val playingManager = DefaultPlayingManager(
        app, BackgroundMusicManager(CalmRepository(gateway, locale), sources, players),
        ApplicationStateObserver(app), MusicState(), profile
    )
    /**
     * Event client whose two sends do nothing, so the repository can report events without any
     * output.
     */
    private val events = object : AbstractEventClient() {
        override fun sendEvent(event: AppEvent) {}
        override fun sendProperties(prototypeInterface: PrototypeProvider) {}
    }
    private val repository = MusicRepository(
        app, profile, MusicPlayerFactory(app, sources, players, MusicState()),
        MusicNotification(app, locale, helper, profile), locale, events, HeadphonesRepository(app), playingManager
    )

    private fun calm(shortName: String) = calms.first { it.calmEntity.shortName == shortName }.calm

    /**
     * Finds the session's player for one sound; the two !! assume a session exists and its players
     * subject holds a value, so calling it before playDto throws NullPointerException.
     */
    private fun playerOf(shortName: String): MusicPlayer =
        repository.session!!.playersSubject.value!!.first { it.isSameCalm(calm(shortName)) }

    @After
    fun tearDown() {
        // Clears any session the test left before the cache's data source factory and the database
        // are closed; after the third test this runs with no session at all.
        repository.clearSession()
        cache.getDataSourceFactory().release()
        gateway.database.close()
    }

    @Test
    fun mixPlaysEachSoundAtItsVolumeAndRemovesOneAlone() {
        // Each playDto adds a player to the same session rather than replacing it, which the count
        // of 2 below confirms.
        repository.playDto(calm("rain"))
        repository.playDto(calm("ocean"))
        val rain = playerOf("rain").player
        val ocean = playerOf("ocean").player
        assertEquals(2, repository.session!!.playerCount)
        assertTrue(rain.playWhenReady && ocean.playWhenReady)
        // Both sounds start at 0.7, compared with a tolerance of 0, so any change to the starting
        // volume fails here.
        assertEquals(0.7f, rain.volume, 0f)
        assertEquals(0.7f, ocean.volume, 0f)

        // setVolume targets one calm: rain drops to 0.2 while ocean stays at 0.7.
        repository.setVolume(calm("rain"), 0.2f)
        assertEquals(0.2f, rain.volume, 0f)
        assertEquals(0.7f, ocean.volume, 0f)

        // removeDto returns false while ocean still plays; the remaining list then holds only
        // ocean, ocean keeps playing and the removed rain player no longer wants to play.
        assertFalse(repository.removeDto(calm("rain")))
        assertEquals(listOf(calm("ocean")), repository.session!!.playersSubject.value!!.map { it.dto })
        assertTrue(ocean.playWhenReady)
        assertFalse(rain.playWhenReady)
    }

    @Test
    fun sessionPostsNotificationAndRunsServiceUntilReleased() {
        // The channel is created before playback so the notification can post, and the main looper
        // is idled so queued work runs before the notifications are counted.
        MeditationNotificationChannel(app).createChannel()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        repository.playDto(calm("forest"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(1, notifications.allNotifications.size)
        // The helper's notification state gives the id that the service is expected to show in the
        // foreground.
        val posted = helper.notificationState.value!!
        val start = shadowOf(app).nextStartedService
        assertEquals(MusicForegroundService::class.java.name, start.component!!.className)
        // Robolectric only records the start request, so the service is built from the recorded
        // intent, injected by hand with the same helper, marked injected, then created and given a
        // start command.
        val controller = Robolectric.buildService(MusicForegroundService::class.java, start)
        ServiceMembersInjector { helper }.injectMembers(controller.get())
        controller.get().injected = true
        val service = shadowOf(controller.create().startCommand(0, 1).get())
        // The foreground id may change only after further looper work, so the shadow is polled
        // until it matches the posted notification.
        waitFor { service.lastForegroundNotificationId == posted.notificationId }
        assertTrue(MusicForegroundService.serviceRunning.get())

        // Clearing the session removes the notification and requests a stop; the service is then
        // expected to stop itself before it is destroyed.
        repository.clearSession()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, notifications.allNotifications.size)
        assertEquals(MusicForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        waitFor { service.isStoppedBySelf }
        controller.destroy()
    }

    @Test
    fun pausedSessionIsReleasedInBackgroundAndByAnotherSource() {
        // The process lifecycle registry is driven by hand: ON_START puts the app in the
        // foreground before playing, and ON_STOP sends it to the background, which must drop the
        // paused session.
        val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        repository.playDto(calm("rain"))
        repository.session!!.pausePlayers()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        assertNull(repository.session)

        // A new rain session makes MUSIC the current source; starting MEDITATION then drops the
        // music session and its player stops wanting to play.
        repository.playDto(calm("rain"))
        val rain = playerOf("rain").player
        assertEquals(PlayingSource.MUSIC, playingManager.playingFlow.value)
        playingManager.startPlaying(PlayingSource.MEDITATION)
        assertNull(repository.session)
        assertFalse(rain.playWhenReady)
    }

    /**
     * Polls every 20 ms, idling the main looper each round, and fails with "timed out" once 5
     * seconds have passed.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
