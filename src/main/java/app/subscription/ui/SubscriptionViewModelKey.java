package app.subscription.ui;

import kg.b_2;
import kg.d_2;

public final class SubscriptionViewModelKey implements b_2<String> {
  public static String getViewModelKey() {
    // Derived solely from the string returned by SubscriptionViewModelName.getClassName().
    return d_2.d(SubscriptionViewModelName.getClassName());
  }
}
