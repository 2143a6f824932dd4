/*
 * Lifecycle observer whose only handler, destroyEvent, is bound to ON_DESTROY through
 * OnLifecycleEvent. The LifecycleMaybeObserver passed to the constructor is not stored, so nothing
 * here refers to it afterwards.
 */
package com.elrono.show.repository.util.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import observer.LifecycleMaybeObserver;

public final class LifecycleMaybeObserver$lifecycleObserver$1 implements LifecycleObserver {

    public LifecycleMaybeObserver$lifecycleObserver$1(LifecycleMaybeObserver<Object> observer) {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final void destroyEvent() {
        // Always fails with a NullPointerException
        throw null;
    }

}
