/*
 * Holds direct references to the research dialog's views: an image, a title, a description and two
 * buttons inside a NestedScrollView root. The inflate overloads create the tree from
 * fragment_research and hand its root to bind. A caller can also use bind on a tree it inflated
 * itself. bind looks up five required children in a fixed order and stops at the first one absent,
 * naming it in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_research: the research dialog, a scrolling image, texts and two buttons.
 */
public final class FragmentResearchBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final MaterialButton feedbackButton;

  @NonNull
  public final MaterialButton linkButton;

  private FragmentResearchBinding(@NonNull NestedScrollView rootView, @NonNull ImageView image, @NonNull TextView title, @NonNull TextView description, @NonNull MaterialButton feedbackButton, @NonNull MaterialButton linkButton) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
    this.description = description;
    this.feedbackButton = feedbackButton;
    this.linkButton = linkButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params, so the code that
    // adds the view later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_research, parent, false);
    // Passing true for attachToParent requires a non-null parent, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      // findChildViewById searches the children below rootView, so an id set on the root itself is
      // not found.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.feedback_button;
      MaterialButton feedbackButton = ViewBindings.findChildViewById(rootView, id);
      if (feedbackButton == null) {
        break missingId;
      }

      id = R.id.link_button;
      MaterialButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Another root type ends in
      // ClassCastException, not the missing-view message.
      return new FragmentResearchBinding((NestedScrollView) rootView, image, title, description, feedbackButton, linkButton);
    }
    // Reached only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
