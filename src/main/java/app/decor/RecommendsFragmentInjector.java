/*
 * Injection entry point that HiltFragment casts its generated component to; it receives the
 * fragment.
 */
package app.decor;

import calm.meditation.mindfulness.recommends.MainRecommendsFragment;

public interface RecommendsFragmentInjector {
    void injectRecommendsFragment(MainRecommendsFragment fragment);
}
