/*
 * Inflates the item binding for a feelings group row; createDelegate hands the shared INSTANCE to
 * the adapter delegate as its binding factory.
 */
package feelings.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import feelings.databinding.FeelingsItemBinding;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class BindingCreator extends Lambda<FeelingsItemBinding> implements Function2<LayoutInflater, ViewGroup, FeelingsItemBinding> {
    public static final BindingCreator INSTANCE = new BindingCreator();

    @Override
    public final FeelingsItemBinding invoke(LayoutInflater layoutInflater, ViewGroup parent) {
        // attachToParent is false because RecyclerView attaches item views itself.
        return FeelingsItemBinding.inflate(layoutInflater, parent, false);
    }

    public BindingCreator() {
        super(2);
    }
}
