/*
 * Binds an item_mindfulness_main view tree, exposing its title, body text and right-hand image
 * while requiring a rounded background container to be present as well. inflate builds the tree
 * from the layout and hands it to bind, which checks four children in order and throws naming the
 * first id it cannot find. The root itself is a FrameLayout, unlike the ConstraintLayout roots of
 * several other item bindings.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.base.views.FrameLayoutRounded;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_mindfulness_main. getRoot() returns a FrameLayout root.
 */
public final class MindfulnessMainBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final ImageView rightImageView;

  @NonNull
  public final TextView titleView;

  public MindfulnessMainBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayoutRounded backgroundLayout, @NonNull TextView bodyView,
      @NonNull ImageView rightImageView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.bodyView = bodyView;
    this.rightImageView = rightImageView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MindfulnessMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the view is not added during inflation; a true attachToParent
    // adds it below and therefore needs a parent.
    View root = inflater.inflate(R.layout.item_mindfulness_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MindfulnessMainBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.background_layout;
      // background_layout must exist and be a FrameLayoutRounded even though no field keeps it; a
      // view of another class under that id fails with ClassCastException at this assignment.
      FrameLayoutRounded backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // Order matters for reporting: with both background_layout and body_view missing, the error
      // names background_layout.
      id = R.id.body_view;
      TextView bodyView = ViewBindings.findChildViewById(rootView, id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      ImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after all four children are found, so a wrong root
      // class shows up only when the children are all present.
      return new MindfulnessMainBinding((FrameLayout) rootView, backgroundLayout, bodyView,
          rightImageView, titleView);
    }
    // id holds the last id assigned before the break, which is the first one in check order that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
