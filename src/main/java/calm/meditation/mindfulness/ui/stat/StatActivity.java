/*
 * Shows the statistics screen: onCreate inflates the binding, lets content draw under the system
 * bars, hooks an insets callback onto the fake toolbar, touches the view model and wires the back
 * button. The view model comes from a ViewModelLazy fed by the store and factory providers in this
 * package, so it is only built on the first getViewModel call. The binding field is filled in
 * onCreate, and any earlier read of it throws.
 */
package calm.meditation.mindfulness.ui.stat;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;

import app.stat.GeneratedComponentActivity;

import app.ui.binding.StatBinding;

import util.ViewSizing;

import util.WindowInsetsListeners;

import kotlin.Lazy;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class StatActivity extends GeneratedComponentActivity {
    public StatBinding binding;
    /**
     * Kotlin Lazy created in the constructor; its getValue resolves the ViewModelStore and factory
     * through StatStoreProvider and StatFactoryProvider only when first read.
     */
    public final Lazy viewModel;

    public StatActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(StatViewModel.class), new StatStoreProvider(this), new StatFactoryProvider(this), this::getDefaultViewModelCreationExtras);
    }

    public final StatViewModel getViewModel() {
        return (StatViewModel) this.viewModel.getValue();
    }

    /**
     * Click handler for the back button; it only finishes the activity, with no other cleanup.
     */
    public static final void onBackClick(StatActivity statActivity, View view) {
        Intrinsics.checkNotNullParameter(statActivity, "this$0");
        statActivity.finish();
    }

    // Applies the left, top and right system bar insets to the fake toolbar.
    private static WindowInsetsCompat applyToolbarInsets(StatActivity statActivity, View view, WindowInsetsCompat insetsCompat, Rect rect) {
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(insetsCompat, "insetsCompat");
        Intrinsics.checkNotNullParameter(rect, "$noName_2");
        Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "insetsCompat.getInsets(W…Compat.Type.systemBars())");
        StatBinding statBinding = statActivity.binding;
        // Reading binding before onCreate has assigned it throws an uninitialized-property
        // exception instead of handing back null.
        if (statBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statBinding = null;
        }
        ConstraintLayout constraintLayout = statBinding.fakeToolbar;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.fakeToolbar");
        ViewSizing.applyInsets(constraintLayout, insets.left, insets.top, insets.right, null, 8, null);
        // Returns the insets as received, without consuming them, unlike the subscription screen,
        // which returns consumed insets.
        return insetsCompat;
    }

    private final class InsetsListener extends Lambda<WindowInsetsCompat> implements Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
        InsetsListener() {
            super(3);
        }

        @Override
        public final WindowInsetsCompat invoke(View view, WindowInsetsCompat insetsCompat, Rect rect) {
            return applyToolbarInsets(StatActivity.this, view, insetsCompat, rect);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        StatBinding inflate = StatBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // Turning off decor fitting lets the layout extend behind the status and navigation bars,
        // which is why the toolbar needs the inset padding registered below.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        StatBinding statBinding = this.binding;
        if (statBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statBinding = null;
        }
        setContentView(statBinding.getRoot());
        StatBinding statBinding2 = this.binding;
        if (statBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statBinding2 = null;
        }
        ConstraintLayout constraintLayout = statBinding2.fakeToolbar;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.fakeToolbar");
        WindowInsetsListeners.doOnApplyWindowInsets(constraintLayout, new InsetsListener());
        // This first use of getViewModel creates StatViewModel through the lazy, and its
        // constructor sends the statistic-opened analytics event.
        getViewModel().refresh();
        StatBinding statBinding3 = this.binding;
        if (statBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statBinding3 = null;
        }
        statBinding3.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                StatActivity.onBackClick(StatActivity.this, view);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home/up action finishes the screen like the back button does, but the item still
        // goes on to super.onOptionsItemSelected and that result is returned.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
