/*
 * Binds the breathing screen's layout: inflate builds the view tree without attaching it,
 * optionally adds it to the parent, and passes the root to bind. bind resolves twelve required
 * children in declaration order: three top buttons, the custom BreathView, two plain views for
 * ring and circle, three texts, the tabs, the start button and the intro Group. It throws on the
 * first missing one, so every public field is non-null, and the root must be a ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.breath.BreathView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for breath_layout: the breathing screen, its circle animation, intro controls and timer.
 */
public final class BreathLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton musicButton;

  @NonNull
  public final ImageButton soundButton;

  @NonNull
  public final BreathView breathProgressView;

  /**
   * Typed only as View, so callers get no subclass methods through this field.
   */
  @NonNull
  public final View ringView;

  @NonNull
  public final View circleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final MaterialButton getStartedButton;

  /**
   * A ConstraintLayout Group is itself a view found by id like the others; setting its visibility
   * applies to the views it references.
   */
  @NonNull
  public final Group introGroup;

  /**
   * Private; bind is the one path that creates an instance.
   */
  private BreathLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton, @NonNull ImageButton musicButton, @NonNull ImageButton soundButton, @NonNull BreathView breathProgressView, @NonNull View ringView, @NonNull View circleView, @NonNull TextView titleView, @NonNull TextView subtitleView, @NonNull TextView timeView, @NonNull TabLayout tabLayout, @NonNull MaterialButton getStartedButton, @NonNull Group introGroup) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.musicButton = musicButton;
    this.soundButton = soundButton;
    this.breathProgressView = breathProgressView;
    this.ringView = ringView;
    this.circleView = circleView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.timeView = timeView;
    this.tabLayout = tabLayout;
    this.getStartedButton = getStartedButton;
    this.introGroup = introGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BreathLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BreathLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.breath_layout, parent, false);
    // Attaching needs a parent: with a null parent and true, this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BreathLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id first, so the error message names the lookup that failed; e.g. with no
      // sound_button the message names id/sound_button even if later views are also missing.
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.music_button;
      ImageButton musicButton = ViewBindings.findChildViewById(rootView, id);
      if (musicButton == null) {
        break missingId;
      }

      id = R.id.sound_button;
      ImageButton soundButton = ViewBindings.findChildViewById(rootView, id);
      if (soundButton == null) {
        break missingId;
      }

      id = R.id.breath_progress_view;
      // findChildViewById returns the type the variable asks for, so a view of another class under
      // this id fails with ClassCastException here.
      BreathView breathProgressView = ViewBindings.findChildViewById(rootView, id);
      if (breathProgressView == null) {
        break missingId;
      }

      id = R.id.ring_view;
      View ringView = ViewBindings.findChildViewById(rootView, id);
      if (ringView == null) {
        break missingId;
      }

      id = R.id.circle_view;
      View circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      MaterialButton getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

      id = R.id.intro_group;
      // The Group is looked up last, so a layout with every other view but no intro_group still
      // fails.
      Group introGroup = ViewBindings.findChildViewById(rootView, id);
      if (introGroup == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which matches the lookup order above.
      return new BreathLayoutBinding((ConstraintLayout) rootView, closeButton, musicButton, soundButton, breathProgressView, ringView, circleView, titleView, subtitleView, timeView, tabLayout, getStartedButton, introGroup);
    }
    // getResourceName turns the int id into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, not a null return, signals a layout that does not match this
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
