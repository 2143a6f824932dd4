package app.ui.research;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import yh.a_2;

import zh.l_2;

/**
 * The owner is requested on each invoke, so the store is looked up late. The produced object must
 * be a ViewModelStoreOwner or the cast throws.
 */
public final class ViewModelStoreProvider extends l_2<ViewModelStore> implements a_2<ViewModelStore> {

    public final a_2 ownerProducer;

    public ViewModelStoreProvider(a_2 ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerProducer.invoke();
        ViewModelStore viewModelStore = owner.getViewModelStore();
        return viewModelStore;
    }
}
