/*
 * Binds a ConstraintLayout screen with an enable button, a reminder label and image, a subtitle, a
 * TimePicker and a nested transition layout. bind finds six ids in order and throws a
 * NullPointerException with the first missing id's resource name. On success the binding exposes
 * the root and five of the views, so callers reach the time picker and the enable button through
 * its fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

public final class ReminderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton enableButton;

  @NonNull
  public final TextView reminderLabel;

  @NonNull
  public final ImageView reminderImageView;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final ConstraintLayout transitionLayout;

  /**
   * Parameters follow bind's lookup order; subtitleView sits between the image view and the time
   * picker and must be present even though no field exposes it.
   */
  public ReminderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton enableButton, @NonNull TextView reminderLabel,
      @NonNull ImageView reminderImageView, @NonNull TextView subtitleView,
      @NonNull TimePicker timePicker, @NonNull ConstraintLayout transitionLayout) {
    this.rootView = rootView;
    this.enableButton = enableButton;
    this.reminderLabel = reminderLabel;
    this.reminderImageView = reminderImageView;
    this.timePicker = timePicker;
    this.transitionLayout = transitionLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_enable;
      // The result is cast to AppCompatButton, so a view of another type under button_enable fails
      // with a ClassCastException here.
      AppCompatButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.label_reminder_view;
      TextView reminderLabel = ViewBindings.findChildViewById(rootView, id);
      if (reminderLabel == null) {
        break missingId;
      }

      id = R.id.reminder_image_view;
      ImageView reminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (reminderImageView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.time_picker;
      // time_picker must be a TimePicker; it is exposed as a field so callers can read the chosen
      // time from it.
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.transition_layout;
      // transition_layout is found among the root's descendants, so it is a different view from
      // rootView even though both are ConstraintLayouts.
      ConstraintLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      // All six lookups have succeeded; the cast requires the root element to be a
      // ConstraintLayout.
      return new ReminderBinding((ConstraintLayout) rootView, enableButton, reminderLabel,
          reminderImageView, subtitleView, timePicker, transitionLayout);
    }
    // For example, with subtitle_view missing, the first three checks pass and the message names
    // subtitle_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
