/*
 * get delegates to the static provide, which returns ViewModelClassName's string after a non-null
 * check.
 */
package app.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ViewModelClassName.getViewModelClassName());
  }
}
