/*
 * Exposes the title, content frame, list and loading circle of fragment_main_meditation as typed
 * final fields. Callers go through inflate, which delegates to bind, or call bind on an existing
 * root. bind finds the four views in the order title, frame, list, circle and throws naming the
 * first missing one, so every field of a returned holder is set.
 */
package calm.meditation.mindfulness.meditation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for fragment_main_meditation: the title, the list in its content frame and the loading circle.
 */
public final class FragmentMainMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final FrameLayout contentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private FragmentMainMeditationBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView, @NonNull FrameLayout contentView, @NonNull RecyclerView recyclerView, @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentView = contentView;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root returns detached, without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_main_meditation, parent, false);
    // A true attachToParent needs a non-null parent here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Each view is looked up from rootView over the whole tree, so finding the list does not
      // depend on it sitting inside this frame.
      id = R.id.content_view;
      FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      CircularProgressIndicator loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentMainMeditationBinding((ConstraintLayout) rootView, titleView, contentView, recyclerView, loadingView);
    }
    // Example: if only loading_view is missing, the first three checks pass and the message ends
    // in :id/loading_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
