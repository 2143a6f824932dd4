/*
 * Gives typed access to the title and subtitle text views inside a FrameLayout item, created from
 * LayoutRes.imageText by inflate or wrapped around an existing view by bind. bind requires three
 * children (image, text and subtitle), looked up in that order; a missing one ends the search with
 * a NullPointerException naming its id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.data.mood.IdRes;
import app.data.mood.LayoutRes;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView subtitle;

  public ImageTextBinding(@NonNull FrameLayout root, @NonNull ImageView image,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.root = root;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still lets parent supply layout params; the
    // attach step follows separately, so root stays the inflated view.
    View root = inflater.inflate(LayoutRes.imageText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    missingId: {
      id = IdRes.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The title field is found under IdRes.text, not under a title id.
      id = IdRes.text;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = IdRes.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ImageTextBinding((FrameLayout) rootView, image, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
