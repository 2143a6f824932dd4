/*
 * On ON_DESTROY, disposes the MaybeDisposable in its public field unless it is already disposed.
 * The field needs a value before the observer is registered.
 */
package calm.meditation.mindfulness.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.common.rx.MaybeDisposable;

public final class LifecycleMaybeObserver$lifecycleObserver$1 implements LifecycleObserver {
  public MaybeDisposable disposable;

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_DESTROY
  )
  public final void destroyEvent() {
    if (disposable.isDisposed() == false) {
      this.disposable.dispose();
    }
  }
}
