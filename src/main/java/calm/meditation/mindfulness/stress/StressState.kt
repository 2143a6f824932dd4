package calm.meditation.mindfulness.stress

import androidx.fragment.app.Fragment
import stress.question.StressQuestionFragment
import ui.stress.result.StressResultFragment

/**
 * The page of the stress test that StressActivity shows: the start page, the question at an index
 * of the tests, or the result.
 */
sealed class StressState {

    abstract fun fragment(): Fragment

    /** Before the first step; its page starts the test. */
    object Initial : StressState() {
        override fun fragment(): Fragment = StressStartFragment()
    }

    data class Index(val index: Int) : StressState() {
        override fun fragment(): Fragment = StressQuestionFragment.newInstance(index)
    }

    /** Past the last question. */
    object End : StressState() {
        override fun fragment(): Fragment = StressResultFragment()
    }
}
