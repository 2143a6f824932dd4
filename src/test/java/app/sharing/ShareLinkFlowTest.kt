/*
 * Plays a free sound from the music tab and shares it. It then opens the shared link and a plain
 * content URL in fresh MainActivity instances, checking that each shows the right sound name.
 * Before each test the app gets its network permissions and a subscribed profile. Before the
 * class, Branch's static instance is shut down through reflection so this test's application
 * starts it again. The chooser's text must be a link on the link host that differs from the
 * sound's canonical URL.
 */
package app.sharing

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.MainMusicFragment
import app.ui.MusicListItem
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.main.MainActivity
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import io.branch.referral.Branch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Sharing the playing sound: Branch's link service (the stand-in) makes the link, and the link opens the sound. */
class ShareLinkFlowTest : AppFlowTest() {
    @Before
    fun installedApp() {
        // The system grants the manifest's normal (network) permissions at install; Robolectric grants none.
        val asked = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        // The filter runs over the manifest's requested list, so INTERNET and ACCESS_NETWORK_STATE
        // are granted only if the manifest asks for them.
        shadowOf(app).grantPermissions(*asked.filter { it == Manifest.permission.INTERNET || it == Manifest.permission.ACCESS_NETWORK_STATE }.toTypedArray())
        app.profileRepository.subscribed().set(true)
    }

    @Test
    fun theChooserGetsTheStandInsLinkForThePlayingSoundAndTheLinkOpensIt() {
        val launched = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        val main = launched.get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_music
        idle()
        val grid = fragment<MainMusicFragment>(main).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { grid.adapter!!.itemCount > 0 }
        val items = (grid.adapter as ListDelegationAdapter<List<MusicListItem>>).items!!
        // The first unlocked CalmItem is used, so the tap plays it rather than opening the
        // paywall.
        val position = items.indexOfFirst { it is MusicListItem.CalmItem && !it.isLocked }
        val sound = (items[position] as MusicListItem.CalmItem).calmDto
        val tile = grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.shape_image_view)
        tile.performClick()
        idleFor(500)
        // Drains every activity start queued so far, so the next one read after the share click is
        // the chooser.
        while (nextStarted(main) != null) continue

        main.findViewById<View>(R.id.share_button).performClick()
        var chooser: Intent? = null
        waitFor { chooser = shadowOf(main).nextStartedActivity; chooser != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        val canonical = "https://links.example/en/content/${sound.calmEntity.id}"
        assertTrue(link, link.startsWith("https://links.example/"))
        // The shared text is a made link, not the long canonical content URL.
        assertNotEquals(canonical, link)

        tile.performClick() // the mix ends, so only the link can open the sound again
        idleFor(500)
        // The first activity is torn down before the links are opened, so each launch below builds
        // its own MainActivity from the VIEW intent.
        launched.pause().stop().destroy()
        val other = items.filterIsInstance<MusicListItem.CalmItem>().first { it.calmDto != sound }.calmDto
        // Each pair is a URL and the name it should show. The shared link must lead back to the
        // played sound, and the canonical URL of another calm must lead to that calm.
        for ((uri, opens) in listOf(link to sound.name, "https://links.example/en/content/${other.calmEntity.id}" to other.name)) {
            val opened = launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app, MainActivity::class.java))
            val name = opened.get().findViewById<TextView>(R.id.small_name_label)
            waitFor { name.text.toString() == opens }
            val shown = ViewModelProvider(opened.get())[MainActivityViewModel::class.java]
            shown.addToMediaSession(shown.getMediaSessionState().value!!.currentPlayer!!.dto) // its session would outlive the test
            opened.pause().stop().destroy()
        }
    }

    companion object {
        /** Branch keeps its instance in statics across Robolectric's applications: this test's application starts it afresh. */
        @BeforeClass
        @JvmStatic
        fun newProcess() {
            // shutDown is not accessible from here, so it is made accessible and invoked
            // statically with a null receiver.
            Branch::class.java.getDeclaredMethod("shutDown").apply { isAccessible = true }.invoke(null)
        }
    }

    /**
     * The controller is returned so the caller can later pause, stop and destroy the activity.
     */
    private fun launch(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { idle() }
}
