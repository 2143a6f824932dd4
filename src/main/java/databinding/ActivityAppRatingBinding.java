/*
 * Holds the views of the rating layout, each looked up once by id, so callers reach them as typed
 * fields. Both inflate overloads end in bind, which resolves the nine required children in a fixed
 * order and throws on the first one missing, so a binding never exists half-filled. getRoot
 * returns the FrameLayout root that bind cast from the given view.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_app_rating: the rating panel with five stars and its buttons.
 */
public final class ActivityAppRatingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout ratingPanel;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final MaterialButton rateButton;

  @NonNull
  public final MaterialButton cancelButton;

  /**
   * Private: only bind creates instances, and only after every lookup succeeded, so each field is
   * non-null.
   */
  private ActivityAppRatingBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout ratingPanel, @NonNull ImageButton closeButton, @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5, @NonNull MaterialButton rateButton, @NonNull MaterialButton cancelButton) {
    this.rootView = rootView;
    this.ratingPanel = ratingPanel;
    this.closeButton = closeButton;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.rateButton = rateButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to be resolved against, so
    // they are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppRatingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_app_rating, parent, false);
    // attachToParent set to true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppRatingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still names the view that was not found.
      id = R.id.rating_panel;
      // findChildViewById searches the root's descendants, not the root itself.
      LinearLayout ratingPanel = ViewBindings.findChildViewById(rootView, id);
      if (ratingPanel == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.rate_button;
      MaterialButton rateButton = ViewBindings.findChildViewById(rootView, id);
      if (rateButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another class fails here with
      // ClassCastException.
      return new ActivityAppRatingBinding((FrameLayout) rootView, ratingPanel, closeButton, star1, star2, star3, star4, star5, rateButton, cancelButton);
    }
    // getResourceName gives the full name, e.g. calm.meditation.mindfulness:id/star3 when the
    // third star is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a binding with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
