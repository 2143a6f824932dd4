/*
 * Binds a ConstraintLayout root that contains a meditations text view and a RecyclerView under the
 * recycler_view id. bind requires both views and returns a binding that exposes the root and the
 * list. Otherwise it throws a NullPointerException carrying the missing id's resource name.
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

public final class MeditationsRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public MeditationsRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView meditationsView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationsRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.meditations_view;
      TextView meditationsView = ViewBindings.findChildViewById(rootView, id);
      if (meditationsView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This layout uses recycler_view, a different resource id from the recyclerView id used by
      // other bindings here, so the layout must declare this exact id.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the root element to be a ConstraintLayout.
      return new MeditationsRecyclerBinding((ConstraintLayout) rootView, meditationsView,
          recyclerView);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
