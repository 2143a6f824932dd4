package calm.meditation.mindfulness.ui

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ApplicationProvider
import backend.ContentServerProcess
import calm.meditation.mindfulness.MeditationApplication
import calm.meditation.mindfulness.ui.main.MainActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the tests that go through the app as it joins itself: the real MeditationApplication and its component,
 * screens started as the app starts them, and the content stand-in running.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppFlowTest {
    protected val app get() = ApplicationProvider.getApplicationContext<MeditationApplication>()

    protected fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The main screen from the launcher, for a user who has been through onboarding (its first start). */
    protected fun openMain(intent: Intent? = null): MainActivity {
        app.profileRepository.subscribed().set(true)
        return start(MainActivity::class.java, intent ?: app.packageManager.getLaunchIntentForPackage(app.packageName))
    }

    /** Starts the activity that [from] asked for, as the system would. */
    protected fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        val next = shadowOf(from).nextStartedActivity
        assertTrue("$from started ${next?.component?.className}", next?.component?.className == type.name)
        return start(type, next)
    }

    protected fun nextStarted(activity: Activity): String? = shadowOf(activity).nextStartedActivity?.component?.className

    protected inline fun <reified T : Fragment> fragment(activity: FragmentActivity): T =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().first()

    protected fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets the main looper's clock run on, for debounces and delays. */
    protected fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    protected fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            idleFor(20)
        }
    }

    /** The shown texts below [view], in layout order. */
    protected fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The process lifecycle is one for the whole run, while each test has its own application: the observers that
     * this test's application added (its sessions among them) go with it, so that no later test reaches them.
     */
    @After
    fun forgetProcessObservers() {
        val registry = ProcessLifecycleOwner.get().lifecycle
        val observers = registry.javaClass.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry)
        @Suppress("UNCHECKED_CAST")
        (observers as Iterable<Map.Entry<LifecycleObserver, *>>).map { it.key }.forEach(registry::removeObserver)
    }

    companion object {
        lateinit var server: ContentServerProcess

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ContentServerProcess()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = server.stop()
    }
}
