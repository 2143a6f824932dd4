/*
 * Resets a FragmentViewBindingDelegate's binding when the lifecycle it is registered on reaches
 * ON_DESTROY, by passing null to the delegate's static setBinding. FragmentViewBindingDelegate$1
 * creates a fresh instance for each non-null view lifecycle owner and adds it to that owner's
 * lifecycle, so every fragment view gets its own reset.
 */
package com.elrono.show.repository.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;


import calm.meditation.mindfulness.base.util.FragmentViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer that clears the delegate's binding when the lifecycle it watches is destroyed; only
 * onDestroy has its own logic, and the other events get the DefaultLifecycleObserver defaults.
 */
public final class FragmentViewBindingDelegate$1$onCreate$1$1 implements DefaultLifecycleObserver {
    /**
     * Delegate handed to setBinding; it is set in the constructor and read only in onDestroy.
     */
    public FragmentViewBindingDelegate $job;

    public FragmentViewBindingDelegate$1$onCreate$1$1(FragmentViewBindingDelegate fragmentViewBindingDelegate) {
        this.$job = fragmentViewBindingDelegate;
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        // Throws before setBinding is reached if the lifecycle hands over a null owner.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        FragmentViewBindingDelegate.setBinding(this.$job, null);
    }

    @Override
    public void onPause(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onPause(lifecycleOwner);
    }

    @Override
    public void onResume(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onResume(lifecycleOwner);
    }

    @Override
    public void onStart(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStart(lifecycleOwner);
    }

    @Override
    public void onStop(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onStop(lifecycleOwner);
    }
}
