/*
 * Binds the note-quote screen: a toolbar and a frame layout inside a CoordinatorLayout root. The
 * inflate overloads and bind follow one path, inflate then bind, and bind throws a
 * NullPointerException naming the first of its three IDs it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import calm.meditation.mindfulness.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNoteQuoteBinding implements ViewBinding {

  public final CoordinatorLayout rootView;

  public final FrameLayout frameLayout;

  public final MaterialToolbar toolbar;

  /**
   * Takes the app bar but keeps only the frame layout and toolbar; bind still requires
   * app_bar_layout to be present.
   */
  public ActivityNoteQuoteBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout,
      FrameLayout frameLayout, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.toolbar = toolbar;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityNoteQuoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityNoteQuoteBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_quote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityNoteQuoteBinding bind(View rootView) {
    int id;
    // Order is app_bar_layout, frame_layout, toolbar; a layout lacking the app bar fails on that
    // ID even though no field holds it.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout != null) {
        id = R.id.frame_layout;
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
          id = R.id.toolbar;
          MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
          if (toolbar != null) {
            // The root must be a CoordinatorLayout or this cast throws.
            return new ActivityNoteQuoteBinding((CoordinatorLayout) rootView, appBarLayout, frameLayout, toolbar);
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
