/*
 * Points the backend at a path where the content server answers 404 for the whole class, then
 * opens screens as a user would. The Mindfulness tab only shows the loading-failed toast. The
 * course screen and the stress test each show that toast and then finish.
 */
package calm.meditation.mindfulness.ui.main

import android.app.Activity
import android.content.Intent
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.stress.StressActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.mindfulness.MindfulnessActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.shadows.ShadowToast

/** Screens whose content the backend fails to give, reached as the app reaches them. */
class LoadFailureTest : AppFlowTest() {
    @Test
    fun theMindfulnessTabTellsAndTheCourseAndTheStressTestTellAndClose() {
        val failed = app.getString(R.string.label_loading_failed)
        openMain().findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = MainTab.MINDFULNESS.menuId
        waitFor { ShadowToast.getTextOfLatestToast() == failed }
        // The toast is reset before each screen so the check reads that screen's toast, not one
        // left from the tab or the previous screen.
        for ((type, intent) in listOf(MindfulnessActivity::class.java to MindfulnessActivity.newIntent(app, 1),
                StressActivity::class.java to Intent(app, StressActivity::class.java))) {
            ShadowToast.reset()
            val screen: Activity = start(type, intent)
            waitFor { screen.isFinishing }
            assertEquals(failed, ShadowToast.getTextOfLatestToast())
        }
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun failTheBackend() {
            System.setProperty("calm.backend.url", server.url + "missing/") // every content path answers 404
        }
    }
}
