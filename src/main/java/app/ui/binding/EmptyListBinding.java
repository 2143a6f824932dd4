/*
 * Binds an already inflated layout whose root is a CoordinatorLayout by finding four required
 * child views by id and keeping them in final fields. bind checks the ids in a fixed order. It
 * either returns a binding that holds every found view or throws a NullPointerException naming the
 * first id it could not find. getRoot returns the same root that was bound, so the binding and its
 * views always belong to one view tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class EmptyListBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView emptyLabel;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores the views exactly as given; bind is the path that checks each one exists in the tree
   * before this runs.
   */
  public EmptyListBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton iconButton,
      @NonNull TextView emptyLabel, @NonNull LinearProgressIndicator progressIndicator,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.iconButton = iconButton;
    this.emptyLabel = emptyLabel;
    this.progressIndicator = progressIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.nothing_image_view;
      // findChildViewById searches the root's descendants and returns null when none carries the
      // id, which jumps past the constructor call with id still naming this view.
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.nothing_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a CoordinatorLayout; any other root type
      // fails here with a ClassCastException rather than the missing-view error.
      return new EmptyListBinding((CoordinatorLayout) rootView, iconButton, emptyLabel,
          progressIndicator, recyclerView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
