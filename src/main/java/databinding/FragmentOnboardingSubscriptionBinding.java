/*
 * Holds the close button and price label of the onboarding subscription layout, found once so
 * callers keep the references. Both inflate paths end in bind, which looks up the two children,
 * close button first, and builds the binding only when both exist. A missing view aborts with an
 * exception naming its id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for fragment_onboarding_subscription: the close button and the price. Ids as in RecommendationsBinding.
 */
public final class FragmentOnboardingSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView priceLabel;

  /**
   * Private, reached only from bind after both lookups succeed.
   */
  private FragmentOnboardingSubscriptionBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView priceLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentOnboardingSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked before the price label, so when both are absent the exception names close_button.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      // A root of any other class fails this cast with a ClassCastException instead of the
      // missing-view exception.
      return new FragmentOnboardingSubscriptionBinding((ConstraintLayout) rootView, closeButton, priceLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
