/*
 * Application base that creates the Dagger application component on demand and injects
 * MeditationApplication's fields when the app starts. generatedComponent delegates to the
 * component manager, and onCreate uses that component as an ApplicationInjector.
 */
package app.base;

import app.application.CoreApplication;

import calm.meditation.mindfulness.MeditationApplication;

public abstract class BaseApplication extends CoreApplication implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * The supplier builds the Dagger component, passing this application to the context module.
     * The manager calls it when generatedComponent is requested.
     */
    public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
            return DaggerApplicationComponent.builder().contextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseApplication.this)).build();
        }
    });

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final dagger.hilt.android.internal.managers.ApplicationComponentManager getComponentManager() {
        return componentManager;
    }

    @Override
    public void onCreate() {
        ((ApplicationInjector) generatedComponent()).inject((MeditationApplication) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
        // Injection runs before the superclass onCreate, so the fields are already set when that
        // method runs.
        super.onCreate();

    }
}
