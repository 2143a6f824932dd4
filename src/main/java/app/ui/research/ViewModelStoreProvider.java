/*
 * Supplies a ViewModelStore on demand by calling the owner producer and asking its result for a
 * store. The producer must return a ViewModelStoreOwner or the cast throws ClassCastException.
 * Nothing is cached, so each invoke asks again.
 */
package app.ui.research;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {

    public final Function0 ownerProducer;

    public ViewModelStoreProvider(Function0 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        return owner.getViewModelStore();
    }
}
