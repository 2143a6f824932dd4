/*
 * Drives the music tab of the launched MainActivity. Tests tap grid tiles to build a mix, work the
 * player sheet's rows, sliders and the dialogs and sheets it opens, and check the result through
 * the activity's view model and the statistics screen. Every test first calls openSleepTab, which
 * sets the main and grid fields that the other helpers read. The mix is read back two ways: as the
 * sheet's rows (name to slider progress) and as the media session's players. Favourites are read
 * by starting the statistics screen and reading its adapter items.
 */
package app.talteren

import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.meditation.MainMeditationFragment
import app.settings.tools.FavouriteItem
import app.ui.MainMusicFragment
import app.ui.MusicListItem
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.meditation.player.MeditationActivity
import calm.meditation.mindfulness.ui.AppFlowTest
import calm.meditation.mindfulness.ui.fenmevo.DurationOption
import calm.meditation.mindfulness.ui.main.MainActivity
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulness.ui.main.more.MainMoreFragment
import calm.meditation.mindfulness.ui.stat.StatActivity
import calm.meditation.mindfulness.ui.stat.favourite.MainFavouriteFragment
import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import cydenex.ui.CydeNexFragment
import fenmevo.FenmeVoDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import playback.MusicState
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sybetor.SybeTorFragment

/** The sleep/music tab's mixer from the launcher: the sound grid, the player sheet and the sheets it opens. */
class SoundMixerTest : AppFlowTest() {
    /**
     * Set by openSleepTab; any helper that touches the activity or the grid throws until that has
     * run.
     */
    private lateinit var main: MainActivity
    private lateinit var grid: RecyclerView

    /**
     * Read afresh from the grid's adapter on each access, so it reflects the list as loaded at
     * that moment.
     */
    private val gridItems get() = (grid.adapter as ListDelegationAdapter<List<MusicListItem>>).items!!
    private val sounds get() = gridItems.filterIsInstance<MusicListItem.CalmItem>()
    /**
     * Names of the unlocked sounds in grid order; tests destructure the first two, so the grid
     * must offer at least two free sounds.
     */
    private val free get() = sounds.filter { !it.isLocked }.map { it.calmDto.name }

