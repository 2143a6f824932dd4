/*
 * Binds a ConstraintLayout form by looking up six child views by id and keeping the submit button
 * and the two text inputs as fields. bind checks submit, firstInput, label, secondInput, error and
 * footer in that order; the first one missing stops the search, and its resource name goes into a
 * NullPointerException. The constructor takes its views in that same order, and no inflate method
 * exists here, so the caller supplies an already inflated root.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.data.mood.IdRes;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton button;

  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final TextInputEditText secondInput;

  public FormBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton button,
      @NonNull TextInputEditText firstInput, @NonNull TextView label,
      @NonNull TextInputEditText secondInput, @NonNull TextView error, @NonNull TextView footer) {
    this.root = root;
    this.button = button;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left for the error message.
    int id;
    // Example: with label present but secondInput missing, id ends as IdRes.secondInput, and error
    // and footer are never looked up.
    missingId: {
      id = IdRes.submit;
      MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = IdRes.firstInput;
      TextInputEditText firstInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = IdRes.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = IdRes.secondInput;
      TextInputEditText secondInput = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = IdRes.error;
      TextView error = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }

      id = IdRes.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout; a different root class fails here with
      // ClassCastException.
      return new FormBinding((ConstraintLayout) rootView, button, firstInput, label, secondInput,
          error, footer);
    }
    // The name comes from the resource table, turning the int id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
