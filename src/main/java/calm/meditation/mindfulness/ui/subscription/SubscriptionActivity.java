/*
 * Hosts the subscription screen: onCreate inflates the binding, installs an insets callback that
 * pads the fragment container, and on a fresh start places one of two subscription fragments into
 * it. Which fragment is chosen depends on the product value from SubscriptionViewModel, obtained
 * lazily through the store and factory providers in this package. The binding field is assigned in
 * onCreate, and any earlier read of it throws.
 */
package calm.meditation.mindfulness.ui.subscription;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.ViewModelLazy;

import app.analytics.RoadmapPreference;

import calm.meditation.mindfulness.R;

import app.subscription.ui.InjectedActivity;
import app.subscription.ui.SubscriptionFragment;
import app.subscription.ui.SubscriptionRoadmapFragment;

import app.ui.binding.SubscriptionBinding;

import util.ViewSizing;

import util.WindowInsetsListeners;

import kotlin.Lazy;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SubscriptionActivity extends InjectedActivity {
    public SubscriptionBinding binding;
    /**
     * Resolved on the first getViewModel call, which in onCreate happens only when a fragment has
     * to be added.
     */
    public final Lazy viewModel;
    public static final int DEFAULT_ITEM_INDEX = 0;

    public SubscriptionActivity() {
        this.viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SubscriptionViewModel.class), new SubscriptionStoreProvider(this), new SubscriptionFactoryProvider(this), this::getDefaultViewModelCreationExtras);
    }

    public final SubscriptionViewModel getViewModel() {
        return (SubscriptionViewModel) this.viewModel.getValue();
    }

    // Pads the fragment container by the system bar insets.
    private static WindowInsetsCompat applyContainerInsets(SubscriptionActivity subscriptionActivity, View view, WindowInsetsCompat insetsCompat, Rect rect) {
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(insetsCompat, "insetsCompat");
        Intrinsics.checkNotNullParameter(rect, "$noName_2");
        Insets insets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "insetsCompat.getInsets(W…Compat.Type.systemBars())");
        SubscriptionBinding subscriptionBinding = subscriptionActivity.binding;
        if (subscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            subscriptionBinding = null;
        }
        // All four sides are padded, bottom included, so fragment content stays clear of both the
        // status and navigation bars.
        subscriptionBinding.fragmentContainerView.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        // Returns what ViewSizing.consumeInsets derives from the insets rather than the insets as
        // received, unlike the statistics screen, which passes them on untouched.
        return ViewSizing.consumeInsets(insetsCompat);
    }

    private final class InsetsListener extends Lambda<WindowInsetsCompat> implements Function3<View, WindowInsetsCompat, Rect, WindowInsetsCompat> {
        InsetsListener() {
            super(3);
        }

        @Override
        public final WindowInsetsCompat invoke(View view, WindowInsetsCompat insetsCompat, Rect rect) {
            return applyContainerInsets(SubscriptionActivity.this, view, insetsCompat, rect);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        SubscriptionBinding inflate = SubscriptionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        // Starts as null and takes the binding only after the null check below, so the container
        // lookup never runs on an unassigned binding.
        SubscriptionBinding subscriptionBinding = null;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        setContentView(inflate.getRoot());
        SubscriptionBinding subscriptionBinding2 = this.binding;
        if (subscriptionBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            subscriptionBinding = subscriptionBinding2;
        }
        FrameLayout frameLayout = subscriptionBinding.fragmentContainerView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.fragmentContainerView");
        WindowInsetsListeners.doOnApplyWindowInsets(frameLayout, new InsetsListener());
        // Skipped when saved state exists, since the fragment manager restores the previous
        // fragment then; the tag lookup also stops a second copy being added when one tagged
        // subscription_fragment is already present.
        if (bundle == null && getSupportFragmentManager().findFragmentByTag("subscription_fragment") == null) {
            // WITHOUT_ROADMAP selects the plain SubscriptionFragment and every other product value
            // selects SubscriptionRoadmapFragment; replace removes whatever already sits in the
            // container first.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container_view, getViewModel().getProduct() == RoadmapPreference.WITHOUT_ROADMAP ? new SubscriptionFragment() : new SubscriptionRoadmapFragment(), "subscription_fragment").commit();
        }
    }
}
