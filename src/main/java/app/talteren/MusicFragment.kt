/*
 * Shows the music player panel inside a bottom sheet, fed by an activity-scoped view model. When
 * the view is created it builds the list adapter and gradients, then collects the media session
 * flow; each non-null session goes to subscribeToContent, which rebuilds two RxJava subscriptions
 * (one for the track list, one for the current player) and re-registers a permission launcher. A
 * second flow of sheet states drives expandedState, which fades a small preview layout in or out.
 * The binding, both disposables and the launcher are shared state that is valid only between
 * onCreateView and onDestroyView, where they are all released.
 */
package app.talteren

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import calm.meditation.mindfulness.R
import calm.meditation.mindfulness.repositories.music.MusicSession
import calm.meditation.mindfulness.ui.main.MainActivityViewModel
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cydenex.ui.CydeNexFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.disposables.Disposable
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import sybetor.SybeTorFragment
import app.ui.binding.MusicPlayerBinding
import fenmevo.FenmeVoDialog
import io.reactivex.rxjava3.kotlin.Observables

class MusicFragment : HiltFragment() {
    private var _binding: MusicPlayerBinding? = null

    /**
     * The `!!` throws a NullPointerException when this is read before onCreateView or after
     * onDestroyView, so async callbacks that touch it must run in the view lifecycle or catch the
     * failure.
     */
    private val binding: MusicPlayerBinding
        get() = _binding!!

    private val viewModel: MainActivityViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated before the media session flow is collected, so submitList in
     * subscribeToContent always sees it initialized.
     */
    private lateinit var mediationRecyclerController: TalteRenAdapter

    /**
     * Both disposables are kept so each new session, a null session and onDestroyView can cancel
     * the earlier subscriptions instead of stacking them.
     */
    private var sessionsDisposable: Disposable? = null
    private var mainPlayerDisposable: Disposable? = null
    /**
     * Registered on the activity's result registry rather than the fragment's, so it outlives the
     * view unless it is unregistered by hand.
     */
    private var foregroundPermissionLauncher: ActivityResultLauncher<String>? = null



    /**
     * Builds a top-to-bottom gradient from the accent at alpha 10 to alpha 160 out of 255, so an
     * accent of 0xFF6200EE yields 0x0A6200EE at the top and 0xA06200EE at the bottom.
     */
    private fun applyGradient(accent: Int) {
        val darkTransparent = ColorUtils.setAlphaComponent(accent, 10)
        val faintTransparent = ColorUtils.setAlphaComponent(accent, 160)

        val darkGradient = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(darkTransparent, faintTransparent))

