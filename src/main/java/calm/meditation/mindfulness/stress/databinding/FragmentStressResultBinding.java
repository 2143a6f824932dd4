/*
 * Binds the fragment_stress_result layout for the stress test's result page: the title, caption
 * and subtitle texts, the circular progress indicator and the continue button. bind checks five
 * ids in the order title, progress_indicator, caption, subtitle, continue_button. It returns a
 * binding only when each one is found below the ConstraintLayout root. A caller that inflates here
 * and one that binds an existing view both get either a complete binding or a NullPointerException
 * naming the missing id.
 */
package calm.meditation.mindfulness.stress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * Binding for fragment_stress_result: the result texts, the loading circle and the continue button.
 */
public final class FragmentStressResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Only bind calls this, once all five views are found, so no field can hold null.
   */
  private FragmentStressResultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title, @NonNull CircularProgressIndicator progressIndicator, @NonNull TextView caption, @NonNull TextView subtitle, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.title = title;
    this.progressIndicator = progressIndicator;
    this.caption = caption;
    this.subtitle = subtitle;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_stress_result, parent, false);
    // attachToParent true requires a non-null parent; the root is then appended to it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // findChildViewById returns its result without a type check, so a view with this id that is
      // not a CircularProgressIndicator fails with ClassCastException at this assignment.
      id = R.id.progress_indicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentStressResultBinding((ConstraintLayout) rootView, title, progressIndicator, caption, subtitle, continueButton);
    }
    // For example, with caption missing, id still holds R.id.caption, so the message ends in
    // id/caption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
