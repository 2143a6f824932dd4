/*
 * Binds an already inflated ConstraintLayout containing a header text view and a recycler view,
 * exposing the recycler view as a field. bind has no inflate counterpart here; it looks up header
 * first, then recyclerView, and throws a NullPointerException with the first missing id's resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.mood.IdRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView recyclerView;

  public RecyclerBinding(@NonNull ConstraintLayout root, @NonNull TextView header,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    // header must exist for bind to succeed, so a layout with only the recycler view fails at the
    // first lookup.
    missingId: {
      id = IdRes.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both lookups succeeded; the root is cast to ConstraintLayout, which fails for any other
      // root class.
      return new RecyclerBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
