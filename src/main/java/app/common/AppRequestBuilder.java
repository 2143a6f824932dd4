package app.common;

import android.content.Context;
import android.graphics.Bitmap;

import r6.m_2;

/**
 * App-level {@link com.bumptech.glide.k_2} subclass.
 *
 * @param <TranscodeType> the transcoded resource type this builder produces
 *     (for example {@link android.graphics.drawable.Drawable} or
 *     {@link android.graphics.Bitmap}).
 */
public class AppRequestBuilder<TranscodeType>
        extends com.bumptech.glide.k_2<TranscodeType> {

    /**
     * AppRequestManager.d creates these builders and passes itself as the request manager.
     */
    public AppRequestBuilder(
            com.bumptech.glide.c_2 glide,
            com.bumptech.glide.l_2 requestManager,
            Class<TranscodeType> transcodeClass,
            Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Each override below only calls super and casts, so chained calls keep the AppRequestBuilder
     * type rather than the superclass type. Each cast throws ClassCastException if super returns
     * another class.
     */
    @Override
    public AppRequestBuilder<TranscodeType> k0(a7.e_2<TranscodeType> transitionOptions) {
        // Only the raw class is checked at run time; TranscodeType is unchecked, so a wrong type
        // argument fails later, where a value is used.
        return (AppRequestBuilder<TranscodeType>) super.k0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d(a7.a_2<?> requestOptions) {
        return (AppRequestBuilder<TranscodeType>) super.d(requestOptions);
    }

    /**
     * The copy must keep this runtime class, or the cast fails.
     */
    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> h(Class<?> resourceClass) {
        return (AppRequestBuilder<TranscodeType>) super.h(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(k6.j_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.i(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j(m_2 strategy) {
        return (AppRequestBuilder<TranscodeType>) super.j(strategy);
    }

    /**
     * The Integer, Object and String overloads are narrowed separately. A call picks one by the
     * argument's static type at compile time.
     */
    @Override
    public AppRequestBuilder<TranscodeType> x0(Integer resourceId) {
        return (AppRequestBuilder<TranscodeType>) super.x0(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> y0(Object model) {
        return (AppRequestBuilder<TranscodeType>) super.y0(model);
    }

    @Override
    public AppRequestBuilder<TranscodeType> z0(String url) {
        return (AppRequestBuilder<TranscodeType>) super.z0(url);
    }

    @Override
    public AppRequestBuilder<TranscodeType> O() {
        return (AppRequestBuilder<TranscodeType>) super.O();
    }

    @Override
    public AppRequestBuilder<TranscodeType> P() {
        return (AppRequestBuilder<TranscodeType>) super.P();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Q() {
        return (AppRequestBuilder<TranscodeType>) super.Q();
    }

    @Override
    public AppRequestBuilder<TranscodeType> R() {
        return (AppRequestBuilder<TranscodeType>) super.R();
    }

    @Override
    public AppRequestBuilder<TranscodeType> U(int w, int h) {
        return (AppRequestBuilder<TranscodeType>) super.U(w, h);
    }

    @Override
    public AppRequestBuilder<TranscodeType> V(com.bumptech.glide.h_2 p) {
        return (AppRequestBuilder<TranscodeType>) super.V(p);
    }

    @Override
    public <T> AppRequestBuilder<TranscodeType> b0(i6.d_2<T> o, T v) {
        return (AppRequestBuilder<TranscodeType>) super.b0(o, v);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c0(i6.c_2 s) {
        return (AppRequestBuilder<TranscodeType>) super.c0(s);
    }

    @Override
    public AppRequestBuilder<TranscodeType> d0(float s) {
        return (AppRequestBuilder<TranscodeType>) super.d0(s);
    }

    @Override
    public AppRequestBuilder<TranscodeType> e0(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.e0(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f0(i6.h_2<Bitmap> t) {
        return (AppRequestBuilder<TranscodeType>) super.f0(t);
    }

    /**
     * The "? super TranscodeType" bound accepts options declared for TranscodeType or any
     * supertype of it, matching the superclass signature.
     */
    @Override
    public AppRequestBuilder<TranscodeType> C0(com.bumptech.glide.m_2<?, ? super TranscodeType> o) {
        return (AppRequestBuilder<TranscodeType>) super.C0(o);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j0(boolean flag) {
        return (AppRequestBuilder<TranscodeType>) super.j0(flag);
    }
}
