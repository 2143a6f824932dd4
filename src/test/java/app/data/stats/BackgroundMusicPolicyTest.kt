/*
 * Drives DefaultPlayingManager with real collaborators under Robolectric and watches whether
 * BackgroundMusicManager holds a player. The single test flips one condition at a time: process
 * start and stop, the ringer mode, other playback reported through MusicState, and the stored
 * music preference. After each flip it polls until the player appears or goes. tearDown stops the
 * music, drains the main looper, then releases the cache's data source factory and closes the
 * database, in that order.
 */
package app.data.stats

import android.app.Application
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import app.analytics.MusicPreference
import app.data.music.MusicCachingFactory
import app.data.music.PlayerFactory
import app.data.music.WrappedMediaSourceFactory
import calm.meditation.mindfulness.repositories.state.ApplicationStateObserver
import calmdb.CalmDbGateway
import locale.LocaleRepository
import music.BackgroundMusicManager
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playback.MusicState
import profile.ProfileRepository
import repository.CalmRepository

/** The arbiter's background-music rule: music runs only in the foreground, with the ringer normal, nothing else playing and music chosen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackgroundMusicPolicyTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val gateway = CalmDbGateway(app)
    private val cache = MusicCachingFactory(app)
    private val music = BackgroundMusicManager(
        CalmRepository(gateway, LocaleRepository(app)), WrappedMediaSourceFactory(cache), PlayerFactory(app)
    )
    private val appState = ApplicationStateObserver(app)
    private val musicState = MusicState()
    private val profile = ProfileRepository(app)
    /**
     * Cast to LifecycleRegistry so the test can send ON_START and ON_STOP itself instead of
     * starting activities.
     */
    private val lifecycle = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
    private val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @After
    fun tearDown() {
        music.stop()
        // Drains main-looper work before the cache and database are released below.
        shadowOf(Looper.getMainLooper()).idle()
        cache.getDataSourceFactory().release()
        gateway.database.close()
    }

    @Test
    fun startsAndStopsBackgroundMusicInEachNamedCase() {
        profile.hasSession().set(MusicPreference.WITH_MUSIC) // an A/B choice, drawn at random on first use
        // Not kept in a variable: the test only observes its effect on music.player.
        DefaultPlayingManager(app, music, appState, musicState, profile)
        appState.startObserving()
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        awaitMusic(true)

        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        awaitMusic(false)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START)
        awaitMusic(true)

        setRinger(AudioManager.RINGER_MODE_SILENT)
        awaitMusic(false)
        setRinger(AudioManager.RINGER_MODE_NORMAL)
        awaitMusic(true)

        // Other playback reported through MusicState stops the background music; the pause gives
        // it back.
        musicState.onPlaying()
        awaitMusic(false)
        musicState.onPaused()
        awaitMusic(true)

        // Turning the preference off stops the music even in the foreground with every other
        // condition allowing it.
        profile.hasSession().set(MusicPreference.WITHOUT_MUSIC)
        awaitMusic(false)
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
    }

    private fun setRinger(mode: Int) {
        audio.ringerMode = mode
        // The mode change is followed by its broadcast, so whatever listens for it reads the new
        // mode.
        app.sendBroadcast(Intent(AudioManager.RINGER_MODE_CHANGED_ACTION))
    }

    private fun awaitMusic(playing: Boolean) {
        val end = System.currentTimeMillis() + 5_000
        // Music counts as on exactly when the manager holds a player, so the loop waits for player
        // to become non-null or null; it fails after 5 seconds.
        while ((music.player != null) != playing) {
            assertTrue("background music should be " + (if (playing) "on" else "off"), System.currentTimeMillis() < end)
            // Runs queued main-looper tasks, then sleeps 20 ms so work on other threads can
            // progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
