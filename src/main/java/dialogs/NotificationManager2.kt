package dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.binding.PagerBinding
import app.mood.choose.ChooseMoodFragment
import app.mood.feelings.FeelingsMoodFragment
import calm.meditation.mindfulness.mood.list.MoodViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import mood.activities.ActivitiesMoodFragment

/**
 * The add-mood sheet of `MoodActivity` (which names it so), as tall as the given height. Its pages
 * choose the mood, the feelings and the activities into the activity's [MoodViewModel]; each
 * signal on `refreshEvents` moves to the next page, and the one from the last page saves the
 * entry and closes the sheet.
 */
class NotificationManager2 : BottomSheetDialogFragment() {

    private val moodViewModel by activityViewModels<MoodViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = PagerBinding.inflate(inflater, container, false).root
        root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, requireArguments().getInt(ARG_HEIGHT))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = PagerBinding.bind(view).pager
        // Pages are left only through their own buttons.
        pager.isUserInputEnabled = false
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = PAGE_COUNT

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> ChooseMoodFragment()
                1 -> FeelingsMoodFragment()
                else -> ActivitiesMoodFragment()
            }
        }
        moodViewModel.refreshEvents.receiveAsFlow()
            .onEach {
                if (pager.currentItem < PAGE_COUNT - 1) {
                    pager.currentItem = pager.currentItem + 1
                } else {
                    moodViewModel.addMood()
                    dismiss()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        private const val ARG_HEIGHT = ":arg:height"
        private const val PAGE_COUNT = 3

        fun newInstance(height: Int): NotificationManager2 =
            NotificationManager2().apply { arguments = bundleOf(ARG_HEIGHT to height) }
    }
}
