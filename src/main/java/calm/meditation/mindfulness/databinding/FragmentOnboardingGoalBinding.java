/*
 * Keeps the header label and list of fragment_onboarding_goal as typed final fields. inflate
 * builds the layout and feeds its root to bind. bind checks the header first, then the list, and
 * throws a NullPointerException naming the first one missing, so a holder exists only when both
 * views were found.
 */
package calm.meditation.mindfulness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for fragment_onboarding_goal: the goal header and list. Same ids as HeaderRecyclerBinding.
 */
public final class FragmentOnboardingGoalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView headerLabel;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentOnboardingGoalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView headerLabel, @NonNull RecyclerView recyclerView) {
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
  public static FragmentOnboardingGoalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false: the root comes back detached and without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnboardingGoalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding_goal, parent, false);
    // Only valid with a non-null parent, which also supplied the root's layout parameters during
    // inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnboardingGoalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header_label;
      // Searches the descendants of rootView, not rootView itself.
      TextView headerLabel = ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new FragmentOnboardingGoalBinding((ConstraintLayout) rootView, headerLabel, recyclerView);
    }
    // Example: a root holding the list but no header exits at the first check, so the message
    // names header_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
