/*
 * Holds the four views of one feelings group row: the header, its title and chevron, and the
 * LinearLayout that takes the group's sub items. inflate builds the row and passes it to bind.
 * bind finds the views in that order and throws on the first one that is missing.
 */
package feelings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for feelings_item: a feelings group, its header and the container of its sub items.
 */
public final class FeelingsItemBinding implements ViewBinding {
  /**
   * The LinearLayout root that bind casts rootView to and getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed only as View, so callers get only View methods, such as click listeners, on it.
   */
  @NonNull
  public final View header;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView chevron;

  /**
   * A LinearLayout, so sub item views can be added to it and removed from it directly.
   */
  @NonNull
  public final LinearLayout subItemsContainer;

  private FeelingsItemBinding(@NonNull LinearLayout rootView, @NonNull View header, @NonNull TextView title, @NonNull ImageView chevron, @NonNull LinearLayout subItemsContainer) {
    this.rootView = rootView;
    this.header = header;
    this.title = title;
    this.chevron = chevron;
    this.subItemsContainer = subItemsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeelingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FeelingsItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.feelings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeelingsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      // Checked last, so it is reported only when header, title and chevron were all found.
      id = R.id.sub_items_container;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      return new FeelingsItemBinding((LinearLayout) rootView, header, title, chevron, subItemsContainer);
    }
    // getResourceName yields package:type/entry, which names the exact missing view in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
