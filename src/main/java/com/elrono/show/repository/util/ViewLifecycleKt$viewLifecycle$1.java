/*
 * Holds a value that is reset to null whenever the fragment's view is destroyed: its constructor
 * adds ViewLifecycleKt$viewLifecycle$1$1 to the fragment lifecycle, which then calls setValue with
 * null.
 */
package com.elrono.show.repository.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleObserver;

public final class ViewLifecycleKt$viewLifecycle$1 implements LifecycleObserver {
    public final Fragment $fragment;
    public Object value;

    public ViewLifecycleKt$viewLifecycle$1(Fragment fragment) {
        this.$fragment = fragment;
        fragment.getLifecycle().addObserver(new ViewLifecycleKt$viewLifecycle$1$1(fragment, this));
    }

    public static final void setValue(ViewLifecycleKt$viewLifecycle$1 viewLifecycle, Object value) {
        viewLifecycle.value = value;
    }
}
