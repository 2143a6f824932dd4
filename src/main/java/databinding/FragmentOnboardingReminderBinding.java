/*
 * Holds direct references to the views of the onboarding reminder layout so callers avoid repeated
 * lookups. Callers either inflate the layout, which ends in bind, or pass an already inflated root
 * to bind. bind looks up the five children in a fixed order and builds the object only when all
 * are found; otherwise it throws before any binding exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

/**
 * Binding for fragment_onboarding_reminder: image, label, and the time picker or enable button. Same ids as ReminderBinding.
 */
public final class FragmentOnboardingReminderBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind requires it to be a ConstraintLayout and casts it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView reminderImageView;

  @NonNull
  public final TextView labelReminderView;

  @NonNull
  public final ConstraintLayout transitionLayout;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final AppCompatButton enableButton;

  /**
   * Private, so bind is the only way to build one, and every field is non-null once built.
   */
  private FragmentOnboardingReminderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView reminderImageView, @NonNull TextView labelReminderView, @NonNull ConstraintLayout transitionLayout, @NonNull TimePicker timePicker, @NonNull AppCompatButton enableButton) {
    this.rootView = rootView;
    this.reminderImageView = reminderImageView;
    this.labelReminderView = labelReminderView;
    this.transitionLayout = transitionLayout;
    this.timePicker = timePicker;
    this.enableButton = enableButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller must add
   * getRoot to a container itself.
   */
  @NonNull
  public static FragmentOnboardingReminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentOnboardingReminderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_onboarding_reminder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be inflated from this layout; the views are searched among its descendants, so
   * the root's own id is never matched.
   */
  @NonNull
  public static FragmentOnboardingReminderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.reminder_image_view;
      ImageView reminderImageView = ViewBindings.findChildViewById(rootView, id);
      if (reminderImageView == null) {
        break missingId;
      }

      id = R.id.label_reminder_view;
      TextView labelReminderView = ViewBindings.findChildViewById(rootView, id);
      if (labelReminderView == null) {
        break missingId;
      }

      id = R.id.transition_layout;
      ConstraintLayout transitionLayout = ViewBindings.findChildViewById(rootView, id);
      if (transitionLayout == null) {
        break missingId;
      }

      // If several views are missing, the message names the first in this order: with the picker
      // and the button both absent, it reports time_picker.
      id = R.id.time_picker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.button_enable;
      AppCompatButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      return new FragmentOnboardingReminderBinding((ConstraintLayout) rootView, reminderImageView, labelReminderView, transitionLayout, timePicker, enableButton);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // :id/time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
