/*
 * Binds one row of the item_favorite_navigation layout, exposing an image button and a text label
 * under a ConstraintLayout root. Only the three-argument inflate exists, so callers must pass a
 * parent, or null with attachToParent false; inflate then hands the root to bind, which needs
 * three IDs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import calm.meditation.mindfulness.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFavoriteNavigationBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    /**
     * Declared as ImageButton despite its name, and found by the image_view ID.
     */
    public final ImageButton imageView;

    public final TextView textView;

    /**
     * navView is checked by bind but not kept; labelView is stored as textView.
     */
    public ItemFavoriteNavigationBinding(ConstraintLayout rootView, ImageButton imageView,
                                          ImageButton navView, TextView labelView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = labelView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemFavoriteNavigationBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                        boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favorite_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFavoriteNavigationBinding bind(View rootView) {
        int id;
        // Checks image_view, nav_view, text_view in that order; a missing nav_view still aborts
        // the binding, and the root must be a ConstraintLayout for the final cast.
        missingId: {
            id = R.id.image_view;
            ImageButton imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.nav_view;
                ImageButton navView = ViewBindings.findChildViewById(rootView, id);
                if (navView != null) {
                    id = R.id.text_view;
                    TextView labelView = ViewBindings.findChildViewById(rootView, id);
                    if (labelView != null) {
                        return new ItemFavoriteNavigationBinding((ConstraintLayout) rootView, imageView, navView, labelView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
