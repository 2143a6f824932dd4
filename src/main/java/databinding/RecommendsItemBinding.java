/*
 * Keeps the counter, title and subtitle text views of one recommendation row so they can be filled
 * without repeated lookups. inflate creates the row and delegates to bind, which finds the three
 * text views in order and returns a binding only when all are present. Any missing view ends in a
 * NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for recommends_item: a numbered recommendation row.
 */
public final class RecommendsItemBinding implements ViewBinding {
  /**
   * The row's ConstraintLayout root, handed out by getRoot for adding to a parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counter;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  private RecommendsItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView counter, @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.counter = counter;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, the parent must be non-null; with false, the row stays detached.
   */
  @NonNull
  public static RecommendsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.recommends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Counter is checked first, so a row missing both counter and title reports counter.
      id = R.id.counter;
      TextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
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

      // The cast requires the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException here.
      return new RecommendsItemBinding((ConstraintLayout) rootView, counter, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
