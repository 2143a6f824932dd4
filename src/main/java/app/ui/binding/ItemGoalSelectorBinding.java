/*
 * Binds one goal-selector item: a FrameLayoutRounded background, a title, a body text and an
 * image, all inside a FrameLayout root. inflate produces the view tree and passes it to bind,
 * which finds four children by ID and either returns a binding holding all of them or throws
 * naming the first absent ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulness.base.views.FrameLayoutRounded;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoalSelectorBinding implements ViewBinding {
    /**
     * The root is a FrameLayout here, and bind casts to that type.
     */
    public final FrameLayout rootView;

    /**
     * Resolved from background_layout; the view there must be a FrameLayoutRounded or the typed
     * lookup throws ClassCastException.
     */
    public final FrameLayoutRounded backgroundLayout;

    public final TextView bodyView;

    public final ImageView imageView;

    public final TextView titleView;

    public ItemGoalSelectorBinding(FrameLayout rootView, FrameLayoutRounded backgroundLayout,
                                    TextView bodyView, ImageView imageView, TextView titleView) {
        this.rootView = rootView;
        this.backgroundLayout = backgroundLayout;
        this.bodyView = bodyView;
        this.imageView = imageView;
        this.titleView = titleView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemGoalSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                  boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_goal_selector, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemGoalSelectorBinding bind(View rootView) {
        int id;
        // Lookups run background_layout, body_view, image_view, title_view; each one runs only
        // after the previous succeeded, so at most one missing ID is ever reported.
        missingId: {
            id = R.id.background_layout;
            FrameLayoutRounded backgroundLayout = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLayout != null) {
                id = R.id.body_view;
                TextView bodyView = ViewBindings.findChildViewById(rootView, id);
                if (bodyView != null) {
                    // Same image_view ID name as in the favorite navigation row, but here the view
                    // is typed ImageView rather than ImageButton.
                    id = R.id.image_view;
                    ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                    if (imageView != null) {
                        id = R.id.title_view;
                        TextView titleView = ViewBindings.findChildViewById(rootView, id);
                        if (titleView != null) {
                            return new ItemGoalSelectorBinding((FrameLayout) rootView, backgroundLayout, bodyView, imageView, titleView);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
