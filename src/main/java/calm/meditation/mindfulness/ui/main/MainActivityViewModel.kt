/*
 * Keeps the music session the main screen shows in a state flow, fed by the repository's session
 * stream (subscribed in init), by deep links and URIs that load or restore a session, and by user
 * actions that start, toggle or seek playback. Deep links from the Branch session go to a new
 * MainRouter built on this view model, and URIs are parsed into route results. Rx subscriptions
 * are gathered in one CompositeDisposable that onCleared disposes, while coroutine work runs in
 * viewModelScope. The class also forwards analytics events and answers flag checks from the
 * profile, locale, purchase and research repositories.
 */
package calm.meditation.mindfulness.ui.main

import app.analytics.AnalyticsEvent
import app.analytics.SessionType
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PurchaseGateway
import app.links.BranchLink
import app.links.BranchRepository
import calm.meditation.mindfulness.repositories.music.MusicRepository
import calm.meditation.mindfulness.repositories.music.MusicSession
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import repository.CalmRepository
import com.elrono.show.repository.events.AbstractEventClient
import com.elrono.show.repository.events.AppEvent
import com.elrono.show.repository.events.EventSink
import app.common.RefreshSignal
import app.common.UserIdentity
import app.deeplink.DeepLinkParser
import app.deeplink.RouteResult
import app.favorites.FavoriteCalmsDto
import app.data.stats.FeedbackUrlProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import locale.LocaleRepository
import app.main.MainRouter
import notes.Note
import profile.ProfileRepository
import app.ui.research.ResearchRepository
import java.util.Optional

