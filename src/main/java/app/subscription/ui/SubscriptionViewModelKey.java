/*
 * Exposes the subscription view model class name as a Dagger Factory, throwing
 * NullPointerException if the name is null.
 */
package app.subscription.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SubscriptionViewModelKey implements Factory<String> {
  @Override
  public String get() {
    return getViewModelKey();
  }

  public static String getViewModelKey() {
    return Preconditions.checkNotNullFromProvides(SubscriptionViewModelName.getClassName());
  }
}
