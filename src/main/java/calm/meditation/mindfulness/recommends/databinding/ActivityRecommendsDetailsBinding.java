/*
 * Gives the recommendation details screen typed access to its collapsing header, toolbar and text
 * views from the activity_recommends_details layout. bind walks nine child ids in a fixed order,
 * from the app bar down to the description, and stops at the first one it cannot find; it builds
 * the binding only when all nine are present. The root CoordinatorLayout is stored twice: as
 * rootView for getRoot and as coordinatorView for callers that want it by name.
 */
package calm.meditation.mindfulness.recommends.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Binding for activity_recommends_details: the collapsing image header and the recommendation text.
 */
public final class ActivityRecommendsDetailsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The same object as rootView; it is not looked up by id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView description;

  /**
   * Takes the root twice because coordinatorView is the root itself; bind passes the same cast for
   * both parameters.
   */
  private ActivityRecommendsDetailsBinding(@NonNull CoordinatorLayout rootView, @NonNull CoordinatorLayout coordinatorView, @NonNull AppBarLayout appBar, @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull ImageView image, @NonNull MaterialToolbar toolbar, @NonNull TextView toolbarTitle, @NonNull NestedScrollView scrollView, @NonNull TextView title, @NonNull TextView subtitle, @NonNull TextView description) {
    this.rootView = rootView;
    this.coordinatorView = coordinatorView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.image = image;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.scrollView = scrollView;
    this.title = title;
    this.subtitle = subtitle;
    this.description = description;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater sets no layout params from a container on the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendsDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_recommends_details, parent, false);
    // When attachToParent is true, parent must not be null; addView then places the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendsDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks run in a fixed order; if, say, both toolbar and description are absent, toolbar is
      // reported, because it is checked fourth and description ninth.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // scroll_view is required like the header views, so a layout without it fails here even when
      // all the text views exist.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Both casts of rootView throw ClassCastException if the layout root is not a
      // CoordinatorLayout; the root needs no lookup, since findChildViewById never matches the
      // root itself.
      return new ActivityRecommendsDetailsBinding((CoordinatorLayout) rootView, (CoordinatorLayout) rootView, appBar, collapsingToolbar, image, toolbar, toolbarTitle, scrollView, title, subtitle, description);
    }
    // Reached only through a break, so id holds the one that failed; the NullPointerException
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
