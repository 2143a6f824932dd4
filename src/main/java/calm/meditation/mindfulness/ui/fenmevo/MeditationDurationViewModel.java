/*
 * Holds the state of a duration chooser and publishes the rows to show as LiveData. applySelection
 * stores the chosen option and its duration, then posts a title followed by one selector row per
 * option, with the chosen one flagged. tryAdvanceToTiming moves from choosing to a picker screen,
 * but only when the SETUP option is chosen. The constructor starts with INFINITY selected and
 * posts its list.
 */
package calm.meditation.mindfulness.ui.fenmevo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import calm.meditation.mindfulness.R;

import fenmevo.DurationListItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MeditationDurationViewModel extends ViewModel {
    /**
     * Copied from the chosen option in applySelection; setDuration can later overwrite it without
     * changing selection.
     */
    public long duration;
    public final MutableLiveData<List<DurationListItem>> items;
    /**
     * Starts in SELECTING; tryAdvanceToTiming is the only method here that changes it.
     */
    public Phase phase = Phase.SELECTING;
    public DurationOption selection;

    public enum Phase {

        SELECTING,
        TIMING;

        public static final Phase[] all() {
            return new Phase[]{SELECTING, TIMING};
        }

    }

    public MeditationDurationViewModel() {
        DurationOption INFINITY = DurationOption.INFINITY;
        this.selection = INFINITY;
        // Must be created before applySelection runs, because that call posts to it.
        this.items = new MutableLiveData();
        applySelection(INFINITY);
    }

    public final MutableLiveData<List<DurationListItem>> getItems() {
        return this.items;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void applySelection(DurationOption selection) {
        Intrinsics.checkNotNullParameter(selection, "selection");
        this.selection = selection;
        this.duration = selection.getDuration();
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DurationListItem.TitleItem(R.string.duration_setup_title));
        // Options are compared by identity, so exactly one row is flagged selected.
        for (DurationOption durationOption : DurationOption.values()) {
            arrayList.add(new DurationListItem.SelectorItem(durationOption, selection == durationOption));
        }
        // postValue delivers on the main thread, so this may be called from any thread; observers
        // receive only the latest of several quick posts.
        this.items.postValue(arrayList);
    }

    /**
     * Returns false only on the SETUP-while-SELECTING case, after switching to TIMING and
     * replacing the rows with the title and the picker. In every other case it changes nothing and
     * returns true, including a second call once TIMING is reached.
     */
    public final boolean tryAdvanceToTiming() {
        if (this.selection != DurationOption.SETUP || this.phase != Phase.SELECTING) {
            return true;
        }
        this.phase = Phase.TIMING;
        ArrayList arrayList = new ArrayList();
        arrayList.add(new DurationListItem.TitleItem(R.string.duration_setup_title));
        arrayList.add(DurationListItem.PickerItem.INSTANCE);
        this.items.postValue(arrayList);
        return false;
    }
}
