/*
 * Turns an item_main_screen_favorite view tree into a typed holder. inflate creates the tree and
 * always routes it through bind, which looks up five children in a fixed order and leaves the
 * lookup block at the first one that is absent. The constructor receives every child bind found,
 * so bind and the constructor must stay in step whenever the layout gains or loses an id.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of item_main_screen_favorite. getRoot() returns the root. Of the children, only the
 * label, the image and the remove button are kept as fields.
 */
public final class FavoriteItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calmNameLabel;

  @NonNull
  public final ShapeableImageView imageViewLabel;

  @NonNull
  public final MaterialButton removeButton;

  public FavoriteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView calmNameLabel,
      @NonNull ImageButton imageButtonPlay, @NonNull ShapeableImageView imageViewLabel,
      @NonNull MaterialButton removeButton) {
    this.rootView = rootView;
    this.calmNameLabel = calmNameLabel;
    this.imageViewLabel = imageViewLabel;
    this.removeButton = removeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the layout params here; attaching happens below, so
    // passing true for attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_main_screen_favorite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      // bottom_layout must exist even though no field keeps it; if it is absent, bind throws here
      // and never looks at the label or any later id.
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calm_name_label;
      TextView calmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (calmNameLabel == null) {
        break missingId;
      }

      id = R.id.image_button_play;
      // Like bottom_layout, image_button_play is only checked for presence, yet a layout without
      // it makes every bind of this item throw.
      ImageButton imageButtonPlay = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonPlay == null) {
        break missingId;
      }

      id = R.id.image_view_label;
      ShapeableImageView imageViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLabel == null) {
        break missingId;
      }

      id = R.id.remove_button;
      MaterialButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      // All five lookups succeed before the root is cast, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only when every child is present.
      return new FavoriteItemBinding((ConstraintLayout) rootView, bottomLayout, calmNameLabel,
          imageButtonPlay, imageViewLabel, removeButton);
    }
    // Example: a tree lacking both image_button_play and remove_button reports image_button_play,
    // because the checks run top to bottom and break at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
