package app.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import x6.q_2;

/**
 * App-level {@link com.bumptech.glide.l_2} subclass that returns the
 * project's typed {@link AppRequestBuilder}.
 */
public class AppRequestManager
        extends com.bumptech.glide.l_2 {

    public AppRequestManager(
            com.bumptech.glide.c_2 glide,
            x6.l_2 lifecycle,
            q_2 treeNode,
            Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Passes an {@link AppRequestOptions} through unchanged; otherwise wraps
     * the supplied options into a fresh {@link AppRequestOptions}.
     */
    @Override
    public void s(a7.f_2 toSet) {
        // Any other options type is wrapped in a new AppRequestOptions, so super.s only ever
        // receives an AppRequestOptions.
        if (toSet instanceof AppRequestOptions) {
            super.s(toSet);
        } else {
            super.s(new AppRequestOptions().d(toSet));
        }
    }

    /**
     * Returns a project typed {@link AppRequestBuilder} bound to this
     * manager for the supplied {@code resourceType}.
     */
    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> d(Class<ResourceType> resourceType) {
        // Every builder made here is an AppRequestBuilder of the requested type.
        return new AppRequestBuilder<>(
                a, this, resourceType, b
        );
    }

    // Convenience entry points return the project subclass too.

    @Override
    public AppRequestBuilder<Bitmap> g() {
        // Throws ClassCastException unless super.g returns an AppRequestBuilder, such as one made
        // by d above.
        return (AppRequestBuilder<Bitmap>) super.g();
    }

    @Override
    public AppRequestBuilder<Drawable> j() {
        return (AppRequestBuilder<Drawable>) super.j();
    }
}
