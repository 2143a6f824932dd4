/*
 * Gives typed access to the five children of the meditation card layout: the card, its image,
 * title, premium badge and a view typed only as View. inflate builds the tree and passes it to
 * bind, which can also wrap a root inflated elsewhere. bind checks the children in declaration
 * order and throws on the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for meditation_item: a meditation card of the Meditation tab.
 */
public final class MeditationItemBinding implements ViewBinding {
  /**
   * The FrameLayout around the card; getRoot returns this same object on every call.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView container;

  @NonNull
  public final ShapeableImageView image;

  @NonNull
  public final TextView title;

  /**
   * Typed as plain View, so only View methods such as visibility are reachable through it.
   */
  @NonNull
  public final View hiddenView;

  @NonNull
  public final ImageView premiumBadge;

  /**
   * Private; every instance comes from bind with all five references non-null.
   */
  private MeditationItemBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView container, @NonNull ShapeableImageView image, @NonNull TextView title, @NonNull View hiddenView, @NonNull ImageView premiumBadge) {
    this.rootView = rootView;
    this.container = container;
    this.image = image;
    this.title = title;
    this.hiddenView = hiddenView;
    this.premiumBadge = premiumBadge;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeditationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent as true requires a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MeditationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.meditation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a FrameLayout inflated from meditation_item; children are searched below it,
   * so the root's own id is never matched.
   */
  @NonNull
  public static MeditationItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      MaterialCardView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image;
      ShapeableImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // When both hidden_view and premium_badge are absent, this lookup fails first and its id is
      // reported.
      id = R.id.hidden_view;
      View hiddenView = ViewBindings.findChildViewById(rootView, id);
      if (hiddenView == null) {
        break missingId;
      }

      id = R.id.premium_badge;
      ImageView premiumBadge = ViewBindings.findChildViewById(rootView, id);
      if (premiumBadge == null) {
        break missingId;
      }

      return new MeditationItemBinding((FrameLayout) rootView, container, image, title, hiddenView, premiumBadge);
    }
    // The full resource name, package:type/entry, shows which id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
