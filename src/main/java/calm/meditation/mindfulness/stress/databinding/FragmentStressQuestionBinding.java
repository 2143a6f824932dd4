/*
 * Binds the fragment_stress_question layout, exposing the question text, the answers list and the
 * continue button as typed fields. inflate and bind both end in bind, which looks up text, then
 * list, then continue_button. It returns a binding only when all three exist beneath the
 * ConstraintLayout root; otherwise it throws with the name of the first absent id.
 */
package calm.meditation.mindfulness.stress.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_stress_question: the question, its answers and the continue button.
 */
public final class FragmentStressQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Reached only from bind, so the three view fields are always non-null.
   */
  private FragmentStressQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull RecyclerView list, @NonNull MaterialButton continueButton) {
    this.rootView = rootView;
    this.text = text;
    this.list = list;
    this.continueButton = continueButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStressQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStressQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added afterwards, so bind always gets the layout root.
    View root = inflater.inflate(R.layout.fragment_stress_question, parent, false);
    // Callers that set attachToParent must pass a non-null parent, which then receives the root as
    // its last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStressQuestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Checked last, so when the list and the button are both absent the message names list, not
      // continue_button.
      id = R.id.continue_button;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentStressQuestionBinding((ConstraintLayout) rootView, text, list, continueButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
