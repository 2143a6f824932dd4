/*
 * Exercises DeathWatcher against a content server process: a user record with the push token goes
 * to the users endpoint, and a failed send sets tdw_attempt_failed so the next initialize retries
 * it. Each test creates the server itself or first leaves it absent, builds a watcher through
 * watcher(), and polls the server's users list or the flag. stop() shuts the server down only if a
 * test started one.
 */
package app.data.subscription

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import backend.ContentServerProcess
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import network.HttpClientProvider
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeathWatcherTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val prefs = app.getSharedPreferences("tdw_prefs", Context.MODE_PRIVATE)
    private var server: ContentServerProcess? = null

    @After
    fun stop() {
        server?.stop()
    }

    /** A DeathWatcher whose collector is listening (a signal sent before that is dropped). */
    private fun watcher(): DeathWatcher = DeathWatcher("app-token", false, "calm", "af-1").also { watcher ->
        val field = DeathWatcher::class.java.getDeclaredField("refreshSignal").apply { isAccessible = true }
        // Reaches the private refreshSignal by reflection and suspends for up to 5 s until its
        // subscriptionCount is positive.
        runBlocking { withTimeout(5000) { (field.get(watcher) as MutableSharedFlow<*>).subscriptionCount.first { it > 0 } } }
    }

    private fun storedUsers(): String =
        HttpClientProvider.client().newCall(Request.Builder().url(server!!.url + "users").build()).execute().use { it.body!!.string() }

    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
            Thread.sleep(50)
        }
    }

    @Test
    fun postsTheUserWithThePushToken() {
        server = ContentServerProcess()
        watcher().apply { initialize(app, "amp-1") }.updateUninstallToken("push-1")

        waitFor("the user") { storedUsers().contains("push-1") }
        val users = storedUsers()
        // The uid joins the third and fourth constructor arguments with a colon, "calm" and "af-1"
        // giving "calm:af-1", and the id passed to initialize goes out as amplitude_user_id.
        assertTrue(users, users.contains("\"uid\":\"calm:af-1\"") && users.contains("\"amplitude_user_id\":\"amp-1\""))
        // The default of true means this passes only if the flag was actually written as false.
        assertEquals(false, prefs.getBoolean("tdw_attempt_failed", true))
    }

    @Test
    fun failedSendIsRetriedByTheNextInitialize() {
        // The backend URL points at an address with no server started on it, so this first send is
        // expected to fail.
        System.setProperty("calm.backend.url", "http://127.0.0.1:9/")
        watcher().apply { initialize(app, null) }.updateUninstallToken("push-2")
        waitFor("the failure flag") { prefs.getBoolean("tdw_attempt_failed", false) }

        server = ContentServerProcess()
        // A second watcher with no new token sends the stored one once the server is up: the retry
        // comes from initialize alone.
        watcher().initialize(app, null)
        waitFor("the retried user") { storedUsers().contains("push-2") }
        waitFor("the cleared flag") { !prefs.getBoolean("tdw_attempt_failed", true) }
    }
}
