package com.elrono.show.repository.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a_2;
import androidx.viewbinding.ViewBinding;

import delegate.FragmentViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer built for the delegate; only onCreate has its own body, and every other event is handed
 * to a_2.
 */
public final class FragmentViewBindingDelegate$1 implements DefaultLifecycleObserver {

    public FragmentViewBindingDelegate$1(FragmentViewBindingDelegate<ViewBinding> fragmentViewBindingDelegate) {
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        // A null owner is rejected with Kotlin's null-check exception before anything else in the
        // body runs.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // Always fails with a NullPointerException
        throw null;
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        a_2.b(this, lifecycleOwner);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        a_2.c(this, lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        a_2.d(this, lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        a_2.e(this, lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        a_2.f(this, lifecycleOwner);
    }
}
