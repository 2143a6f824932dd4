package app.ui.research;

import androidx.fragment.app.Fragment;

import yh.a_2;

import zh.l_2;

/**
 * Returns the same fragment on every call. It serves as the owner producer for
 * ViewModelStoreProvider.
 */
public final class FragmentProvider extends l_2<Fragment> implements a_2<Fragment> {

    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

}
