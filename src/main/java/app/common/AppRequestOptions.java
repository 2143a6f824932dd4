package app.common;

import android.graphics.Bitmap;

import r6.m_2;

/**
 * App-level {@link a7.f_2} subclass whose chained calls return this type.
 */
public final class AppRequestOptions extends a7.f_2 {

    /**
     * Each override below only calls super and casts, so chained calls keep the AppRequestOptions
     * type. Each cast throws ClassCastException if super returns anything else.
     */
    @Override
    public AppRequestOptions R() {
        return (AppRequestOptions) super.R();
    }

    @Override
    public AppRequestOptions U(int w, int h) {
        return (AppRequestOptions) super.U(w, h);
    }

    @Override
    public AppRequestOptions V(com.bumptech.glide.h_2 p) {
        return (AppRequestOptions) super.V(p);
    }

    @Override
    public <T> AppRequestOptions b0(i6.d_2<T> o, T v) {
        return (AppRequestOptions) super.b0(o, v);
    }

    @Override
    public AppRequestOptions c0(i6.c_2 s) {
        return (AppRequestOptions) super.c0(s);
    }

    @Override
    public AppRequestOptions d0(float s) {
        return (AppRequestOptions) super.d0(s);
    }

    @Override
    public AppRequestOptions e0(boolean flag) {
        return (AppRequestOptions) super.e0(flag);
    }

    @Override
    public AppRequestOptions f0(i6.h_2<Bitmap> t) {
        return (AppRequestOptions) super.f0(t);
    }

    @Override
    public AppRequestOptions j0(boolean flag) {
        return (AppRequestOptions) super.j0(flag);
    }

    /**
     * The argument may be any options type, but the result is still cast to AppRequestOptions.
     */
    @Override
    public AppRequestOptions d(a7.a_2<?> o) {
        return (AppRequestOptions) super.d(o);
    }

    @Override
    public AppRequestOptions e() {
        return (AppRequestOptions) super.e();
    }

    @Override
    public AppRequestOptions f() {
        return (AppRequestOptions) super.f();
    }

    /**
     * The copy must keep the AppRequestOptions runtime class for this cast to succeed.
     */
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }

    @Override
    public AppRequestOptions h(Class<?> c) {
        return (AppRequestOptions) super.h(c);
    }

    @Override
    public AppRequestOptions i(k6.j_2 s) {
        return (AppRequestOptions) super.i(s);
    }

    @Override
    public AppRequestOptions j(m_2 t) {
        return (AppRequestOptions) super.j(t);
    }

    @Override
    public AppRequestOptions k() {
        return (AppRequestOptions) super.k();
    }

    @Override
    public AppRequestOptions O() {
        return (AppRequestOptions) super.O();
    }

    @Override
    public AppRequestOptions P() {
        return (AppRequestOptions) super.P();
    }

    @Override
    public AppRequestOptions Q() {
        return (AppRequestOptions) super.Q();
    }
}
