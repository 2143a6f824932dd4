/*
 * Hilt component contract that MoodHiltFragment uses to inject a FeelingsMoodFragment.
 */
package app.mood.feelings;

public interface MoodFragmentInjector {

    void injectFragment(FeelingsMoodFragment fragment);
}
