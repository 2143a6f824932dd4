/*
 * Gives typed access to the list and loading bar of fragment_main_mindfulness. Code obtains it
 * through inflate, which hands the new root to bind, or calls bind on a root it already has. Both
 * views must exist. The holder keeps the same references for its lifetime, so its fields are never
 * null.
 */
package calm.meditation.mindfulness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for fragment_main_mindfulness: the course list and its loading bar. Same ids as ProgressListBinding.
 */
public final class FragmentMainMindfulnessBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  private FragmentMainMindfulnessBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMindfulnessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent supplies layout parameters and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMindfulnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_main_mindfulness, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMindfulnessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id so that the exit path reports the right one.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a CoordinatorLayout.
      return new FragmentMainMindfulnessBinding((CoordinatorLayout) rootView, recyclerView, progressIndicator);
    }
    // Example: a layout with the list but no progress_indicator gets here with id set to
    // progress_indicator, and the message ends in :id/progress_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
