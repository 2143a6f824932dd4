package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.mood.IdRes;

import y1.a_2;
import y1.b_2;

public final class RecyclerBinding implements a_2 {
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
  public ConstraintLayout a() {
    return root;
  }

  /**
   * The header is checked before the recycler view, so a layout missing both reports the header.
   * rootView must be a ConstraintLayout.
   */
  @NonNull
  public static RecyclerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    missingId: {
      // The header must be present even though only the recycler view is exposed.
      id = IdRes.header;
      TextView header = (TextView) b_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = IdRes.recyclerView;
      RecyclerView recyclerView = (RecyclerView) b_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new RecyclerBinding((ConstraintLayout) rootView, header, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
