package viewbinding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import calm.meditation.mindfulness.base.util.FragmentViewBindingDelegate

/**
 * `by fragmentViewBinding(XBinding::bind)`: the binding of the fragment's view, made on first
 * read and dropped when the view is destroyed.
 */
fun <T : ViewBinding> Fragment.fragmentViewBinding(viewBindingFactory: (View) -> T): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(this, viewBindingFactory)
