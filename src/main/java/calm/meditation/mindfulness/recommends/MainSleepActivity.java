/*
 * An activity that inflates its view binding, draws its content edge to edge behind the system
 * bars, and installs the binding's toolbar as the action bar. That action bar gets an up button
 * with a custom indicator drawable, and pressing the button finishes the activity. The binding
 * field is assigned once in onCreate and read back at once to set the content and the toolbar, so
 * it must not be used before onCreate runs.
 */
package calm.meditation.mindfulness.recommends;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.core.view.WindowCompat;

import app.decor.DrawableIds;

import app.decor.HiltActivity;

import databinding.MainSleepBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainSleepActivity extends HiltActivity {

    public MainSleepBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainSleepBinding inflated = MainSleepBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(layoutInflater)");
        binding = inflated;
        // With false, the window no longer pads content for the status and navigation bars, so the
        // layout itself must handle insets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        MainSleepBinding binding1 = binding;
        // binding was given a non-null value just above, so this check does not throw here.
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding1 = null;
        }
        setContentView(binding1.getRoot());
        MainSleepBinding binding2 = binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        // Comes after setContentView so the toolbar belongs to the view hierarchy being shown; the
        // action bar calls below depend on it.
        setSupportActionBar(binding2.toolbar);
        final androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        // Each action bar call is skipped if no action bar is available.
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        final androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, DrawableIds.homeIndicator));
        }
        final androidx.appcompat.app.ActionBar supportActionBar3 = getSupportActionBar();
        if (supportActionBar3 != null) {
            supportActionBar3.setDisplayShowTitleEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        if (item.getItemId() == android.R.id.home) {
            // The event is still passed to super, and its return value is what the caller gets.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
