/*
 * Binds an item_mindfulness_head view tree, giving typed access to its title and body text views.
 * inflate builds the tree and passes it to bind, which requires both children and throws naming
 * the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calm.meditation.mindfulness.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_mindfulness_head. Unlike most bindings here, getRoot() returns a LinearLayout root.
 */
public final class MindfulnessHeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final TextView titleView;

  public MindfulnessHeadBinding(@NonNull LinearLayout rootView, @NonNull TextView bodyView,
      @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindfulnessHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; attachment happens just below, so true for
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mindfulness_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindfulnessHeadBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.body_view;
      // body_view is checked before title_view, so with both absent the error names body_view.
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and that cast runs only after both text views are found;
      // a root of another class fails with ClassCastException.
      return new MindfulnessHeadBinding((LinearLayout) rootView, bodyView, titleView);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
