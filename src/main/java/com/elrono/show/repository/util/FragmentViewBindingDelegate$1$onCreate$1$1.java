package com.elrono.show.repository.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.a_2;

import delegate.FragmentViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that clears the delegate's binding when the lifecycle it watches is destroyed; only
 * onDestroy has its own logic, and the other events are passed to a_2.
 */
public final class FragmentViewBindingDelegate$1$onCreate$1$1 implements DefaultLifecycleObserver {
    public FragmentViewBindingDelegate $job;

    public FragmentViewBindingDelegate$1$onCreate$1$1(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        a_2.a(this, lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // Passing null drops the stored binding, so nothing held by it stays referenced after
        // destroy.
        FragmentViewBindingDelegate.setBinding(this.$job, null);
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
