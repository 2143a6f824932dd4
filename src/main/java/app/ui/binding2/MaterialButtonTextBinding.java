/*
 * Wraps an already-inflated layout containing a MaterialButton and three text views; it has no
 * inflate method. bind resolves each child by id in a fixed order and throws NullPointerException
 * naming the first id it cannot find.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import v4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MaterialButtonTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton button;

  /**
   * Filled from ViewIds.title; caption comes from ViewIds.label and label from ViewIds.text, so
   * field names and ids differ.
   */
  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView label;

  public MaterialButtonTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton button, @NonNull TextView subtitle, @NonNull TextView caption,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.subtitle = subtitle;
    this.caption = caption;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialButtonTextBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup jumps past the return with id unchanged. If the button and title exist but
    // ViewIds.label is missing, the message names ViewIds.label.
    missingId: {
      id = ViewIds.button;
      MaterialButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.label;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = ViewIds.text;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The root is cast unchecked, so a non-ConstraintLayout root throws ClassCastException.
      return new MaterialButtonTextBinding((ConstraintLayout) rootView, button, subtitle, caption,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
