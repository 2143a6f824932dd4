package app.common;

import android.view.View;

/**
 * Static accessor for the {@link AppRequestManager} of a {@link View}.
 */
public final class GlideViews {

    /**
     * Returns the project's {@link AppRequestManager} for {@code view}.
     */
    public static AppRequestManager getRequestManager(View view) {
        // Throws ClassCastException unless the view's request manager is an AppRequestManager.
        return (AppRequestManager)
                com.bumptech.glide.Glide.with(view);
    }
}
