package calm.meditation.mindfulness.ui.notes;

import android.os.Bundle;
import android.view.MenuItem;

import app.notes.result.HiltNotesActivity;

import app.ui.binding.ActivityNotesBinding;

import calm.meditation.mindfulness.R;

import s0.i0_2;

import zh.Intrinsics;

public final class NotesActivity extends HiltNotesActivity {
    public ActivityNotesBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must exist before setContentView and the toolbar setup below.
        ActivityNotesBinding inflate = ActivityNotesBinding.inflate(getLayoutInflater());
        Intrinsics.d(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        i0_2.a(getWindow(), false);
        ActivityNotesBinding activityNotesBinding = this.binding;
        if (activityNotesBinding == null) {
            Intrinsics.u("binding");
            activityNotesBinding = null;
        }
        setContentView(activityNotesBinding.getRoot());
        ActivityNotesBinding activityNotesBinding2 = this.binding;
        if (activityNotesBinding2 == null) {
            Intrinsics.u("binding");
            activityNotesBinding2 = null;
        }
        // getSupportActionBar is read only after the toolbar is installed, and each read is
        // null-checked.
        setSupportActionBar(activityNotesBinding2.toolbar);
        f.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.s(true);
        }
        f.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.t(g0.a_2.f(this, R.drawable.ic_back_designed));
        }
        f.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.r(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.e(menuItem, "item");
        // The home (up) button finishes the activity, but the call still falls through to super,
        // and its result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
