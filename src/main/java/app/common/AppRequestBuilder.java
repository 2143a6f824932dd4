/*
 * Narrows the return type of Glide's chained request-builder calls to AppRequestBuilder, so a
 * chain started from AppRequestManager.as keeps the app type at every step. Each override passes
 * its arguments unchanged to RequestBuilder and casts the result. No option is altered or added
 * here. A cast holds only while the superclass returns this builder or an object of the same
 * class.
 */
package app.common;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * App-level {@link com.bumptech.glide.RequestBuilder} subclass.
 *
 * @param <TranscodeType> the transcoded resource type this builder produces
 *     (for example {@link android.graphics.drawable.Drawable} or
 *     {@link android.graphics.Bitmap}).
 */
public class AppRequestBuilder<TranscodeType>
        extends com.bumptech.glide.RequestBuilder<TranscodeType> {

    /**
     * AppRequestManager.as creates these builders and passes itself as the request manager.
     */
    public AppRequestBuilder(
            com.bumptech.glide.Glide glide,
            com.bumptech.glide.RequestManager requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        // All four arguments go straight to RequestBuilder; this subclass keeps no state of its
        // own.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> addListener(com.bumptech.glide.request.RequestListener<TranscodeType> transitionOptions) {
        return (AppRequestBuilder<TranscodeType>) super.addListener(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * The cast depends on the superclass clone producing an object of this same class, not a plain
     * RequestBuilder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (AppRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    /**
     * Three load overloads exist so that an Integer resource id, a String URL or any other model
     * all keep the narrowed type. Java picks the most specific overload at compile time: load("x")
     * takes the String version, and load(someUri) takes the Object version.
     */
    @Override
    public AppRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.load(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String url) {
        return (AppRequestBuilder<TranscodeType>) super.load(url);
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCenterInside() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (AppRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public AppRequestBuilder<TranscodeType> optionalFitCenter() {
        return (AppRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * The width and height are a target size in pixels that replaces the size Glide would
     * otherwise take from the target view.
     */
    @Override
    public AppRequestBuilder<TranscodeType> override(int w, int h) {
        return (AppRequestBuilder<TranscodeType>) super.override(w, h);
    }

    @Override
    public AppRequestBuilder<TranscodeType> priority(com.bumptech.glide.Priority p) {
        return (AppRequestBuilder<TranscodeType>) super.priority(p);
    }

    /**
     * The type parameter T ties the value to the option's type, so set(option, value) only
     * compiles when the two match.
     */
    @Override
    public <T> AppRequestBuilder<TranscodeType> set(com.bumptech.glide.load.Option<T> o, T v) {
        return (AppRequestBuilder<TranscodeType>) super.set(o, v);
    }

    @Override
    public AppRequestBuilder<TranscodeType> signature(com.bumptech.glide.load.Key s) {
        return (AppRequestBuilder<TranscodeType>) super.signature(s);
    }

    /**
     * Glide expects a multiplier between 0 and 1. For example, 0.5 on a 200 by 100 target loads at
     * about 100 by 50.
     */
    @Override
    public AppRequestBuilder<TranscodeType> sizeMultiplier(float s) {
        return (AppRequestBuilder<TranscodeType>) super.sizeMultiplier(s);
    }

    @Override
    public AppRequestBuilder<TranscodeType> skipMemoryCache(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.skipMemoryCache(flag);
    }

    /**
     * Only Bitmap transformations are accepted through this override.
     */
    @Override
    public AppRequestBuilder<TranscodeType> transform(com.bumptech.glide.load.Transformation<Bitmap> t) {
        return (AppRequestBuilder<TranscodeType>) super.transform(t);
    }

    /**
     * The wildcard ? super TranscodeType lets transition options written for a supertype of the
     * transcoded type be used on this builder.
     */
    @Override
    public AppRequestBuilder<TranscodeType> transition(com.bumptech.glide.TransitionOptions<?, ? super TranscodeType> o) {
        return (AppRequestBuilder<TranscodeType>) super.transition(o);
    }

    @Override
    public AppRequestBuilder<TranscodeType> useAnimationPool(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.useAnimationPool(flag);
    }
}
