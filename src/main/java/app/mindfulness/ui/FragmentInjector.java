/*
 * Hook that HiltInjectedFragment casts its component to in order to inject
 * MainMindfulnessFragment.
 */
package app.mindfulness.ui;

public interface FragmentInjector {
    void inject(MainMindfulnessFragment mainMindfulnessFragment);
}
