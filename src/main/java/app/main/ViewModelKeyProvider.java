package app.main;

import kg.b_2;
import kg.d_2;

public final class ViewModelKeyProvider implements b_2<String> {
  public static String provide() {
    // Passes the same string on every call, so the key is stable.
    return d_2.d(ViewModelClassName.getViewModelClassName());
  }
}