    @Test
    fun tappingFreeSoundsMixesThemAgainRemovesAndALockedOneOpensThePaywall() {
        openSleepTab()
        val (a, b) = free
        tapTile(a)
        tapTile(b)
        // A freshly mixed sound's slider sits at 700, which the session plays at volume 0.7.
        assertEquals(mapOf(a to 700, b to 700), sheetRows())
        // Tapping a sound that is already in the mix takes it out again.
        tapTile(b)
        assertEquals(mapOf(a to 700), sheetRows())
        // Clears earlier activity starts so the paywall is the next one read.
        while (nextStarted(main) != null) continue
        tapTile(sounds.first { it.isLocked }.calmDto.name)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted(main))
        // The locked tap leaves the mix as it was, with a alone.
        assertEquals(listOf(a), players().map { it.dto.name })
    }

    @Test
    fun aSliderSetsOnlyItsSoundsVolumeAndRemovingOneLeavesTheOtherPlaying() {
        openSleepTab()
        val (a, b) = free
        tapTile(a)
        tapTile(b)
        val slider = sheetRow(a).findViewById<SeekBar>(R.id.seek_bar)
        // The listener is called directly with fromUser true. Progress 250 becomes volume 0.25 on
        // a's player only, while b keeps 0.7.
        shadowOf(slider).onSeekBarChangeListener.onProgressChanged(slider, 250, true) // the user's drag
        idle()
        assertEquals(listOf(a to 0.25f, b to 0.7f), players().map { it.dto.name to it.player.volume })
        sheetRow(a).findViewById<View>(R.id.remove_button).performClick()
        idleFor(500)
        // After a is removed, b is the only player and is still set to play.
        assertEquals(listOf(b to true), players().map { it.dto.name to it.player.playWhenReady })
        assertEquals(mapOf(b to 700), sheetRows())
        tapTile(a) // mixed in again, then taken out while b leads
        sheetRow(a).findViewById<View>(R.id.remove_button).performClick()
        // Checked right after the click and before the 500 ms idle, while the removal is still
        // under way.
        assertTrue("the mix still counts as playing", runBlocking { (players().first().stateHandler as MusicState).isPlaying().first() })
        idleFor(500)
    }

    @Test
    fun theDurationDialogSetsAPresetAndAnOwnTimeOnTheSession() {
        openSleepTab()
        tapTile(free[0])
        val session = mainViewModel().getMediaSessionState().value!!
        // Each option is paired with the session position it should set. Fifteen minutes is
        // 900_000 ms; the own time 1:02:03 is 3600 + 120 + 3 = 3723 s, which is 3_723_000 ms.
        for ((option, length) in listOf(DurationOption.MINUTES_15 to 900_000L, DurationOption.SETUP to 3_723_000L)) {
            main.findViewById<View>(R.id.exo_favorite).performClick()
            idle()
            val dialog = fragment<MusicFragment>(main).childFragmentManager.fragments.filterIsInstance<FenmeVoDialog>().single()
            val list = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerView)
            clickText(list, app.getString(option.labelRes))
            dialog.requireView().findViewById<View>(R.id.done_button).performClick()
            idle()
            if (option == DurationOption.SETUP) { // the pickers come up; the user turns them to 1:02:03
                for ((id, value) in listOf(R.id.hours_picker to 1, R.id.minutes_picker to 2, R.id.seconds_picker to 3)) {
                    val picker = list.findViewById<NumberPicker>(id)
                    val old = picker.value
                    picker.value = value
                    // Setting value on a NumberPicker does not call its change listener, so the
                    // listener is called by hand with the old and new values.
                    shadowOf(picker).onValueChangeListener.onValueChange(picker, old, value)
                }
                dialog.requireView().findViewById<View>(R.id.done_button).performClick()
                idle()
            }
            assertEquals(length, session.position)
            // In the preset case one done click closes the dialog; in the own-time case the first
            // click brings up the pickers and the second closes it.
            assertFalse(dialog.isAdded)
        }
    }

    @Test
    fun theAddSoundSheetListsOnlySoundsNotInTheMixAndAddsTheTappedOne() {
        openSleepTab()
        val (a, b) = free
        tapTile(a)
        main.findViewById<View>(R.id.exo_schedule).performClick()
        idle()
        val sheet = fragment<SybeTorFragment>(main)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { views(list).any { it.id == R.id.calm_name_label } }
        // The sheet lists every sound in grid order except the one already mixed, so b appears and
        // a does not.
        assertEquals(sounds.map { it.calmDto.name } - a, views(list).filter { it.id == R.id.calm_name_label }.map { (it as TextView).text.toString() })
        clickText(list, b)
        idleFor(500)
        assertEquals(mapOf(a to 700, b to 700), sheetRows())
        // Choosing a sound adds it at the default 700 and closes the sheet.
        assertFalse(sheet.isAdded)
    }

    @Test
    fun theFavouriteSheetSavesOnlyANamedMixAndAReplacedMixKeepsItsNameWithTheNewSounds() {
        openSleepTab()
        val (a, b) = free
        tapTile(a)
        // An empty name saves nothing, yet the sheet still closes, since saveMix waits for that.
        saveMix("")
        assertEquals(emptyMap<String, List<String>>(), favourites())
        saveMix("Evening")
        assertEquals(mapOf("Evening" to listOf(a)), favourites())

        tapTile(b)
        // Choosing replace and then Evening keeps the favourite's name while giving it the current
        // mix, a then b.
        main.findViewById<View>(R.id.exo_playlist_edit).performClick()
        idle()
        val sheet = fragment<CydeNexFragment>(main)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickText(list, app.getString(R.string.bottom_action_replace))
        clickText(list, "Evening")
        waitFor { !sheet.isAdded }
        assertEquals(mapOf("Evening" to listOf(a, b)), favourites())
    }

    @Test
    fun aStatisticsFavouritePlaysInThePlayerSheetAndIsDeletedAfterAsking() {
        openSleepTab()
        val a = free[0]
        tapTile(a)
        saveMix("Evening")
        // Tapping a again empties the mix, so the favourite's playback below starts from nothing.
        tapTile(a)
        assertTrue(players().isEmpty())
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_more
        idle()
        clickText(fragment<MainMoreFragment>(main).requireView(), app.getString(R.string.more_psycho_education))
        // The favourites list lives on the statistics screen that the more tab's item opens.
        val list = fragment<MainFavouriteFragment>(follow(main, StatActivity::class.java)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickText(list, "Evening")
        idleFor(500)
        assertEquals(mapOf(a to 700), sheetRows())
        assertTrue(players().single().player.playWhenReady)

        // findViewById returns the first remove button in the list, which here is the only
        // favourite's row.
        list.findViewById<View>(R.id.remove_button).performClick()
        idle()
        // Deletion waits for the dialog's positive button; the row goes only after that click.
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(ask.isShowing)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { views(list).none { it is TextView && it.text == "Evening" } }
        assertEquals(emptyMap<String, List<String>>(), favourites())
    }

    @Test
    fun startingAMeditationReleasesThePlayingMix() {
        openSleepTab()
        tapTile(free[0])
        val mix = players().single().player
        assertTrue(mix.playWhenReady)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_meditation
        idle()
        clickText(fragment<MainMeditationFragment>(main).requireView(), "Breathing Space")
        follow(main, MeditationActivity::class.java)
        // Opening a meditation empties the session's players, and the mix's own player stops
        // playing.
        waitFor { players().isEmpty() }
        assertFalse(mix.playWhenReady)
        idleFor(500)
        // A peek height of 0 leaves no part of the player sheet showing when collapsed.
        assertEquals(0, BottomSheetBehavior.from(main.findViewById<View>(R.id.bottom_sheet_layout)).peekHeight)
    }

    private fun openSleepTab() {
        main = openMain()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.menu_music
        idle()
        grid = fragment<MainMusicFragment>(main).requireView().findViewById(R.id.recyclerView)
        waitFor { grid.adapter!!.itemCount > 0 }
    }

    private fun tapTile(name: String) {
        val position = gridItems.indexOfFirst { it is MusicListItem.CalmItem && it.calmDto.name == name }
        // The row is scrolled into view first, because findViewHolderForAdapterPosition returns
        // null for positions that are not laid out.
        grid.scrollToPosition(position)
        idleFor(100)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.shape_image_view).performClick()
        idleFor(500)
    }

    private fun sheetRowViews(): List<View> {
        val list = main.findViewById<View>(R.id.bottom_sheet_layout).findViewById<RecyclerView>(R.id.recycler_view)
        // Only the rows attached as children are read, so a long mix would yield only the rows on
        // screen.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * first() throws if no row shows the name.
     */
    private fun sheetRow(name: String) = sheetRowViews().first { it.findViewById<TextView>(R.id.calm_name_label).text == name }

    /** The player sheet's rows: sound name to its slider (volume in thousandths). */
    private fun sheetRows() = sheetRowViews().associate {
        it.findViewById<TextView>(R.id.calm_name_label).text.toString() to it.findViewById<SeekBar>(R.id.seek_bar).progress
    }

    private fun mainViewModel() = ViewModelProvider(main)[MainActivityViewModel::class.java]

    /**
     * Gives an empty list, not null, when there is no session state or no players yet.
     */
    private fun players() = mainViewModel().getMediaSessionState().value?.playersSubject?.value.orEmpty()

    /** Adds the mix as [name] in the favourite-mix sheet, which opens on its name field while no mix is saved. */
    private fun saveMix(name: String) {
        main.findViewById<View>(R.id.exo_playlist_edit).performClick()
        idle()
        val sheet = fragment<CydeNexFragment>(main)
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The name field comes as a list row, so the test waits for the list to bind it.
        waitFor { list.findViewById<View>(R.id.text_input) != null }
        list.findViewById<EditText>(R.id.text_input).setText(name)
        list.findViewById<View>(R.id.button_add_favorite).performClick()
        waitFor { !sheet.isAdded }
    }

    /** The statistics screen's favourites: name to sounds. */
    private fun favourites(): Map<String, List<String>> {
        // Starts a new StatActivity on each call, so each read sees what is stored at that time.
        val list = fragment<MainFavouriteFragment>(start(StatActivity::class.java)).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { (list.adapter as ListDelegationAdapter<List<FavouriteItem>>).items != null }
        // Only mix favourites are kept; each one maps its label to its sounds' names in stored
        // order.
        return (list.adapter as ListDelegationAdapter<List<FavouriteItem>>).items!!.filterIsInstance<FavouriteItem.CalmItem>()
            .associate { it.favouriteCalms.entity.label to it.favouriteCalms.calms.map { c -> c.calm.name } }
    }

    /** Taps the row that shows [text], waiting for the list to load it. */
    private fun clickText(root: View, text: String) {
        waitFor { views(root).any { it is TextView && it.text.toString() == text } }
        var view: View = views(root).first { it is TextView && it.text.toString() == text }
        // The matched text view may not be the clickable one, so the walk climbs parents until one
        // has a click listener. It needs such an ancestor, or the cast fails at the top of the
        // hierarchy.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /**
     * A depth-first list of the view and all its descendants, each parent before its children.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()
}
