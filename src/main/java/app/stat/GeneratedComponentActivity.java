package app.stat;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import calm.meditation.mindfulness.ui.stat.StatActivity;

public abstract class GeneratedComponentActivity extends f.c_2 implements jg.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before any context-available
     * callback can fire.
     */
    public GeneratedComponentActivity() {
        addInjectionListener();
    }

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final void addInjectionListener() {
        addOnContextAvailableListener(new c.b_2() {
            @Override
            public void a(Context context) {
                GeneratedComponentActivity.this.inject();
            }
        });
    }

    /**
     * Double-checked locking. The field is volatile so other threads see the finished manager, and
     * the lock ensures createComponentManager runs at most once.
     */
    public final dagger.hilt.android.internal.managers.a_2 getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public dagger.hilt.android.internal.managers.a_2 createComponentManager() {
        return new dagger.hilt.android.internal.managers.a_2(this);
    }

    public void inject() {
        // The flag makes injection run at most once, even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((StatActivityInjector) a()).injectStatActivity((StatActivity) jg.d_2.a(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return hg.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
