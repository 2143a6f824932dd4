package base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Plain fragment base, optionally with the layout it inflates. The Hilt layers (e.g.
 * `HiltNotesFragment`) sit on top of it; subclasses without one take their view models from the
 * host activity (`by activityViewModels()`) or use view models without constructor arguments.
 */
abstract class BaseFragment : Fragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)
}
