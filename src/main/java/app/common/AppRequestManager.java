package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * App-level {@link com.bumptech.glide.RequestManager} subclass that returns the
 * project's typed {@link AppRequestBuilder}.
 */
public class AppRequestManager
        extends com.bumptech.glide.RequestManager {

    public AppRequestManager(
            com.bumptech.glide.Glide glide,
            com.bumptech.glide.manager.Lifecycle lifecycle,
            RequestManagerTreeNode treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Passes an {@link AppRequestOptions} through unchanged; otherwise wraps
     * the supplied options into a fresh {@link AppRequestOptions}.
     */
    @Override
    public void setRequestOptions(com.bumptech.glide.request.RequestOptions toSet) {
        // Any other options type is wrapped in a new AppRequestOptions, so super.setRequestOptions only ever
        // receives an AppRequestOptions.
        if (toSet instanceof AppRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            super.setRequestOptions(new AppRequestOptions().apply(toSet));
        }
    }

    /**
     * Returns a project typed {@link AppRequestBuilder} bound to this
     * manager for the supplied {@code resourceType}.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceType) {
        // Every builder made here is an AppRequestBuilder of the requested type.
        return new AppRequestBuilder<>(
                glide, this, resourceType, context
        );
    }

    // Convenience entry points return the project subclass too.

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        // Throws ClassCastException unless super.asBitmap returns an AppRequestBuilder, such as one made
        // by as above.
        return (AppRequestBuilder<Bitmap>) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder<Drawable>) super.asDrawable();
    }
}
