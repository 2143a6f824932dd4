/*
 * Declares the one call a component uses to inject a SubscriptionActivity.
 */
package app.subscription.ui;

import calm.meditation.mindfulness.ui.subscription.SubscriptionActivity;

public interface SubscriptionActivityInjector {
  void injectSubscriptionActivity(SubscriptionActivity subscriptionActivity);
}
