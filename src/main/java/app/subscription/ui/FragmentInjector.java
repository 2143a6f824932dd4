/*
 * Declares the one call a component uses to inject a SubscriptionFragment.
 */
package app.subscription.ui;

public interface FragmentInjector {
  void injectFragment(SubscriptionFragment subscriptionFragment);
}
