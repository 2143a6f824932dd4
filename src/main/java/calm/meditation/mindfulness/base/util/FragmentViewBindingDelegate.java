/*
 * Serves as a Kotlin read-only property delegate: on the first read it creates a fragment's view
 * binding from the view, and later reads return that same instance. The constructor registers a
 * lifecycle observer on the fragment, which writes to the cache through the static setBinding.
 */
package calm.meditation.mindfulness.base.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import com.elrono.show.repository.util.FragmentViewBindingDelegate$1;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Binds the fragment's view on first read and keeps the binding until the view lifecycle is
 * destroyed; the observer registered here (FragmentViewBindingDelegate$1) clears it then.
 */
public final class FragmentViewBindingDelegate<T extends ViewBinding> implements ReadOnlyProperty<Fragment, T> {
    private final Fragment fragment;
    private final Function1<? super View, ? extends T> viewBindingFactory;
    /**
     * Cached binding. It is null before the first read and after the observer resets it, and a
     * null value makes the next read build a new binding.
     */
    private ViewBinding binding;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public FragmentViewBindingDelegate(Fragment fragment, Function1<? super View, ? extends T> viewBindingFactory) {
        this.fragment = fragment;
        this.viewBindingFactory = viewBindingFactory;
        fragment.getLifecycle().addObserver(new FragmentViewBindingDelegate$1((FragmentViewBindingDelegate) this));
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public static void setBinding(FragmentViewBindingDelegate<?> delegate, ViewBinding binding) {
        delegate.binding = binding;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T getValue(Fragment thisRef, KProperty<?> property) {
        if (binding != null) {
            return (T) binding;
        }
        Lifecycle lifecycle = fragment.getViewLifecycleOwner().getLifecycle();
        // Every lifecycle state except DESTROYED is at least INITIALIZED, so this rejects only a
        // view lifecycle that has ended. getViewLifecycleOwner itself throws if no view exists
        // yet.
        if (!lifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
            throw new IllegalStateException("Should not attempt to get bindings when Fragment views are destroyed.");
        }
        T created = viewBindingFactory.invoke(thisRef.requireView());
        binding = created;
        return created;
    }
}
