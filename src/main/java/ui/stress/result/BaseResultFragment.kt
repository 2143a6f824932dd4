package ui.stress.result

import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Base of the stress result page: an entry point of the fragment component, so `by viewModels()`
 * gets `StressResultViewModel` (which takes the content repository) from Hilt's view-model factory.
 */
abstract class BaseResultFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId),
    GeneratedComponentManager<Any> {

    private val componentManager by lazy { FragmentComponentManager(this) }

    final override fun generatedComponent(): Any = componentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
}
