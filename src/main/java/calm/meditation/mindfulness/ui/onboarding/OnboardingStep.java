/*
 * Lists the onboarding steps in order WELCOME, GOAL, REMINDER, SUBSCRIPTION, each with a lowercase
 * string key; all() returns them in that order.
 */
package calm.meditation.mindfulness.ui.onboarding;

public enum OnboardingStep {
    WELCOME("welcome"),
    GOAL("goal"),
    REMINDER("reminder"),
    SUBSCRIPTION("subscription");

    /**
     * Lowercase identifier equal to the constant name in lower case.
     */
    public final String key;


    OnboardingStep(String key) {
        this.key = key;
    }

    public final String getKey() {
        return this.key;
    }

    public static final OnboardingStep[] all() {
        return new OnboardingStep[]{WELCOME, GOAL, REMINDER, SUBSCRIPTION};
    }

}
