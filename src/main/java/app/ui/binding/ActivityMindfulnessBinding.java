/*
 * Binds the mindfulness screen layout: a back button, a ConstraintLayout named fakeToolbar, a
 * circular progress indicator and a RecyclerView, all inside a ConstraintLayout root. inflate
 * passes the freshly inflated root to bind, which resolves the four children in order and either
 * builds the binding or throws naming the first ID it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import calm.meditation.mindfulness.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityMindfulnessBinding implements ViewBinding {

    public final ConstraintLayout rootView;

    public final ImageButton backButton;

    /**
     * Same ConstraintLayout class as the root but a separate child, found by the fake_toolbar ID.
     */
    public final ConstraintLayout fakeToolbar;

    /**
     * The field name differs from its ID: it is resolved from progress_indicator_view.
     */
    public final CircularProgressIndicator progressIndicator;

    public final RecyclerView recyclerView;

    public ActivityMindfulnessBinding(
            ConstraintLayout rootView,
            ImageButton backButton,
            ConstraintLayout fakeToolbar,
            CircularProgressIndicator progressIndicator,
            RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.fakeToolbar = fakeToolbar;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMindfulnessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater so parent only supplies layout parameters, and attaches
     * afterwards when asked; a null parent with attachToParent true throws at addView.
     */
    public static ActivityMindfulnessBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_mindfulness, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMindfulnessBinding bind(View rootView) {
        int id;
        // id tracks the lookup in progress, so after a failed null check it identifies the missing
        // view, such as R.id.progress_indicator_view when the back button and fake toolbar exist
        // but the indicator does not.
        missingId: {
            id = R.id.back_button;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton != null) {
                id = R.id.fake_toolbar;
                ConstraintLayout fakeToolbar = ViewBindings.findChildViewById(rootView, id);
                if (fakeToolbar != null) {
                    id = R.id.progress_indicator_view;
                    CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
                    if (progressIndicator != null) {
                        id = R.id.recycler_view;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            return new ActivityMindfulnessBinding((ConstraintLayout) rootView, backButton, fakeToolbar, progressIndicator, recyclerView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
