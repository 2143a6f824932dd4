/*
 * Binds an item_more view tree, exposing its icon and text while also requiring an intersect_view
 * image to be present. inflate builds the tree and passes it to bind, which checks three children
 * in order and throws naming the first one missing before it casts the root to FrameLayout.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_more. getRoot() returns a FrameLayout root.
 */
public final class MoreItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView textView;

  public MoreItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView iconView,
      @NonNull ImageView intersectView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; a true attachToParent adds the view
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.intersect_view;
      // intersect_view has no field, yet bind throws here when it is absent, so removing it from
      // the layout breaks every bind of this item.
      ImageView intersectView = ViewBindings.findChildViewById(rootView, id);
      if (intersectView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // All three children are found before the FrameLayout cast, so a root of another class fails
      // with ClassCastException only on a complete tree.
      return new MoreItemBinding((FrameLayout) rootView, iconView, intersectView, textView);
    }
    // Example: with icon_view present but both intersect_view and text_view absent, the message
    // names intersect_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
