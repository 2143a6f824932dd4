/*
 * Binds one mindfulness item: a card, a shaped meditation image, the meditation name, a lock icon
 * and a premium badge, under a FrameLayout root. inflate builds the tree and calls bind; bind
 * requires all five IDs, stores every found view in a final field, and throws a
 * NullPointerException with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import calm.meditation.mindfulness.R;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainMindfulnessBinding implements ViewBinding {
  public final FrameLayout rootView;

  public final MaterialCardView cardView;

  /**
   * Found by lock_image_view; bind fails if the layout drops this view, whatever visibility
   * callers later give it.
   */
  public final ImageView lockImageView;

  public final ShapeableImageView meditationImageView;

  public final TextView meditationNameView;

  public final ImageView premiumBadgeView;

  public ItemMainMindfulnessBinding(FrameLayout rootView, MaterialCardView cardView,
      ImageView lockImageView, ShapeableImageView meditationImageView,
      TextView meditationNameView, ImageView premiumBadgeView) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lockImageView = lockImageView;
    this.meditationImageView = meditationImageView;
    this.meditationNameView = meditationNameView;
    this.premiumBadgeView = premiumBadgeView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so parent only shapes layout parameters; attachToParent true adds
   * the root to parent before bind runs, so a failed bind leaves it attached.
   */
  public static ItemMainMindfulnessBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_mindfulness, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainMindfulnessBinding bind(View rootView) {
    int id;
    // Lookup order: card_view, lock_image_view, meditation_image_view, meditation_name_view,
    // premium_badge_view. If only the badge is missing, the first four succeed and the block ends
    // with id equal to R.id.premium_badge_view.
    missingId: {
      id = R.id.card_view;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView != null) {
        id = R.id.lock_image_view;
        ImageView lockImageView = ViewBindings.findChildViewById(rootView, id);
        if (lockImageView != null) {
          id = R.id.meditation_image_view;
          ShapeableImageView meditationImageView = ViewBindings.findChildViewById(rootView, id);
          if (meditationImageView != null) {
            id = R.id.meditation_name_view;
            TextView meditationNameView = ViewBindings.findChildViewById(rootView, id);
            if (meditationNameView != null) {
              id = R.id.premium_badge_view;
              ImageView premiumBadgeView = ViewBindings.findChildViewById(rootView, id);
              if (premiumBadgeView != null) {
                // Casts the root to FrameLayout; any other root type throws ClassCastException
                // here.
                return new ItemMainMindfulnessBinding((FrameLayout) rootView, cardView, lockImageView, meditationImageView, meditationNameView, premiumBadgeView);
              }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
