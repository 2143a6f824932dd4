/*
 * Holds the single ViewPager2 found under a ConstraintLayout root, created from LayoutRes.pager by
 * inflate or attached to an existing view by bind. With only one required child, bind checks it
 * directly and throws a NullPointerException naming the id when it is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.data.mood.IdRes;
import app.data.mood.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ViewPager2 pager;

  public PagerBinding(@NonNull ConstraintLayout root, @NonNull ViewPager2 pager) {
    this.root = root;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind always gets the layout's own
    // root, not parent.
    View root = inflater.inflate(LayoutRes.pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerBinding bind(@NonNull View rootView) {
    int id = IdRes.pager;
    ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
    if (pager == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a ConstraintLayout.
    return new PagerBinding((ConstraintLayout) rootView, pager);
  }
}
