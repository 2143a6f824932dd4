package calm.meditation.mindfulness.ui.research;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

/**
 * Helpers that add back-key handling to a DialogFragment from outside the fragment's own class.
 */
public final class ResearchFragmentKt {
    /**
     * The callback's result is returned from the dialog's key listener, so returning true consumes
     * the back press and false lets the dialog handle it as usual.
     */
    public static final void attachBackKeyHandler(final DialogFragment dialogFragment, final Function0<Boolean> onBackPress) {
        Intrinsics.checkNotNullParameter(dialogFragment, "<this>");
        Intrinsics.checkNotNullParameter(onBackPress, "onBackPress");
        final DialogInterface.OnKeyListener onKeyListener = new DialogInterface.OnKeyListener() {
            @Override
            public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                boolean handled;
                handled = ResearchFragmentKt.handleBackKey(onBackPress, dialogInterface, keyCode, keyEvent);
                return handled;
            }
        };
        // The key listener is only attached while the fragment is resumed.
        dialogFragment.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onPause() {
                // getDialog() can be null, and then nothing is attached; a dialog that appears
                // later is only hooked up at the next resume.
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setOnKeyListener(null);
                }
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onResume() {
                Dialog dialog = dialogFragment.getDialog();
                if (dialog != null) {
                    dialog.setOnKeyListener(onKeyListener);
                }
            }
        });
    }

    // Passes back key events that are not ACTION_DOWN to the callback.
    public static final boolean handleBackKey(Function0 onBackPress, DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(onBackPress, "$onBackPress");
        // A null event counts as not-down, so the callback still runs; skipping ACTION_DOWN
        // makes an ordinary press, which sends down then up, fire it once.
        if (keyCode == KeyEvent.KEYCODE_BACK && (keyEvent == null || keyEvent.getAction() != KeyEvent.ACTION_DOWN)) {
            return ((Boolean) onBackPress.invoke()).booleanValue();
        }
        // Other keys are left unhandled so the dialog processes them normally.
        return false;
    }
}
