/*
 * Binds one item of the item_favourite_statistics layout, giving typed access to a count label, a
 * name label and an image button under a ConstraintLayout root. inflate creates the view and
 * delegates to bind, which resolves all three children and keeps every one of them as a field.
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

public final class ItemFavouriteStatisticsBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final TextView countLabel;

    public final TextView nameLabel;

    /**
     * Typed as ImageButton, so the view at preview_image_view must be an ImageButton or a
     * subclass, or the typed lookup throws ClassCastException.
     */
    public final ImageButton previewImageView;

    public ItemFavouriteStatisticsBinding(ConstraintLayout rootView, TextView countLabel,
                                           TextView nameLabel, ImageButton previewImageView) {
        this.rootView = rootView;
        this.countLabel = countLabel;
        this.nameLabel = nameLabel;
        this.previewImageView = previewImageView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passing a container as parent with attachToParent false gives the row that container's
     * layout parameters without adding it; true adds it immediately.
     */
    public static ItemFavouriteStatisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_favourite_statistics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemFavouriteStatisticsBinding bind(View rootView) {
        int id;
        // Order is count_label, name_label, preview_image_view; id always holds the ID of the
        // latest lookup, so the error reports the first gap.
        missingId: {
            id = R.id.count_label;
            TextView countLabel = ViewBindings.findChildViewById(rootView, id);
            if (countLabel != null) {
                id = R.id.name_label;
                TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
                if (nameLabel != null) {
                    id = R.id.preview_image_view;
                    ImageButton previewImageView = ViewBindings.findChildViewById(rootView, id);
                    if (previewImageView != null) {
                        return new ItemFavouriteStatisticsBinding((ConstraintLayout) rootView, countLabel, nameLabel, previewImageView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
