/*
 * Inflates or binds a FrameLayout-rooted layout that holds a done button and a RecyclerView.
 * inflate builds the tree from fragment_meditation_duration and then hands it to bind. bind finds
 * both children by id and fails fast with the first missing id's resource name. Calling inflate
 * therefore gives the same result as inflating by hand and calling bind on the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;

public final class MeditationDurationBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView recyclerView;

  public MeditationDurationBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root, which bind needs; parent is
    // still used to build layout params for that root.
    View root = inflater.inflate(R.layout.fragment_meditation_duration, parent, false);
    // A null parent with attachToParent set throws a NullPointerException from addView; with
    // false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeditationDurationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.done_button;
      // done_button is checked before recyclerView, so it is the one reported when both are
      // missing.
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout.
      return new MeditationDurationBinding((FrameLayout) rootView, doneButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
