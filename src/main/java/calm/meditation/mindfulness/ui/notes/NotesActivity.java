/*
 * Hosts the notes screen: it inflates its view binding, lets content draw edge to edge, and sets
 * the binding's toolbar as the action bar with a custom back arrow. Pressing that home arrow
 * finishes the activity.
 */
package calm.meditation.mindfulness.ui.notes;

import android.os.Bundle;
import android.view.MenuItem;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import app.notes.result.HiltNotesActivity;
import app.ui.binding.ActivityNotesBinding;

import calm.meditation.mindfulness.R;

import androidx.core.view.WindowCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NotesActivity extends HiltNotesActivity {
    public ActivityNotesBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityNotesBinding inflate = ActivityNotesBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // With false, the layout is laid out behind the status and navigation bars, so the layout
        // must handle insets itself.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        ActivityNotesBinding activityNotesBinding = this.binding;
        if (activityNotesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotesBinding = null;
        }
        setContentView(activityNotesBinding.getRoot());
        ActivityNotesBinding activityNotesBinding2 = this.binding;
        if (activityNotesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityNotesBinding2 = null;
        }
        // Must precede getSupportActionBar below; before this call there is no toolbar-backed
        // action bar to configure.
        setSupportActionBar(activityNotesBinding2.toolbar);
        // Each action bar call is null-checked because getSupportActionBar can return null.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowHomeEnabled(true);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            // Replaces the default up arrow with the app's back drawable;
            // setDisplayHomeAsUpEnabled then makes it visible.
            supportActionBar2.setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_back_designed));
        }
        ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The up arrow closes this screen instead of navigating to a parent; the item is still
        // passed to super and its result returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
