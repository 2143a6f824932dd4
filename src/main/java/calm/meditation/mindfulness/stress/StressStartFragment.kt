package calm.meditation.mindfulness.stress

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.ui.binding2.MaterialButtonTextBinding
import base.BaseFragment
import viewbinding.fragmentViewBinding

/**
 * First page of the stress test. Its button asks for the first step, which the view model holds
 * until the tests have loaded.
 */
class StressStartFragment : BaseFragment(R.layout.fragment_stress_start) {

    private val viewModel: StressViewModel by activityViewModels()
    private val binding by fragmentViewBinding(MaterialButtonTextBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { viewModel.navigation.tryEmit(Unit) }
    }
}