class MainActivityViewModel(
    private val musicRepository: MusicRepository,
    private val branchRepository: BranchRepository,
    private val appRouterRepository: DeepLinkParser,
    private val calmRepository: CalmRepository,
    private val profileRepository: ProfileRepository,
    appRepository: FeedbackUrlProvider,
    private val localeRepository: LocaleRepository,
    private val eventController: AbstractEventClient,
    userIdentity: UserIdentity,
    private val payrollModule: PurchaseGateway,
    private val eventBridge: RefreshSignal,
    private val researchRepository: ResearchRepository,
) : ViewModel(), EventSink {

    /**
     * Read once at construction, so getEventFlow always returns this same instance.
     */
    private val eventFlow = eventBridge.getSignals()
    private val disposables: CompositeDisposable = CompositeDisposable()
    /**
     * Null means no session is shown; several paths write it, and the last write wins.
     */
    private val mediaSessionState = MutableStateFlow<MusicSession?>(null)

    /**
     * Starts null and is not written inside this class; getSheetState hands out the mutable flow
     * itself.
     */
    private val sheetState = MutableStateFlow<Int?>(null)

    fun setCalmProgress(calmDto: CalmDto, progress: Float) {
        musicRepository.setVolume(calmDto, progress)
    }

    override fun sendEvent(event: AppEvent) {
        eventController.sendEvent(event)
    }

    fun handleDeepLink(activity: Activity, branchGo: Boolean) {
        // Each URL the callback delivers is routed in its own coroutine in viewModelScope, with a
        // new MainRouter each time.
        branchRepository.startSession(activity, branchGo) { url ->
            viewModelScope.launch {
                MainRouter(this@MainActivityViewModel).route(url)
            }
        }
    }

    fun handleUri(uri: Uri) {
        // A null parse result ends the call without routing anything.
        val result = appRouterRepository.parseUri(uri) ?: return
        when (result) {
            is RouteResult.CalmRoute -> {
                // Each emission replaces the shown session through onCalmLoaded, errors are
                // dropped, and the subscription lives until onCleared.
                disposables.plusAssign(
                    calmRepository.getCalmFlowable(calmId = result.calmId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ onCalmLoaded(calm = it) }, ::ignoreError),
                )
            }

            RouteResult.Consumed -> {
                // Give the player a moment before restoring the current session.
                viewModelScope.launch {
                    try {
                        delay(75)
                        // A null repository session leaves the current state value unchanged
                        // rather than clearing it.
                        if (musicRepository.session != null) {
                            mediaSessionState.value = musicRepository.session
                        }
                    } catch (e: Exception) {
                    }
                }
            }

            else -> Unit
        }
    }

    fun isLocaleSupported(): Boolean = localeRepository.isLocaleSupported()

    /**
     * A launch count of 1 gives false; a count of 2 with the prompt not yet shown gives true.
     */
    fun shouldShowRatingPrompt(): Boolean {
        val launched = profileRepository.launchCount().get()
        return launched.toInt() > 1 && !(profileRepository.ratingPromptShown().get())
    }

    fun hasSubscription(): Boolean = profileRepository.subscribed().get()

    fun isPayrollEnabled(): Boolean = payrollModule.enabledFlag().value()

    fun hasResearchConsent(): Boolean = researchRepository.hasConsent()

    private fun ignoreError(it: Throwable) {}

    private fun onCalmLoaded(calm: CalmDto) {
        mediaSessionState.value = musicRepository.obtainSession(
            calm,
            -1L,
        )
    }

    fun setNotes(notes: List<Note>) {
        mediaSessionState.value = musicRepository.createSessionFromNotes(
            notes = notes,
        )
    }

    fun setFavoriteCalms(favoriteCalmsDto: FavoriteCalmsDto) {
        mediaSessionState.value = musicRepository.createSessionFromFavorite(
            favorite = favoriteCalmsDto,
        )
    }

    /**
     * The session is obtained first, and the state is set after link tracking; only the analytics
     * run in a coroutine, so a failed group lookup skips both events but not playback.
     */
    fun openMediaSession(dto: CalmDto) {
        val session = musicRepository.obtainSession(
            dto,
            -1L,
        )
        viewModelScope.launch {
            try {
                // Both events need the group, so any exception here drops both of them.
                val group = calmRepository.getGroup(dto.calmEntity.groupId)
                sendEvent(AnalyticsEvent.MusicStarted(dto, group))
                sendEvent(AnalyticsEvent.AnyMeditationStarted(SessionType.MUSIC))
            } catch (e: Exception) {
            }
        }

        createBranchLink(dto).track()
        mediaSessionState.value = session
    }

    fun addToMediaSession(dto: CalmDto) {
        // A calm that is already playing is removed instead of added again.
        if (musicRepository.isPlayingDto(calmDto = dto)) {
            // The state is cleared only when the removal reports true; otherwise the shown session
            // stays and nothing is tracked.
            if (musicRepository.removeDto(calmDto = dto)) {
                mediaSessionState.value = null
            }
            return
        }
        createBranchLink(dto).track()
        viewModelScope.launch {
            try {
                val group = calmRepository.getGroup(dto.calmEntity.groupId)
                sendEvent(AnalyticsEvent.MusicStarted(dto, group))
                sendEvent(AnalyticsEvent.AnyMeditationStarted(SessionType.MUSIC))
            } catch (e: Exception) {
            }
        }
        // The session returned by playDto replaces the shown one, even though the analytics
        // coroutine may still be running.
        val session = musicRepository.playDto(
            dto = dto,
        )
        mediaSessionState.value = session
    }

    suspend fun fetchCalm(calmId: Int): CalmDto = calmRepository.getCalm(calmId = calmId)

    fun getMediaSessionState() = mediaSessionState

    fun getEventFlow() = eventFlow

    fun seekTo(position: Long) {
        // Non-positive positions are passed on as -1.
        musicRepository.session?.seekTo(
            position = if (position > 0) position else -1,
        )
        // The same session is pushed both to the state flow and to the repository stream, so the
        // init subscriber sets it once more.
        musicRepository.session?.let { session ->
            mediaSessionState.value = session
            // The cast is needed because Optional.ofNullable yields Optional<MusicSession>, while
            // the stream expects a nullable element type.
            musicRepository.sessionState.onNext(Optional.ofNullable(session) as Optional<MusicSession?>)
        }
    }

    fun releaseMedia() {
        musicRepository.hideNotification()
    }

    fun createBranchLink(calmDto: CalmDto): BranchLink = branchRepository.createShareContent(calmDto)

    fun getSheetState() = sheetState

    override fun onCleared() {
        super.onCleared()
        // This ends the session-stream and calm-loading subscriptions; viewModelScope coroutines
        // are cancelled by ViewModel itself.
        disposables.dispose()
    }

    init {
        // If a session already exists, it is restored after the same 75 ms delay that handleUri
        // uses.
        if (musicRepository.session != null) {
            viewModelScope.launch {
                delay(75)
                mediaSessionState.value = musicRepository.session
            }
        }
        // Show the session the repository holds (also one started on another screen); none clears it.
        disposables.plusAssign(
            musicRepository.sessionState
                .subscribe { mediaSessionState.value = if (it.isSessionEmpty()) null else it.get() },
        )
        // Called once per view model, at construction.
        profileRepository.refresh()
    }

    /**
     * True when the Optional holds no value; the subscriber then maps that to a null state.
     */
    private fun Optional<MusicSession?>.isSessionEmpty(): Boolean = !isPresent

}
