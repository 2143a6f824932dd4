/*
 * Binds an activity_stat view tree, exposing its back button and fake toolbar as typed fields.
 * Either inflate overload builds the tree and passes it to bind, which checks the children in
 * order and throws naming the first missing one. bind also hands the root itself to the
 * constructor as fragmentStatView, and that argument is not kept in a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_stat. getRoot() returns the ConstraintLayout root, which also fills the
 * fragmentStatView argument.
 */
public final class StatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  public StatBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout fragmentStatView, @NonNull ConstraintLayout fakeToolbar) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.fakeToolbar = fakeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach mean the root gets no layout params from a parent and is
    // attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the view and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_button;
      // back_button is the first lookup, so a tree missing both children reports back_button.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The root is cast before fake_toolbar is checked, so a root of another class throws
      // ClassCastException even when fake_toolbar is missing.
      ConstraintLayout fragmentStatView = (ConstraintLayout) rootView;

      id = R.id.fake_toolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      // The root is cast a second time here; once the cast above has passed, this one cannot fail.
      return new StatBinding((ConstraintLayout) rootView, backButton, fragmentStatView,
          fakeToolbar);
    }
    // id still names the child that was not found, because the break happens right after its
    // failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
