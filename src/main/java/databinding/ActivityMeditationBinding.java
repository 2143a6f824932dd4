/*
 * Binds the meditation player screen: inflate builds the layout unattached, adds it to the parent
 * only on request, and passes it to bind. bind resolves the five required children in order:
 * toolbar container, close button, title, narrator and the ExoPlayer StyledPlayerView. It stops at
 * the first missing one and reports its resource name, and the root must be a ConstraintLayout for
 * the final cast.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Binding for activity_meditation: the toolbar, the title and narrator, and the player view.
 */
public final class ActivityMeditationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fakeToolbar;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView narrator;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Reached only from bind, after all five lookups returned a view.
   */
  private ActivityMeditationBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout fakeToolbar, @NonNull ImageButton closeButton, @NonNull TextView title, @NonNull TextView narrator, @NonNull StyledPlayerView playerView) {
    this.rootView = rootView;
    this.fakeToolbar = fakeToolbar;
    this.closeButton = closeButton;
    this.title = title;
    this.narrator = narrator;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created but added to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_meditation, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeditationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in declaration order, so with both toolbar and title absent the error names
      // fake_toolbar.
      id = R.id.fake_toolbar;
      ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (fakeToolbar == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.narrator;
      TextView narrator = ViewBindings.findChildViewById(rootView, id);
      if (narrator == null) {
        break missingId;
      }

      id = R.id.player_view;
      // The player view is found like any other child; nothing in this binding attaches a player
      // to it.
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout.
      return new ActivityMeditationBinding((ConstraintLayout) rootView, fakeToolbar, closeButton, title, narrator, playerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Message example: Missing required view with ID: calm.meditation.mindfulness:id/narrator.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
