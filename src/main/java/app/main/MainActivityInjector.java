/*
 * Contract the generated component meets to fill a MainActivity's injected fields.
 */
package app.main;

import calm.meditation.mindfulness.ui.main.MainActivity;

public interface MainActivityInjector {
  void inject(MainActivity mainActivity);
}
