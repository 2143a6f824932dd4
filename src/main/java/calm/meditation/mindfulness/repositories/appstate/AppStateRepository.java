/*
 * Publishes whether the whole app process is in the foreground or background through a
 * BehaviorSubject, which replays the latest state to each new subscriber. startObserving registers
 * an observer on the process-wide lifecycle, where ON_RESUME pushes FOREGROUND and ON_STOP pushes
 * BACKGROUND. stopObserving unregisters that observer. Until the first event arrives the subject
 * holds no value, so subscribers receive nothing at first.
 */
package calm.meditation.mindfulness.repositories.appstate;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import calm.meditation.mindfulness.repositories.state.AppForegroundState;

import java.util.concurrent.atomic.AtomicBoolean;

import io.reactivex.rxjava3.subjects.BehaviorSubject;

public final class AppStateRepository {

  public final BehaviorSubject<AppForegroundState> stateSubject = BehaviorSubject.create();

  public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    public final void applicationDidEnterForeground() {
      AppStateRepository.this.getStateSubject().onNext(AppForegroundState.FOREGROUND);
    }

    // Background is signalled on stop rather than pause, so a pause that is not followed by a stop
    // leaves the state at FOREGROUND.
    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    public final void applicationWasEnterBackground() {
      AppStateRepository.this.getStateSubject().onNext(AppForegroundState.BACKGROUND);
    }
  };
  // Keeps the observer from being added or removed twice.
  public final AtomicBoolean observing;

  public final BehaviorSubject<AppForegroundState> getStateSubject() {
    return this.stateSubject;
  }

  public final void startObserving() {
    // getAndSet(true) returns the previous flag, so only a call that sees false adds the observer,
    // even when calls repeat or race.
    if (this.observing.getAndSet(true) == false) {
      LifecycleOwner owner = ProcessLifecycleOwner.get();
      owner.getLifecycle().addObserver(this.lifecycleObserver);
    }
  }

  public final void stopObserving() {
    // This mirrors startObserving: only a call that flips the flag from true removes the observer,
    // and a stop before any start does nothing.
    if (this.observing.getAndSet(false) == true) {
      LifecycleOwner owner = ProcessLifecycleOwner.get();
      owner.getLifecycle().removeObserver(this.lifecycleObserver);
    }
  }

  public AppStateRepository(Context context) {
    this.observing = new AtomicBoolean(false);
  }
}
