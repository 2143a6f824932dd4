/*
 * Passes Glide's setup calls straight to one CalmAppGlideModule instance, so the builder options,
 * the registry entries and the manifest-parsing choice are the ones that module defines.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import app.common.AppRequestManager;

import calm.meditation.mindfulness.base.CalmAppGlideModule;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;

import java.util.Collections;
import java.util.Set;

/**
 * What Glide's annotation processor generates for {@link CalmAppGlideModule} (no processor runs in
 * this build): Glide finds it by name and makes every request manager an {@link AppRequestManager}.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    /**
     * Built once in the constructor; every delegating method calls this same instance.
     */
    private final CalmAppGlideModule appGlideModule;

    /**
     * The Context parameter matches the constructor that Glide looks up by reflection.
     */
    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new CalmAppGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    public Set<Class<?>> getExcludedModuleClasses() {
        // Empty, so no module class is skipped when Glide gathers modules.
        return Collections.emptySet();
    }

    /**
     * Package-private in GeneratedAppGlideModule, which is why this class sits in
     * com.bumptech.glide, where it can override it.
     */
    @NonNull
    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return new RequestManagerRetriever.RequestManagerFactory() {
            @NonNull
            @Override
            public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                    @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
                // Glide's RequestManagerRetriever calls this for each lifecycle it needs a manager
                // for, so each such lifecycle gets its own AppRequestManager.
                return new AppRequestManager(glide, lifecycle, treeNode, context);
            }
        };
    }
}
