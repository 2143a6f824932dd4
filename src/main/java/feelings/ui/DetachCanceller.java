/*
 * Cancels every animator in a holder's shared list when its view detaches from the window, then
 * empties the list; createDelegate registers it with the same list that PayloadBinder fills.
 */
package feelings.ui;

import android.view.ViewPropertyAnimator;

import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetachCanceller extends Lambda implements Function0 {
    public final List<ViewPropertyAnimator> animators;

    @Override
    public Object invoke() {
        cancelAll();
        return Unit.INSTANCE;
    }

    /** Cancels all current animations. */
    public final void cancelAll() {
        Iterator<ViewPropertyAnimator> iterator = animators.iterator();
        while (iterator.hasNext()) {
            iterator.next().cancel();
        }
        // Clearing drops the cancelled animators so the list does not grow across binds.
        animators.clear();
    }

    public DetachCanceller(List<ViewPropertyAnimator> animators) {
        super(0);
        this.animators = animators;
    }
}
