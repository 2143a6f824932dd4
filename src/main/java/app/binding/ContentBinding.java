/*
 * Wraps a ConstraintLayout that already holds its children, looking each one up by id and exposing
 * the button and recycler view as fields. bind is the only way in, since no inflate method exists
 * here: it checks four ids in a set order and either builds the object or throws, naming the first
 * id not found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.mood.IdRes;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final RecyclerView recyclerView;

  public ContentBinding(@NonNull ConstraintLayout root, @NonNull TextView heading,
      @NonNull MaterialButton button, @NonNull RecyclerView recyclerView,
      @NonNull TextView footer) {
    this.root = root;
    this.button = button;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    // The lookup order decides the message: if heading and footer are both absent, only heading is
    // reported.
    missingId: {
      id = IdRes.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = IdRes.submit;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = IdRes.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new ContentBinding((ConstraintLayout) rootView, heading, button, recyclerView, footer);
    }
    // getResourceName maps the int id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
