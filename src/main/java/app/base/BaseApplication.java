package app.base;

import app.application.CoreApplication;

import calm.meditation.mindfulness.MeditationApplication;

/**
 * Injection runs before super.onCreate(), so the MeditationApplication fields are set before the
 * base class starts.
 */
public abstract class BaseApplication extends CoreApplication implements jg.b_2 {

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(new dagger.hilt.android.internal.managers.f_2() {
        @Override
        public Object get() {
            // Builds the application component, passing this application to the context module.
            return DaggerApplicationComponent.builder().contextModule(new ig.a_2(BaseApplication.this)).build();
        }
    });

    @Override
    public final Object a() {
        return getComponentManager().a();
    }

    public final dagger.hilt.android.internal.managers.d_2 getComponentManager() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) a()).inject((MeditationApplication) jg.d_2.a(this));
        super.onCreate();

    }
}
