/*
 * Binds the item_main_more_switch layout, exposing its SwitchCompat under a ConstraintLayout root.
 * inflate inflates and calls bind, which needs only the switch_view ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemMainMoreSwitchBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final SwitchCompat switchView;

  public ItemMainMoreSwitchBinding(ConstraintLayout rootView, SwitchCompat switchView) {
    this.rootView = rootView;
    this.switchView = switchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMainMoreSwitchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_main_more_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMainMoreSwitchBinding bind(View rootView) {
    int id;
    missingId: {
      // The only lookup, so a failure always reports switch_view.
      id = R.id.switch_view;
      SwitchCompat switchView = ViewBindings.findChildViewById(rootView, id);
      if (switchView != null) {
        // The root must be a ConstraintLayout for this cast to succeed.
        return new ItemMainMoreSwitchBinding((ConstraintLayout) rootView, switchView);
      }
    }
    // Reached only when switch_view is absent; getResourceName gives the full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
