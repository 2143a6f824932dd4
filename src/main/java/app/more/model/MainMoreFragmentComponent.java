/*
 * Entry point that BaseMainMoreFragment casts its Hilt component to, passing itself in for
 * injection.
 */
package app.more.model;

import calm.meditation.mindfulness.ui.main.more.MainMoreFragment;

public interface MainMoreFragmentComponent {

    void injectMainMoreFragment(MainMoreFragment mainMoreFragment);
}
