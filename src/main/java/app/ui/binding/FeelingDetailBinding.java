/*
 * Binds a CoordinatorLayout screen by finding a barrier and five text views by id, then exposes
 * the root and four of those labels as public fields. bind checks the ids in a fixed order and
 * stops at the first absent one, reporting its resource name in a NullPointerException. The
 * barrier and the title label must also be present for bind to succeed, even though no field
 * exposes them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

public final class FeelingDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView bodyLabel;

  @NonNull
  public final TextView feelingLabel;

  @NonNull
  public final TextView quoteLabel;

  @NonNull
  public final TextView textLabel;

  /**
   * Every parameter is non-null, matching the views bind has already found; the argument order
   * follows bind's lookup order.
   */
  public FeelingDetailBinding(@NonNull CoordinatorLayout rootView, @NonNull Barrier barrier1,
      @NonNull TextView bodyLabel, @NonNull TextView feelingLabel,
      @NonNull TextView feelingTitleLabel, @NonNull TextView quoteLabel,
      @NonNull TextView textLabel) {
    this.rootView = rootView;
    this.bodyLabel = bodyLabel;
    this.feelingLabel = feelingLabel;
    this.quoteLabel = quoteLabel;
    this.textLabel = textLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier1;
      // The barrier is looked up first, so a layout missing both the barrier and a label reports
      // the barrier's id.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.body_label;
      TextView bodyLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyLabel == null) {
        break missingId;
      }

      id = R.id.feeling_label;
      TextView feelingLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelingLabel == null) {
        break missingId;
      }

      id = R.id.feeling_title_label;
      // feeling_title_label is required here as well, so removing it from the layout makes bind
      // throw even though no field exposes it.
      TextView feelingTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (feelingTitleLabel == null) {
        break missingId;
      }

      id = R.id.quote_label;
      TextView quoteLabel = ViewBindings.findChildViewById(rootView, id);
      if (quoteLabel == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      // Reaching this line means all six lookups succeeded; the cast requires the layout root to
      // be a CoordinatorLayout.
      return new FeelingDetailBinding((CoordinatorLayout) rootView, barrier1, bodyLabel,
          feelingLabel, feelingTitleLabel, quoteLabel, textLabel);
    }
    // For example, with body_label absent, barrier1 is found, id now holds R.id.body_label, and
    // the thrown message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
