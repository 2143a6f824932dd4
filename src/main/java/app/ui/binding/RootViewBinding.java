/*
 * Wraps an already inflated ConstraintLayout as a view binding with no child lookups, so bind only
 * checks for null and casts.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class RootViewBinding implements ViewBinding {
  @NonNull public final ConstraintLayout rootView;

  public RootViewBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RootViewBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView; a non-null
    // root of another type fails at the cast instead.
    Objects.requireNonNull(rootView, "rootView");

    return new RootViewBinding((ConstraintLayout) rootView);
  }
}
