/*
 * Binds the main screen layout, exposing its bottom navigation bar, the bottom_sheet_layout card,
 * a frame layout and a nested CoordinatorLayout, all under a ConstraintLayout root. Callers
 * inflate through either overload or call bind on an existing root; bind checks four IDs in order
 * and throws on the first absent one. Every field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import calm.meditation.mindfulness.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Unlike the feedback and language bindings, the root here is a ConstraintLayout, so bind
     * casts to that type.
     */
    public final ConstraintLayout rootView;

    public final BottomNavigationView bottomNavigationView;

    public final MaterialCardView bottomSheetLayout;

    public final FrameLayout frameLayout;

    /**
     * A CoordinatorLayout inside the root, looked up by the transition_view ID; it is a separate
     * view from rootView.
     */
    public final CoordinatorLayout transitionView;

    public ActivityMainBinding(ConstraintLayout rootView,
                                BottomNavigationView bottomNavigationView,
                                MaterialCardView bottomSheetLayout, FrameLayout frameLayout,
                                CoordinatorLayout transitionView) {
        this.rootView = rootView;
        this.bottomNavigationView = bottomNavigationView;
        this.bottomSheetLayout = bottomSheetLayout;
        this.frameLayout = frameLayout;
        this.transitionView = transitionView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Checks bottomNavigationView, bottom_sheet_layout, frameLayout, then transition_view; if
        // only the last is missing, id equals R.id.transition_view when the block ends and the
        // message names it.
        missingId: {
            id = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigationView != null) {
                id = R.id.bottom_sheet_layout;
                MaterialCardView bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
                if (bottomSheetLayout != null) {
                    id = R.id.frameLayout;
                    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
                    if (frameLayout != null) {
                        id = R.id.transition_view;
                        CoordinatorLayout transitionView = ViewBindings.findChildViewById(rootView, id);
                        if (transitionView != null) {
                            // The cast requires the inflated root to be a ConstraintLayout; a
                            // layout whose root changes type fails here rather than at a lookup.
                            return new ActivityMainBinding((ConstraintLayout) rootView, bottomNavigationView, bottomSheetLayout, frameLayout, transitionView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
