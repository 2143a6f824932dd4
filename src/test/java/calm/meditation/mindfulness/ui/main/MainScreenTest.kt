package calm.meditation.mindfulness.ui.main

import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.breath.BreathActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test

/** The main screen's jobs, from the launcher: tabs, prompts, links. */
class MainScreenTest : AppFlowTest() {
    @Test
    fun eachTabShowsItsScreenAndBreathOpensBreathing() {
        val main = openMain()
        val navigation = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        for (tab in MainTab.values()) {
            navigation.selectedItemId = tab.menuId
            idle()
            val shown = main.supportFragmentManager.fragments.filter { it.isVisible && it.javaClass in MainTab.values().map { t -> t.fragmentClass } }
            assertEquals(listOf(tab.fragmentClass), shown.map { it.javaClass })
        }
        navigation.selectedItemId = R.id.menu_breath
        assertEquals(BreathActivity::class.java.name, nextStarted(main))
    }
}
