/*
 * Binds an item_music view tree, exposing a lock image, two shaped images, a title and a volume
 * seek bar as typed fields. inflate creates the tree from the layout and routes it through bind,
 * which checks the five children in a fixed order and throws a NullPointerException naming the
 * first missing id. Only when all are found is the root cast to ConstraintLayout and the holder
 * built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_music. getRoot() returns the ConstraintLayout root.
 */
public final class MusicItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageLockedView;

  @NonNull
  public final ShapeableImageView selectorImageView;

  @NonNull
  public final ShapeableImageView shapeImageView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final SeekBar volumeSeekBar;

  /**
   * Parameters follow bind's lookup order, so a new child in the layout needs a matching lookup,
   * parameter and field, kept in that same order.
   */
  public MusicItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageLockedView, @NonNull ShapeableImageView selectorImageView,
      @NonNull ShapeableImageView shapeImageView, @NonNull TextView titleView,
      @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.imageLockedView = imageLockedView;
    this.selectorImageView = selectorImageView;
    this.shapeImageView = shapeImageView;
    this.titleView = titleView;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; the optional addView below does that, so passing
    // true for attachToParent needs a parent.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicItemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.image_locked_view;
      // image_locked_view is checked first, so a tree missing every child reports
      // image_locked_view.
      ImageView imageLockedView = ViewBindings.findChildViewById(rootView, id);
      if (imageLockedView == null) {
        break missingId;
      }

      id = R.id.selector_image_view;
      // selector_image_view and shape_image_view are both ShapeableImageView but are looked up by
      // separate ids, so each must be present on its own.
      ShapeableImageView selectorImageView = ViewBindings.findChildViewById(rootView, id);
      if (selectorImageView == null) {
        break missingId;
      }

      id = R.id.shape_image_view;
      ShapeableImageView shapeImageView = ViewBindings.findChildViewById(rootView, id);
      if (shapeImageView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.volume_seek_bar;
      // A view under volume_seek_bar that is not a SeekBar fails at this assignment with
      // ClassCastException, not with the missing-view message.
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all five lookups succeed.
      return new MusicItemBinding((ConstraintLayout) rootView, imageLockedView, selectorImageView,
          shapeImageView, titleView, volumeSeekBar);
    }
    // The reported name is that of the id held when the block was left, which is the first in
    // check order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
