/*
 * Binds an item_meditation_add view tree to typed fields for its add button, name label and image.
 * inflate creates the tree from the layout and passes it to bind, which checks the three children
 * in order and, on the first one not found, throws a NullPointerException naming that id;
 * otherwise it builds the holder around the root.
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

import calm.meditation.mindfulness.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_meditation_add. getRoot() returns the ConstraintLayout root.
 */
public final class MeditationAddItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final TextView calmNameLabel;

  @NonNull
  public final ShapeableImageView imageView;

  public MeditationAddItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton addButton, @NonNull TextView calmNameLabel,
      @NonNull ShapeableImageView imageView) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.calmNameLabel = calmNameLabel;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater does not add the view itself; adding happens below
    // only when asked, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_meditation_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeditationAddItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.add_button;
      // findChildViewById searches the root's descendants for the id, so each required view must
      // sit below the root rather than be the root itself.
      ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.calm_name_label;
      TextView calmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (calmNameLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast comes after all three children are found, so a root of another class only fails
      // here, with ClassCastException.
      return new MeditationAddItemBinding((ConstraintLayout) rootView, addButton, calmNameLabel,
          imageView);
    }
    // Example: if both calm_name_label and image_view are missing, id still holds calm_name_label
    // when the block is left, and that is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
