/*
 * Holds typed references to the header layout's views. inflate builds the layout without attaching
 * it, adds it to the parent only when asked, and passes the root to bind. bind looks up each
 * required child by id in a fixed order and throws NullPointerException naming the first one it
 * cannot find.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import v4.Layouts;
import v4.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton button;

  /**
   * Filled from the child with id ViewIds.container.
   */
  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final FrameLayout frame;

  public HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton button,
      @NonNull ConstraintLayout layout, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.button = button;
    this.fakeToolbar = layout;
    this.frame = frame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached and adding afterwards lets bind receive the layout root. Passing true
    // to inflate would return the parent instead. When attachToParent is true, parent must be
    // non-null, because addView is called on it directly.
    View root = inflater.inflate(Layouts.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to that lookup. For example, if the button is
    // found but the container is missing, the message names ViewIds.container's resource name.
    missingId: {
      id = ViewIds.imageButton;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = ViewIds.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new HeaderBinding((ConstraintLayout) rootView, button, layout, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
