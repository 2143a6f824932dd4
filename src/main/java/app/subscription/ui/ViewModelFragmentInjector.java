/*
 * Declares the one call a component uses to inject a SubscriptionRoadmapFragment.
 */
package app.subscription.ui;

public interface ViewModelFragmentInjector {
  void injectViewModelFragment(SubscriptionRoadmapFragment subscriptionRoadmapFragment);
}
