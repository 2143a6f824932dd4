/*
 * Gives the language screen typed access to its continue button, list and toolbar, taken from a
 * CoordinatorLayout root. Both inflate overloads inflate the layout and pass the root to bind, and
 * bind can also be called on an existing root. bind requires all three IDs and fails on the first
 * one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import calm.meditation.mindfulness.R;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityLanguageBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final MaterialButton continueButton;

    public final RecyclerView recyclerView;

    public final Toolbar toolbar;

    /**
     * Stores the views exactly as passed; the buttonContinue parameter becomes the continueButton
     * field.
     */
    public ActivityLanguageBinding(CoordinatorLayout rootView, MaterialButton buttonContinue,
                                    RecyclerView recyclerView, Toolbar toolbar) {
        this.rootView = rootView;
        this.continueButton = buttonContinue;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLanguageBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLanguageBinding bind(View rootView) {
        int id;
        // Lookup order is button, list, toolbar; id always names the view being checked, so if the
        // list is missing the message reports recyclerView even when the toolbar is also missing.
        missingId: {
            id = R.id.button_continue;
            MaterialButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
            if (buttonContinue != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
                    if (toolbar != null) {
                        return new ActivityLanguageBinding((CoordinatorLayout) rootView, buttonContinue, recyclerView, toolbar);
                    }
                }
            }
        }
        // Only reached through a failed lookup, because the success path returns from inside the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
