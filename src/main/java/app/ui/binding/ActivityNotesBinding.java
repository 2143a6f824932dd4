/*
 * Binds the notes screen, exposing only its toolbar and CoordinatorLayout root. Callers inflate
 * the layout or pass an existing root to bind, which requires both app_bar_layout and toolbar
 * before constructing the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import calm.meditation.mindfulness.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNotesBinding implements ViewBinding {
  public final CoordinatorLayout rootView;

  public final MaterialToolbar toolbar;

  /**
   * The app bar parameter is accepted but not stored; only the root and toolbar become fields.
   */
  public ActivityNotesBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNotesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNotesBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNotesBinding bind(View rootView) {
    int id;
    // Two lookups: a missing app bar ends the block with id still set to R.id.app_bar_layout, a
    // missing toolbar with id set to R.id.toolbar.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        id = R.id.toolbar;
        MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
        if (toolbar != null) {
          return new ActivityNotesBinding((CoordinatorLayout) rootView, appBarLayout, toolbar);
        }
      }
    }
    // Turns the remaining ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
