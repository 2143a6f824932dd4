/*
 * Static helper that checks both arguments are non-null. It then returns a new
 * FragmentViewBindingDelegate that ties the fragment to a factory mapping a View to a binding of
 * type T. Any caching or lifecycle handling lives in that delegate class.
 */
package app.receiver;

import android.view.View;

import androidx.fragment.app.Fragment;

import calm.meditation.mindfulness.base.util.FragmentViewBindingDelegate;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentViewBindings {
    public static final <T extends ViewBinding> FragmentViewBindingDelegate<T> fragmentViewBinding(
        Fragment fragment,
        Function1<? super View, ? extends T> viewBindingFactory
    ) {
        Intrinsics.checkNotNullParameter(fragment, "<this>");
        Intrinsics.checkNotNullParameter(viewBindingFactory, "viewBindingFactory");
        return new FragmentViewBindingDelegate<T>(fragment, viewBindingFactory);
    }
}
