/*
 * Holds typed references to the views of the activity_feelings layout, looked up once and kept in
 * final fields. Callers either inflate the layout here or pass an already inflated root to bind.
 * Both paths end in bind, which finds each required view by id and builds the holder only when all
 * four are present; otherwise it throws, naming the first missing id.
 */
package calm.meditation.mindfulness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for activity_feelings: the toolbar with its close button, the feelings list and the loading circle.
 */
public final class ActivityFeelingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CircularProgressIndicator loadingView;

  private ActivityFeelingsBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fakeToolbar, @NonNull ImageButton closeButton, @NonNull RecyclerView recyclerView, @NonNull CircularProgressIndicator loadingView) {
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeelingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_feelings, parent, false);
    // attachToParent true needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeelingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fake_toolbar;
      // findChildViewById looks below rootView, so the root's own id is never matched here.
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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

      // The root is cast to the layout's root type, and a view of another type throws
      // ClassCastException.
      return new ActivityFeelingsBinding((ConstraintLayout) rootView, fakeToolbar, closeButton, recyclerView, loadingView);
    }
    // Example: with close_button absent, id holds that id and the message ends in
    // :id/close_button. The checks run in field order, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
