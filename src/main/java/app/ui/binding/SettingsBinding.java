/*
 * Binds an activity_settings view tree, giving typed access to the back button, the
 * close-after-meditation row and its switch, and the fake toolbar. Either inflate overload builds
 * the tree and passes it to bind, which looks up each required child in a fixed order and throws
 * naming the first one missing. bind also requires a LinearLayout child under fragment_stat_view,
 * and it passes both that child and the root to the constructor, which keeps neither as a field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for activity_settings. getRoot() returns the ConstraintLayout root, which is also passed as
 * the fragmentStatView argument.
 */
public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout closeAfterMeditationView;

  @NonNull
  public final SwitchCompat closeSwitchCompat;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  public SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout closeAfterMeditationView,
      @NonNull SwitchCompat closeSwitchCompat, @NonNull ConstraintLayout fragmentStatView,
      @NonNull ConstraintLayout fakeToolbar, @NonNull LinearLayout fragmentStatView2) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeAfterMeditationView = closeAfterMeditationView;
    this.closeSwitchCompat = closeSwitchCompat;
    this.fakeToolbar = fakeToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach give a root with no parent-derived layout params, attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation does not attach the view; a true attachToParent adds it below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // close_after_meditation_view is looked up separately from close_switch_compat, so the row
      // and its switch must each be present.
      id = R.id.close_after_meditation_view;
      ConstraintLayout closeAfterMeditationView = ViewBindings.findChildViewById(rootView, id);
      if (closeAfterMeditationView == null) {
        break missingId;
      }

      id = R.id.close_switch_compat;
      SwitchCompat closeSwitchCompat = ViewBindings.findChildViewById(rootView, id);
      if (closeSwitchCompat == null) {
        break missingId;
      }

      // This cast sits in the middle of the checks, so a root that is not a ConstraintLayout
      // throws ClassCastException here, before fake_toolbar or fragment_stat_view are checked,
      // even if those are missing.
      ConstraintLayout fragmentStatView = (ConstraintLayout) rootView;

      id = R.id.fake_toolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.fragment_stat_view;
      // The fragment_stat_view id must name a LinearLayout below the root; it is a different view
      // from the root-valued fragmentStatView above.
      LinearLayout fragmentStatView2 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentStatView2 == null) {
        break missingId;
      }

      // The root is cast a second time here; after the cast above has passed, this one cannot
      // fail.
      return new SettingsBinding((ConstraintLayout) rootView, backButton,
          closeAfterMeditationView, closeSwitchCompat, fragmentStatView, fakeToolbar,
          fragmentStatView2);
    }
    // Example: with back_button present but close_after_meditation_view and fake_toolbar absent,
    // the message names close_after_meditation_view, the first missing id in check order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
