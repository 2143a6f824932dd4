/*
 * Holds the views of one breath-music picker row, looked up once so an adapter can reach the
 * image, name label and remove button without searching again. The inflate overloads build the row
 * from picker_item and pass its root to bind. A caller can also use bind on a view it inflated
 * itself. bind checks the three required children in a fixed order and stops at the first absent
 * one.
 */
package app.quabenix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for picker_item: a row of the breath music picker.
 */
public final class PickerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ImageButton removeButton;

  private PickerItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull TextView nameLabel, @NonNull ImageButton removeButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.nameLabel = nameLabel;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no layout params, so whoever adds
    // the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.picker_item, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image_view;
      // findChildViewById looks only below rootView, so an id carried by the root itself does not
      // match.
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.name_label;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.remove_button;
      ImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type fails here
      // with ClassCastException instead of the missing-view message.
      return new PickerItemBinding((ConstraintLayout) rootView, imageView, nameLabel, removeButton);
    }
    // Reached only through a break. getResourceName gives the full package:type/entry name of the
    // missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
