/*
 * Binds a ConstraintLayout screen holding a close button, a price label, a title, a nested scroll
 * view and four numbered recommendation labels, each with a LinearLayout text block. bind finds
 * twelve ids in a fixed order and throws a NullPointerException naming the first one that is
 * absent. On success the binding exposes the root, the close button and the price label. All
 * twelve views are required, so removing any of them from the layout makes bind fail.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

public final class RecommendationsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView priceLabel;

  /**
   * Parameters follow bind's lookup order, which is alphabetical by id rather than first to
   * fourth, so the fourth label and block come before the second.
   */
  public RecommendationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull TextView firstRecommendLabel,
      @NonNull LinearLayout firstTextBlock, @NonNull TextView fourthRecommendLabel,
      @NonNull LinearLayout fourthTextBlock, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView priceLabel, @NonNull TextView secondRecommendLabel,
      @NonNull LinearLayout secondTextBlock, @NonNull TextView thirdRecommendLabel,
      @NonNull LinearLayout thirdTextBlock, @NonNull TextView titleLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.priceLabel = priceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendationsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, as in firstRecommendLabel beside first_text_block;
      // each must match the layout exactly or the lookup returns null.
      id = R.id.firstRecommendLabel;
      TextView firstRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRecommendLabel == null) {
        break missingId;
      }

      id = R.id.first_text_block;
      LinearLayout firstTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstTextBlock == null) {
        break missingId;
      }

      id = R.id.fourthRecommendLabel;
      TextView fourthRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthRecommendLabel == null) {
        break missingId;
      }

      id = R.id.fourth_text_block;
      LinearLayout fourthTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (fourthTextBlock == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      // nested_scroll_view must be a NestedScrollView; any other view type under this id fails
      // with a ClassCastException at this assignment instead of the missing-view error.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.price_label;
      // price_label is one of only two child views kept as a field, along with the close button.
      TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
      if (priceLabel == null) {
        break missingId;
      }

      id = R.id.secondRecommendLabel;
      TextView secondRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRecommendLabel == null) {
        break missingId;
      }

      id = R.id.second_text_block;
      LinearLayout secondTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondTextBlock == null) {
        break missingId;
      }

      id = R.id.thirdRecommendLabel;
      TextView thirdRecommendLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdRecommendLabel == null) {
        break missingId;
      }

      id = R.id.third_text_block;
      LinearLayout thirdTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextBlock == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // All twelve lookups have succeeded by this point; the cast requires the root element to be
      // a ConstraintLayout.
      return new RecommendationsBinding((ConstraintLayout) rootView, closeButton,
          firstRecommendLabel, firstTextBlock, fourthRecommendLabel, fourthTextBlock,
          nestedScrollView, priceLabel, secondRecommendLabel, secondTextBlock, thirdRecommendLabel,
          thirdTextBlock, titleLabel);
    }
    // For example, with price_label absent, the first six lookups pass, id holds R.id.price_label,
    // and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
