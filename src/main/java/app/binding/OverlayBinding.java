/*
 * Wraps a FrameLayout overlay whose inner ConstraintLayout and text view are both kept as fields.
 * inflate builds it from LayoutRes.overlay and calls bind. bind needs layout and then text to be
 * present, and otherwise throws a NullPointerException with the missing id's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.mood.IdRes;
import app.data.mood.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OverlayBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView text;

  public OverlayBinding(@NonNull FrameLayout root, @NonNull ConstraintLayout layout,
      @NonNull TextView text) {
    this.root = root;
    this.layout = layout;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static OverlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets the view take parent-based layout params
    // while root remains the inflated FrameLayout.
    View root = inflater.inflate(LayoutRes.overlay, parent, false);
    // attachToParent true with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OverlayBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    missingId: {
      id = IdRes.layout;
      ConstraintLayout layout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = IdRes.text;
      TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Both children were found; rootView itself must be a FrameLayout for the cast.
      return new OverlayBinding((FrameLayout) rootView, layout, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
