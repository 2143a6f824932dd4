/*
 * Forwards each lifecycle event it is registered for (create, start, resume, pause, stop, destroy)
 * to the matching method on the LifecycleListener in its public field. The listener's state
 * therefore follows its owner's lifecycle. The field has to be set before the observer is added to
 * a Lifecycle, because every handler dereferences it without a null check.
 */
package calm.meditation.mindfulness.repositories;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.core.common.repository.LifecycleListener;

public final class LifecycleAwareRepository$lifecycleObserver$1 implements LifecycleObserver {
  public LifecycleListener lifecycleListener;

  @OnLifecycleEvent(

    value = Lifecycle.Event.ON_CREATE
  )
  public final void createListener() {
    this.lifecycleListener.create();
  }

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_PAUSE
  )
  public final void pauseListener() {
    this.lifecycleListener.pause();
  }

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_DESTROY
  )
  public final void removeListener() {
    // Destroy maps to remove() rather than stop(), so the listener is told it is finished for good
    // and not just paused.
    this.lifecycleListener.remove();
  }

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_RESUME
  )
  public final void resumeListener() {
    this.lifecycleListener.resume();
  }

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_START
  )
  public final void startListener() {
    this.lifecycleListener.start();
  }

  @OnLifecycleEvent(
    value = Lifecycle.Event.ON_STOP
  )
  public final void stopListener() {
    this.lifecycleListener.stop();
  }
}
