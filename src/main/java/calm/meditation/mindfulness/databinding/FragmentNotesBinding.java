/*
 * Collects four views of fragment_notes into one typed holder: the list, the loading bar, and an
 * image button and label found by the ids nothing_image_view and nothing_label. inflate produces
 * the view tree and passes it to bind. bind looks each id up in field order and builds the holder
 * only when all four are found; otherwise it throws, naming the first absent id.
 */
package calm.meditation.mindfulness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Binding for fragment_notes: the notes list, its loading bar and the empty state. Same ids as EmptyListBinding.
 */
public final class FragmentNotesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView emptyLabel;

  private FragmentNotesBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearProgressIndicator progressIndicator, @NonNull ImageButton iconButton, @NonNull TextView emptyLabel) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.progressIndicator = progressIndicator;
    this.iconButton = iconButton;
    this.emptyLabel = emptyLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without parent layout parameters and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_notes, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.recyclerView;
      // Lookups reach any depth below rootView but not rootView itself.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      LinearProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.nothing_image_view;
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.nothing_label;
      TextView emptyLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyLabel == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout or this cast throws ClassCastException.
      return new FragmentNotesBinding((CoordinatorLayout) rootView, recyclerView, progressIndicator, iconButton, emptyLabel);
    }
    // If both nothing ids are absent, id still holds nothing_image_view because the search stops
    // at the first gap, so the message ends in :id/nothing_image_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
