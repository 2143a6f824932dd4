/*
 * Binds an item_meditation_subitem view tree, exposing its name label, image, remove button and
 * seek bar as typed fields. inflate builds the tree from the layout and passes it to bind, which
 * checks the four children in a fixed order and throws on the first one missing. Because the
 * constructor takes each child as an argument, any new id in the layout needs a matching lookup in
 * bind and a matching parameter here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_meditation_subitem. getRoot() returns the ConstraintLayout root.
 */
public final class MeditationSubitemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView calmNameLabel;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final AppCompatImageButton removeButton;

  @NonNull
  public final SeekBar seekBar;

  public MeditationSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView calmNameLabel, @NonNull ShapeableImageView imageView,
      @NonNull AppCompatImageButton removeButton, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.calmNameLabel = calmNameLabel;
    this.imageView = imageView;
    this.removeButton = removeButton;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the view is only given layout params from the parent; the addView
    // below attaches it, and a true attachToParent therefore needs a parent.
    View root = inflater.inflate(R.layout.item_meditation_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeditationSubitemBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.calm_name_label;
      // Lookups run in the order calm_name_label, image_view, remove_button, seek_bar, and that
      // order decides which id the error names when several are missing.
      TextView calmNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (calmNameLabel == null) {
        break missingId;
      }

      id = R.id.image_view;
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.remove_button;
      // findChildViewById is generic, so a view found under remove_button that is not an
      // AppCompatImageButton fails here with ClassCastException rather than the missing-view
      // message.
      AppCompatImageButton removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails only once all
      // four children have been found.
      return new MeditationSubitemBinding((ConstraintLayout) rootView, calmNameLabel, imageView,
          removeButton, seekBar);
    }
    // Only the first id that was not found is reported; any later missing ids stay unreported
    // until that one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