        binding.bottomLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint(Paint.ANTI_ALIAS_FLAG))
        binding.bottomLayout.background = darkGradient
    }

    @SuppressLint("SetTextI18n")
    private fun subscribeToContent(mediaSessionState: MusicSession) {
        sessionsDisposable?.dispose()
        // combineLatest waits until both subjects have emitted, then fires on either one; the map
        // keeps only the pair's first part, so a change of current player also resubmits the same
        // list. Each track becomes a VolumeItem carrying its own volume, and errors go to the
        // empty handler.
        sessionsDisposable = Observables.combineLatest(
            mediaSessionState.playersSubject,
            mediaSessionState.currentPlayerSubject
        )
            .observeOn(AndroidSchedulers.mainThread())
            .map { (playlist) ->
                playlist.map { music ->
                    VolumeItem(
                        music,
                        music.volume
                    )
                }
            }
            .subscribe(
                { playlist ->
                    mediationRecyclerController.submitList(playlist)
                    // Waits 75 ms after submitList before asking for a new layout; the catch also
                    // absorbs the CancellationException that delay throws when the view lifecycle
                    // scope ends.
                    viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            delay(75)
                            binding.recyclerView.requestLayout()
                        } catch (e: Exception) {
                        }
                    }
                },
                { }
            )

        mainPlayerDisposable?.dispose()
        // flatMapMaybe drops empty Optionals, so an absent player leaves the previously bound
        // player and labels in place.
        mainPlayerDisposable = mediaSessionState.currentPlayerSubject
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapMaybe { optionalPlayer ->
                if (optionalPlayer.isPresent) Maybe.just(optionalPlayer.get()) else Maybe.empty()
            }
            .subscribe(
                { musicPlayer ->
                    val dto = musicPlayer.dto
                    val player = musicPlayer.player

                    // Looked up via the nullable view, so nothing is bound once the view is gone;
                    // each new player replaces the listener with one that captures that player's
                    // dto.
                    view?.findViewById<ImageButton>(R.id.share_button)
                        ?.setOnClickListener { shareTrack(dto, it) }

                    binding.smallNameLabel.text = dto.name
                    // The same player instance is attached to both the small and the full player
                    // view.
                    binding.smallPlayerView.player = player
                    binding.playerView.player = player
                },
                { }
            )

        // This runs on every new session, and each call registers a fresh launcher under a random
        // key after unregistering the previous one.
        requestForegroundServicePermission()

        // Runs after every session, replacing the white background that setupGradients gave
        // bottomLayout.
        applyGradient(ContextCompat.getColor(requireContext(), R.color.color_primary))
    }

    /**
     * On API 28 and above, releaseMedia runs only if the callback reports the permission as
     * granted; below 28 it runs at once without a request.
     */
    private fun requestForegroundServicePermission() {
        foregroundPermissionLauncher?.unregister()
        val permissionLauncher = requireActivity().activityResultRegistry.register(
            UUID.randomUUID().toString(), ActivityResultContracts.RequestPermission()
        ) { // Permission check
            if (it) {
                viewModel.releaseMedia()
            }
        }
        foregroundPermissionLauncher = permissionLauncher

        // FOREGROUND_SERVICE exists as a permission only from API 28 (P), hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissionLauncher.launch(Manifest.permission.FOREGROUND_SERVICE)
        } else {
            viewModel.releaseMedia()
        }
    }

    /**
     * Starts as null, so filterNotNull holds back setExpanded until the first sheet state arrives.
     */
    private val expandedState = MutableStateFlow<Boolean?>(null)

    /**
     * Ends any running transition on the root first so rapid toggles do not overlap, then the
     * visibility change below is animated as a 220 ms linear fade, in when true and out when
     * false.
     */
    private fun setExpanded(expanded: Boolean) {
        TransitionManager.endTransitions(binding.root)
            val transitionSet = TransitionSet().apply {
            addTransition(Fade(if (expanded) Fade.IN else Fade.OUT))
            duration = 220
                interpolator = LinearInterpolator()
        }
        TransitionManager.beginDelayedTransition(binding.root,transitionSet)
        binding.smallPreviewLayout.isVisible = expanded
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = MusicPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Releases subscriptions and the launcher and detaches the player from both views while the
     * binding still exists, then nulls the binding; reversing that order would make the binding
     * getter throw.
     */
    override fun onDestroyView() {
        sessionsDisposable?.dispose()
        mainPlayerDisposable?.dispose()
        foregroundPermissionLauncher?.unregister()
        foregroundPermissionLauncher = null
        binding.smallPlayerView.player = null
        binding.playerView.player = null
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // makes the root clickable so touches on it are consumed here
        view.setOnClickListener { /* no-op */ }
        setupGradients()
        // The first callback forwards a dto and a float progress to setCalmProgress, and the
        // second adds a dto to the media session.
        mediationRecyclerController = TalteRenAdapter(
            binding.recyclerView,
            { calmDto: CalmDto, fl: Float -> viewModel.setCalmProgress(calmDto, fl) },
            { calmDto: CalmDto -> viewModel.addToMediaSession(calmDto) }
        )

        mediationRecyclerController.setupRecyclerView()
        // A null session disposes both subscriptions but leaves the last player attached to the
        // views.
        viewModel.getMediaSessionState()
            .onEach {
                if (it != null) {
                    subscribeToContent(it)
                }
                else{
                sessionsDisposable?.dispose()
                mainPlayerDisposable?.dispose()
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.smallPlayerView.setShowMultiWindowTimeBar(false)
        binding.playlistEditButton.setOnClickListener { showShareDialog(it) }
        binding.scheduleButton.setOnClickListener { showSupportDialog(it) }
        // The debounce keeps only the last value within 25 ms. Dragging, settling and half-expanded
        // clear expandedState without changing the icon. Expanded also shows the down chevron, and
        // collapsed and hidden set it with the up chevron. Any other value changes nothing.
        viewModel.getSheetState()
            .filterNotNull()
            .debounce(25)
            .onEach { newState ->
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING, BottomSheetBehavior.STATE_SETTLING, BottomSheetBehavior.STATE_HALF_EXPANDED -> {

                        expandedState.value = false
                    }

                    BottomSheetBehavior.STATE_EXPANDED -> {
                        expandedState.value = false
                        binding.expandButton.setImageResource(R.drawable.ic_chevron_down)
                    }

                    BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_HIDDEN -> {

                        expandedState.value = true
                        binding.expandButton.setImageResource(R.drawable.ic_chevron_up)



                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

        // StateFlow skips values equal to the current one, so a drag followed by settling, both
        // false, gives a single setExpanded(false); collapsing then gives setExpanded(true) and
        // the preview fades in.
        expandedState
            .filterNotNull()
            .debounce(25)
            .onEach { setExpanded(it) }
        .launchIn(viewLifecycleOwner.lifecycleScope)
        // Both views toggle the sheet by passing the fragment's root view, whose parent must be
        // the sheet.
        listOf<View>(
            binding.expandButton,
            binding.smallPreviewLayout
        ).forEach { it.setOnClickListener { toggleBottomSheet(view) } }
        binding.favoriteButton.setOnClickListener { showChildDialog(it) }
    }

    /**
     * expandedGradient stays plain white on bottomLayout until applyGradient replaces it;
     * collapsedGradient starts white, but its colors are overwritten with gradient_music_small at
     * alpha 70 on top and 200 at the bottom.
     */
    private fun setupGradients() {
        val expandedGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.WHITE,
                Color.WHITE
            )
        )
        val collapsedGradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                Color.WHITE,
                Color.WHITE
            )
        )

        val purple = ContextCompat.getColor(
            requireContext(),
            R.color.gradient_music_small
        )


        collapsedGradient.colors = intArrayOf(
            ColorUtils.setAlphaComponent(
                purple,
                70
            ), // Top (very transparent)
            ColorUtils.setAlphaComponent(
                purple,
                200   // Bottom (much more opaque)
            )
        )
        binding.smallPreviewLayout.background = collapsedGradient

        // Set main musicController gradient
        binding.bottomLayout.setLayerType(View.LAYER_TYPE_SOFTWARE, Paint(Paint.ANTI_ALIAS_FLAG))
        binding.bottomLayout.background = expandedGradient
    }

    /**
     * Runs in the fragment's lifecycleScope rather than the view's; the isActive check skips the
     * chooser if the scope was cancelled while the link was being generated, and any failure is
     * swallowed by the catch.
     */
    private fun shareTrack(calmDto: CalmDto, view: View) {
        val branchLink = viewModel.createBranchLink(calmDto)
        lifecycleScope.launch {
            try {
                val agnosticLink = branchLink.generateLink()
                if (!isActive) return@launch
                val sendIntent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, agnosticLink)
                    type = "text/plain"
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                startActivity(shareIntent)
            } catch (e: Exception) {
            }
        }
    }


    /**
     * BottomSheetBehavior.from throws IllegalArgumentException unless the parent's layout params
     * carry a BottomSheetBehavior; any state other than expanded, such as half-expanded or hidden,
     * becomes expanded, and expanded becomes collapsed.
     */
    private fun toggleBottomSheet(view: View) {
   (view.parent as? View)?.let {
       BottomSheetBehavior.from(it).apply {
       state = if (state == BottomSheetBehavior.STATE_EXPANDED) {
            BottomSheetBehavior.STATE_COLLAPSED
        } else {
            BottomSheetBehavior.STATE_EXPANDED
        }
    }}
    }

    /**
     * Shown with childFragmentManager, so this dialog belongs to this fragment, while the two
     * dialogs below use the activity's manager; each show call uses a fresh random tag.
     */
    private fun showChildDialog(view: View) {
        FenmeVoDialog()
            .show(childFragmentManager, UUID.randomUUID().toString())

    }


    private fun showShareDialog(view: View) {
        CydeNexFragment()
            .show(requireActivity().supportFragmentManager, UUID.randomUUID().toString())

    }

    private fun showSupportDialog(view: View) {
        SybeTorFragment()
            .show(requireActivity().supportFragmentManager, UUID.randomUUID().toString())
    }
}
