/*
 * Disposes the held CompletableDisposable when the observed lifecycle reaches ON_DESTROY and skips
 * the call if it is already disposed. The public field must be set before the observer is
 * registered.
 */
package calm.meditation.mindfulness.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.common.rx.CompletableDisposable;

public final class LifecycleCompletableObserver$lifecycleObserver$1 implements LifecycleObserver {
  public CompletableDisposable disposable;

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_DESTROY
  )
  public final void destroyEvent() {
    if (disposable.isDisposed() == false) {
      this.disposable.dispose();
    }
  }
}
