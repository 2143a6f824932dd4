/*
 * Inflates item_note or binds an existing instance under a FrameLayout root. The required views
 * are two barriers, two text views, two image buttons and a time text view. inflate hands the new
 * tree to bind, which checks the seven ids in a fixed order and throws a NullPointerException
 * naming the first missing one. The binding exposes the root, the emotions and feelings text
 * views, the icon button and the time text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

public final class NoteItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView emotionsTextView;

  @NonNull
  public final TextView feelingsTextView;

  @NonNull
  public final ImageButton iconButton;

  @NonNull
  public final TextView timeTextView;

  /**
   * Parameter order mirrors bind's lookup order, with the two barriers first and the time text
   * view last.
   */
  public NoteItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier barrier1,
      @NonNull Barrier barrier2, @NonNull TextView emotionsTextView,
      @NonNull TextView feelingsTextView, @NonNull ImageButton iconButton,
      @NonNull ImageButton timeIconButton, @NonNull TextView timeTextView) {
    this.rootView = rootView;
    this.emotionsTextView = emotionsTextView;
    this.feelingsTextView = feelingsTextView;
    this.iconButton = iconButton;
    this.timeTextView = timeTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item's own root, with layout params
    // built from parent.
    View root = inflater.inflate(R.layout.item_note, parent, false);
    // addView runs only on request; a null parent with attachToParent true throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.barrier1;
      // The barriers are checked before any visible view, so a layout lacking barrier1 reports
      // that id even when text views are missing too.
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.emotions_text_view;
      TextView emotionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (emotionsTextView == null) {
        break missingId;
      }

      id = R.id.feelings_text_view;
      TextView feelingsTextView = ViewBindings.findChildViewById(rootView, id);
      if (feelingsTextView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      // The icon_view id resolves to an ImageButton exposed as iconButton; time_icon_view below is
      // a second ImageButton that must also be present.
      ImageButton iconButton = ViewBindings.findChildViewById(rootView, id);
      if (iconButton == null) {
        break missingId;
      }

      id = R.id.time_icon_view;
      // time_icon_view is required for bind to succeed even though no field exposes it.
      ImageButton timeIconButton = ViewBindings.findChildViewById(rootView, id);
      if (timeIconButton == null) {
        break missingId;
      }

      id = R.id.time_text_view;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      // The cast requires the item's root element to be a FrameLayout.
      return new NoteItemBinding((FrameLayout) rootView, barrier1, barrier2, emotionsTextView,
          feelingsTextView, iconButton, timeIconButton, timeTextView);
    }
    // id holds the first id in check order whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
