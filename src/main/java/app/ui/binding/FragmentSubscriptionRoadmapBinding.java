/*
 * Holds the roadmap subscription screen's close button, price label and purchase button under a
 * ConstraintLayout root. It has the same shape as FragmentSubscriptionBinding, but inflates
 * fragment_subscription_roadmap and looks for price_label in place of price_text. inflate builds
 * the tree and hands its root to bind, which callers may also use directly. bind resolves the
 * three required children in order and stops at the first absent one.
 */
package app.ui.binding;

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

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_subscription_roadmap: the price, the close button and the purchase button.
 */
public final class FragmentSubscriptionRoadmapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView priceLabel;

  @NonNull
  public final MaterialButton purchaseButton;

  private FragmentSubscriptionRoadmapBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView priceLabel, @NonNull MaterialButton purchaseButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceLabel = priceLabel;
    this.purchaseButton = purchaseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubscriptionRoadmapBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes create no layout params, so the code
    // that adds the view must set them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionRoadmapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_subscription_roadmap, parent, false);
    // A true attachToParent demands a non-null parent, since addView runs on it with no null
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionRoadmapBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      // findChildViewById walks the children under rootView, so an id placed on the root itself
      // does not count.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.price_label;
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.purchase_button;
      MaterialButton purchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (purchaseButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A different root type throws
      // ClassCastException here, not the missing-view message.
      return new FragmentSubscriptionRoadmapBinding((ConstraintLayout) rootView, closeButton, priceLabel, purchaseButton);
    }
    // Reachable only by a break. getResourceName expands the id into its package:type/entry name
    // for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
