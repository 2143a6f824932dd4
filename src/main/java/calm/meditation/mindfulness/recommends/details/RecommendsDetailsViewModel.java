/*
 * An empty ViewModel with no state or behavior of its own.
 */
package calm.meditation.mindfulness.recommends.details;

import androidx.lifecycle.ViewModel;

public final class RecommendsDetailsViewModel extends ViewModel {
}
