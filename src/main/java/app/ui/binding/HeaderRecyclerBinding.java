/*
 * Binds a ConstraintLayout root that holds a header label and a RecyclerView, found by id in that
 * order. bind either returns a binding with both views or throws a NullPointerException naming the
 * first missing id.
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

public final class HeaderRecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView recyclerView;

  public HeaderRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerLabel, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.headerLabel = headerLabel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_label;
      // Checked first, so when both views are missing the error names header_label rather than
      // recyclerView.
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups have succeeded by this point; the cast needs the layout's root element to be
      // a ConstraintLayout.
      return new HeaderRecyclerBinding((ConstraintLayout) rootView, headerLabel, recyclerView);
    }
    // id holds whichever lookup failed last before the break, which is the first missing one in
    // check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
