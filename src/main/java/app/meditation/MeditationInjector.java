/*
 * Declares the single method that injects a MainMeditationFragment's dependencies.
 */
package app.meditation;

public interface MeditationInjector {
    void inject(MainMeditationFragment fragment);
}
