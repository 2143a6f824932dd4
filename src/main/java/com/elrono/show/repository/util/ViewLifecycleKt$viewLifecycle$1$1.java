/*
 * Waits for a fragment's ON_CREATE, then watches the fragment's view-lifecycle-owner LiveData,
 * with the fragment itself as LiveData owner, and attaches an anonymous observer to each view
 * lifecycle published. That observer's ON_DESTROY sets the shared ViewLifecycleKt$viewLifecycle$1
 * holder's value to null through its static setValue. The value is therefore cleared each time a
 * fragment view is torn down, while the subscription lasts as long as the fragment.
 * ViewLifecycleKt$viewLifecycle$1 creates this observer in its constructor and adds it to the
 * fragment lifecycle.
 */
package com.elrono.show.repository.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;


import kotlin.jvm.internal.Intrinsics;

public final class ViewLifecycleKt$viewLifecycle$1$1 implements DefaultLifecycleObserver {
    /**
     * Fragment whose view-lifecycle-owner LiveData is observed and which also owns that
     * subscription.
     */
    public final Fragment $fragment;
    /**
     * Holder whose value the per-view observer clears.
     */
    public final ViewLifecycleKt$viewLifecycle$1 this$1;

    public ViewLifecycleKt$viewLifecycle$1$1(Fragment fragment , ViewLifecycleKt$viewLifecycle$1 $receiver) {
        this.$fragment = fragment;
        this.this$1 = $receiver;
    }

    /**
     * Registers a new anonymous observer on the lifecycle of one emitted view owner; each view
     * gets its own observer, all bound to the same holder.
     */
    public static final void onCreate$lambda$1(ViewLifecycleKt$viewLifecycle$1 this$02, LifecycleOwner viewLifecycleOwner) {
        Intrinsics.checkNotNullParameter(this$02, "this$0");
        viewLifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onCreate(LifecycleOwner lifecycleOwner) {
                DefaultLifecycleObserver.super.onCreate(lifecycleOwner);
            }

            @Override
            public void onDestroy(LifecycleOwner lifecycleOwner) {
                Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
                // Only ON_DESTROY has a body, so the holder's value stays as set until the view
                // lifecycle ends.
                ViewLifecycleKt$viewLifecycle$1.setValue(this$02, null);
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
        });
    }

    @Override
    public void onCreate(LifecycleOwner lifecycleOwner) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        // The fields are copied to locals so the lambda captures the fragment and holder values
        // directly.
        LiveData<LifecycleOwner> viewLifecycleOwnerLiveData = this.$fragment.getViewLifecycleOwnerLiveData();
        Fragment fragment = this.$fragment;
        ViewLifecycleKt$viewLifecycle$1 viewLifecycleKt$viewLifecycle = this.this$1;
        viewLifecycleOwnerLiveData.observe(fragment, lifecycleOwner2 -> ViewLifecycleKt$viewLifecycle$1$1.onCreate$lambda$1(viewLifecycleKt$viewLifecycle, lifecycleOwner2));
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
