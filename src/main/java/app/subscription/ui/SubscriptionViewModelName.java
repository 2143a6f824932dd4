package app.subscription.ui;

/**
 * Supplies the subscription view model's fully qualified class name as a fixed string.
 */
public final class SubscriptionViewModelName {
  public static String getClassName() {
    return "calm.meditation.mindfulness.ui.subscription.SubscriptionViewModel";
  }
}
