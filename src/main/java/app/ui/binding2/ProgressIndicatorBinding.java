/*
 * Wraps an already-inflated layout with a button, a circular progress indicator and three text
 * views. bind checks five ids in order, stops at the first missing one and throws
 * NullPointerException with that id's resource name. Otherwise it builds the binding around the
 * root cast to ConstraintLayout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import v4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressIndicatorBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView subtitle;

  /**
   * Filled from ViewIds.label, not an id named after the field.
   */
  @NonNull
  public final TextView caption;

  public ProgressIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView title,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView subtitle,
      @NonNull TextView caption) {
    this.rootView = rootView;
    this.button = button;
    this.title = title;
    this.progressIndicator = progressIndicator;
    this.subtitle = subtitle;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run button, title, progressIndicator, subtitle, label. If the first three succeed
    // but ViewIds.subtitle is absent, id equals ViewIds.subtitle when the break lands, and the
    // message names it.
    missingId: {
      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.progressIndicator;
      // The found view must be a CircularProgressIndicator, or the assignment fails with
      // ClassCastException.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout raises ClassCastException here.
      return new ProgressIndicatorBinding((ConstraintLayout) rootView, button, title,
          progressIndicator, subtitle, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
