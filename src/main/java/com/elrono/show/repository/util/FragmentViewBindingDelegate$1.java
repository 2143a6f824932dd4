/*
 * When the lifecycle it is added to reaches ON_CREATE, subscribes to the delegate fragment's
 * view-lifecycle-owner LiveData. For each non-null owner emitted, it registers a
 * FragmentViewBindingDelegate$1$onCreate$1$1 that resets the binding when that view is destroyed.
 */
package com.elrono.show.repository.util;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import androidx.viewbinding.ViewBinding;

import calm.meditation.mindfulness.base.util.FragmentViewBindingDelegate;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer built for the delegate; only onCreate has its own body, and every other event gets
 * the DefaultLifecycleObserver default.
 */
public final class FragmentViewBindingDelegate$1 implements DefaultLifecycleObserver {

    public FragmentViewBindingDelegate$1(FragmentViewBindingDelegate<ViewBinding> fragmentViewBindingDelegate) {
        this.delegate = fragmentViewBindingDelegate;
    }
    /**
     * Supplies both the fragment to watch and the delegate whose binding the inner observer
     * resets.
     */
    private final FragmentViewBindingDelegate<ViewBinding> delegate;

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // With the fragment as LiveData owner, the subscription lasts until the fragment itself is
        // destroyed, so it spans every view the fragment creates.
        delegate.getFragment().getViewLifecycleOwnerLiveData().observe(delegate.getFragment(), viewLifecycleOwner -> {
            // The LiveData publishes null once a view is gone, so null is skipped and only real
            // view owners get an observer.
            if (viewLifecycleOwner != null) viewLifecycleOwner.getLifecycle().addObserver(new FragmentViewBindingDelegate$1$onCreate$1$1(delegate));
        });
    }

    @Override
    public void onDestroy(LifecycleOwner lifecycleOwner) {
        DefaultLifecycleObserver.super.onDestroy(lifecycleOwner);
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
