/*
 * Checks that FragmentViewBindingDelegate binds to the fragment's current view. After a detach and
 * attach replace the view, the binding it returns must wrap the new root rather than the old one.
 */
package calm.meditation.mindfulness.base.util;

import static org.junit.Assert.assertSame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentViewBindingDelegateTest {

    public static class ViewFragment extends Fragment {
        /**
         * The factory wraps a view in a ViewBinding whose root is that view, so getRoot() shows
         * which view the binding was made from.
         */
        final FragmentViewBindingDelegate<ViewBinding> binding =
                new FragmentViewBindingDelegate<>(this, view -> () -> view);

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new FrameLayout(inflater.getContext());
        }
    }

    @Test
    public void bindingIsDroppedWithTheViewAndMadeAgainForTheNextView() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewFragment fragment = new ViewFragment();
        // Even when added without a container, the fragment still creates its view through
        // onCreateView.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        assertSame(fragment.requireView(), fragment.binding.getValue(fragment, null).getRoot());

        // Detach destroys the view and attach creates a new FrameLayout, so the same assertion
        // below now checks against a different view.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();

        assertSame(fragment.requireView(), fragment.binding.getValue(fragment, null).getRoot());
    }
}
