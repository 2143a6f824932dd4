/*
 * Gives RequestOptions chains the return type AppRequestOptions. That lets options built in app
 * code stay in the app type across calls. AppRequestManager.setRequestOptions relies on this class
 * to wrap options of any other type. Each override calls the RequestOptions method and casts what
 * it returns. The class is final, so no further subclass can change that behaviour.
 */
package app.common;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * App-level {@link com.bumptech.glide.request.RequestOptions} subclass whose chained calls return this type.
 */
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {

    /**
     * Optional transformations are applied only to resource types that have a matching
     * transformation. They are skipped otherwise, unlike centerCrop below.
     */
    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions override(int w, int h) {
        return (AppRequestOptions) super.override(w, h);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority p) {
        return (AppRequestOptions) super.priority(p);
    }

    @Override
    public <T> AppRequestOptions set(com.bumptech.glide.load.Option<T> o, T v) {
        return (AppRequestOptions) super.set(o, v);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key s) {
        return (AppRequestOptions) super.signature(s);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float s) {
        return (AppRequestOptions) super.sizeMultiplier(s);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> t) {
        return (AppRequestOptions) super.transform(t);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    /**
     * Merges the settings of the given options into these. AppRequestManager converts foreign
     * options this way: new AppRequestOptions().apply(toSet).
     */
    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> o) {
        return (AppRequestOptions) super.apply(o);
    }

    /**
     * After autoClone, later chained calls work on copies. The cast still holds only because those
     * copies are of this same class.
     */
    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions centerCrop() {
        return (AppRequestOptions) super.centerCrop();
    }

    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions decode(Class<?> c) {
        return (AppRequestOptions) super.decode(c);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy s) {
        return (AppRequestOptions) super.diskCacheStrategy(s);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy t) {
        return (AppRequestOptions) super.downsample(t);
    }

    /**
     * Once locked, RequestOptions refuses further changes to this object unless auto-cloning is
     * enabled. Callers that need a variant should clone first.
     */
    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalCircleCrop() {
        return (AppRequestOptions) super.optionalCircleCrop();
    }
}
