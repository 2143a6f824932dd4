/*
 * Creates the view binding for the fragment_music layout. inflate builds the tree and hands it to
 * bind, which finds eleven child views by id under a ConstraintLayout root. The screen holds two
 * StyledPlayerControlView instances, one under playerView and one under small_player_view, along
 * with buttons, a label, a list and two nested layouts. bind walks the ids in a fixed order and
 * throws on the first absent one, so a layout edit that drops or renames any of them fails when
 * the binding is created rather than later.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.material.imageview.ShapeableImageView;

public final class MusicPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton playlistEditButton;

  @NonNull
  public final ImageButton scheduleButton;

  @NonNull
  public final ImageButton expandButton;

  @NonNull
  public final StyledPlayerControlView playerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView smallNameLabel;

  @NonNull
  public final StyledPlayerControlView smallPlayerView;

  @NonNull
  public final ConstraintLayout smallPreviewLayout;

  /**
   * Parameters follow bind's lookup order; the ShapeableImageView sits between expandButton and
   * playerView and is required even though no field exposes it.
   */
  public MusicPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageButton favoriteButton,
      @NonNull ImageButton playlistEditButton, @NonNull ImageButton scheduleButton,
      @NonNull ImageButton expandButton, @NonNull ShapeableImageView imageView,
      @NonNull StyledPlayerControlView playerView, @NonNull RecyclerView recyclerView,
      @NonNull TextView smallNameLabel, @NonNull StyledPlayerControlView smallPlayerView,
      @NonNull ConstraintLayout smallPreviewLayout) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.favoriteButton = favoriteButton;
    this.playlistEditButton = playlistEditButton;
    this.scheduleButton = scheduleButton;
    this.expandButton = expandButton;
    this.playerView = playerView;
    this.recyclerView = recyclerView;
    this.smallNameLabel = smallNameLabel;
    this.smallPlayerView = smallPlayerView;
    this.smallPreviewLayout = smallPreviewLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind casts;
    // parent only contributes layout params.
    View root = inflater.inflate(R.layout.fragment_music, parent, false);
    // A null parent with attachToParent set throws a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicPlayerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // bottom_layout is checked first, so it is the id reported when several views are missing at
      // once.
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, not only direct children, so these
      // exo_ buttons may sit at any depth in the tree.
      id = R.id.exo_favorite;
      ImageButton favoriteButton = ViewBindings.findChildViewById(rootView, id);
      if (favoriteButton == null) {
        break missingId;
      }

      id = R.id.exo_playlist_edit;
      ImageButton playlistEditButton = ViewBindings.findChildViewById(rootView, id);
      if (playlistEditButton == null) {
        break missingId;
      }

      id = R.id.exo_schedule;
      ImageButton scheduleButton = ViewBindings.findChildViewById(rootView, id);
      if (scheduleButton == null) {
        break missingId;
      }

      id = R.id.expand_button;
      ImageButton expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.image_view;
      // image_view must exist and be a ShapeableImageView for bind to succeed; a view of another
      // type under this id fails with a ClassCastException.
      ShapeableImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.playerView;
      // Two ids resolve to StyledPlayerControlView, this one and small_player_view below; swapping
      // them in the layout would still bind without error but give each field the other control.
      StyledPlayerControlView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // This layout uses the recycler_view id rather than recyclerView, so the layout must declare
      // that exact spelling.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.small_name_label;
      TextView smallNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallNameLabel == null) {
        break missingId;
      }

      id = R.id.small_player_view;
      StyledPlayerControlView smallPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (smallPlayerView == null) {
        break missingId;
      }

      id = R.id.small_preview_layout;
      ConstraintLayout smallPreviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (smallPreviewLayout == null) {
        break missingId;
      }

      // Eleven lookups have succeeded by this point; the cast requires the root element to be a
      // ConstraintLayout.
      return new MusicPlayerBinding((ConstraintLayout) rootView, bottomLayout, favoriteButton,
          playlistEditButton, scheduleButton, expandButton, imageView, playerView, recyclerView,
          smallNameLabel, smallPlayerView, smallPreviewLayout);
    }
    // For example, with exo_schedule absent, the first three checks pass and the message names
    // exo_schedule.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
