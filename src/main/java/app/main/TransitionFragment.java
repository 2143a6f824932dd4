/*
 * Base fragment that gives each subclass the same inflated show and hide transitions and turns on
 * its options menu.
 */
package app.main;

import android.os.Bundle;

import base.BaseFragment;

import calm.meditation.mindfulness.R;

import androidx.transition.Transition;
import androidx.transition.TransitionInflater;

public class TransitionFragment extends BaseFragment {

    public TransitionFragment() {
    }

    public TransitionFragment(int layoutRes) {
        super(layoutRes);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TransitionInflater inflater = TransitionInflater.from(requireContext());
        Transition enter = inflater.inflateTransition(R.transition.fragment_show_transition);
        Transition exit = inflater.inflateTransition(R.transition.fragment_hide_transition);

        // Both transitions get the same target settings for the system bars and the toolbar.
        Transition[] transitions = {enter, exit};
        // The navigation bar, status bar and toolbar are excluded from both transitions, so they
        // stay still while the fragment content animates.
        for (Transition transition : transitions) {
            transition.excludeTarget(android.R.id.navigationBarBackground, true);
            transition.excludeTarget(R.id.toolbar, true);
            transition.excludeChildren(android.R.id.navigationBarBackground, true);
            transition.excludeChildren(R.id.toolbar, true);
            transition.excludeTarget(android.R.id.statusBarBackground, true);
            transition.excludeTarget(android.R.id.navigationBarBackground, true);
        }

        setEnterTransition(enter);
        setExitTransition(exit);

        // Without this, subclasses' options-menu callbacks would not be called.
        setHasOptionsMenu(true);
    }
}
