/*
 * Binds a ConstraintLayout screen made of two text views, a circular progress indicator and a
 * RecyclerView, all found by id under an already inflated root. bind checks meditations_view,
 * progress_indicator, recyclerView and title_view in that order and throws on the first that is
 * absent. On success the binding exposes the root, the indicator and the list as public fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class MeditationsListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Parameter order follows bind's lookup order, so the two text views come first and last.
   */
  public MeditationsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView meditationsView, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationsListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.meditations_view;
      TextView meditationsView = ViewBindings.findChildViewById(rootView, id);
      if (meditationsView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      // findChildViewById casts its result to the variable's type, so a view under this id that is
      // not a CircularProgressIndicator fails here with a ClassCastException.
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // All four lookups have succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new MeditationsListBinding((ConstraintLayout) rootView, meditationsView,
          progressIndicator, recyclerView, titleView);
    }
    // For example, if only title_view is missing, the first three checks pass and the message
    // names title_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
