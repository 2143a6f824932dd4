/*
 * Keeps at most one MusicSession for the app. It builds the session from a single calm, a list of
 * notes or a favorite, or adds calms to the session it already has. Every change of the session
 * goes through setSession, which also pushes the new value to sessionState so observers see the
 * same session. The repository is the session's MusicLifecycleListener, so the session's tracker
 * callbacks reach onStart and onStop here. It also pauses playback when headphones are unplugged
 * and releases an idle session when the app goes to the background.
 */
package calm.meditation.mindfulness.repositories.music

import app.analytics.AnalyticsEvent
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import com.elrono.show.repository.events.AbstractEventClient
import app.favorites.FavoriteCalmsDto
import headphones.HeadphonesRepository
import headphones.HeadphonesState
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import locale.LocaleRepository
import notes.Note
import app.music.player.MusicPlayerFactory
import playing.PlayingManager
import playing.PlayingSource
import playing.Releasable
import profile.ProfileRepository

class MusicRepository(
    context: Context,
    private val profileRepository: ProfileRepository,
    private val musicPlayerFactory: MusicPlayerFactory,
    private val musicNotificationRepository: MusicNotification,
    localeRepository: LocaleRepository,
    private val eventController: AbstractEventClient,
    private val headphonesRepository: HeadphonesRepository,
    private val playingManager: PlayingManager
) : MusicLifecycleListener, Releasable {

    /**
     * Main.immediate runs work at once when already on the main thread. SupervisorJob keeps one
     * failed child from cancelling the others, and the handler drops the failure.
     */
    private val scope =
        CoroutineScope(Dispatchers.Main.immediate + SupervisorJob() + SilentExceptionHandler())

    private var currentSession: MusicSession? = null

    /**
     * Starts with an empty Optional, so a subscriber gets "no session" at once. Within this class,
     * setSession is the only place that emits to it.
     */
    private val sessionSubject: BehaviorSubject<Optional<MusicSession?>> =
        BehaviorSubject.createDefault<Optional<MusicSession?>>(Optional.ofNullable(null) as Optional<MusicSession?>)

    init {
        // Observing the process lifecycle lets ForegroundBackgroundListener react when the whole
        // app moves to the background, not when a single activity does.
        ProcessLifecycleOwner.get().lifecycle.addObserver(ForegroundBackgroundListener())

        // Each UNPLUGGED state pauses every player of the current session, and does nothing when
        // there is no session. The collection runs inside scope for as long as that scope lives.
        scope.launch {
            headphonesRepository.observeState().collect {
                if (it == HeadphonesState.UNPLUGGED) {
                    currentSession?.pausePlayers()
                }
            }
        }

        // Registers this repository as the Releasable for the MUSIC source. The methods below call
        // startPlaying with the same source before they touch the session.
        playingManager.register(PlayingSource.MUSIC, this)
    }

    val session: MusicSession?
        get() = currentSession

    val sessionState: BehaviorSubject<Optional<MusicSession?>>
        get() = sessionSubject

    val hasSession: Boolean
        get() = currentSession != null

    /**
     * The session's tracker calls this when its time is up. It records a completed session, hides
     * the notification and sends SessionCompleted.
     */
    override fun onStart() {
        profileRepository.registerSessionCompleted()
        musicNotificationRepository.hide()
        eventController.sendEvent(AnalyticsEvent.SessionCompleted)
    }

    /**
     * The session's tracker calls this at its progress threshold, and only progress is recorded
     * here.
     */
    override fun onStop() {
        profileRepository.registerSessionProgress()
    }

    /**
     * There are four cases. With no session, or a released one (only release sets the paused
     * flag), a new COMBINING session is made for this calm. A session that already holds the calm
     * is returned unchanged. Otherwise the calm joins the running session as one more player at
     * volume 0.7. For example, playing calm A and then calm B leaves one session with two players
     * that play together.
     */
    fun playDto(dto: CalmDto): MusicSession {
        playingManager.startPlaying(PlayingSource.MUSIC)
        if (currentSession == null) {
            val session = obtainSession(dto, -1L, MusicKind.COMBINING)
            setSession(session)
        } else if (currentSession?.containsDto(dto) == true) {
            return currentSession!!
        } else if (currentSession?.isPaused() == true) {
            val session = obtainSession(dto, -1L, MusicKind.COMBINING)
            setSession(session)
        } else {
            currentSession?.addPlayer(musicPlayerFactory.createMusicPlayer(dto, 0.7f))
        }
        return currentSession!!
    }

    /**
     * Returns the current session when its current player has the same musicUrl as dto, whatever
     * id or type are passed. Otherwise it releases the old session, builds a new one with a single
     * player at volume 0.7 and publishes it. The id also becomes the new session's starting
     * position.
     */
    fun obtainSession(
        dto: CalmDto,
        id: Long,
        type: MusicKind = MusicKind.MEDITATION
    ): MusicSession {
        val musicUrl = dto.musicUrl
        val s: String? = currentSession?.currentPlayer?.dto?.musicUrl
        if (musicUrl == s) {
            return currentSession!!
        }
        playingManager.startPlaying(PlayingSource.MUSIC)
        clearSession()
        val player = musicPlayerFactory.createMusicPlayer(dto, 0.7f)
        val session = MusicSession(id, musicNotificationRepository, type, sessionListener = this)
        session.addPlayer(player)
        setSession(session)
        return session
    }

    /**
     * Releases any current session first. With no notes it returns a new session without
     * publishing it. Otherwise the first note's sessionId becomes the id, and each note adds a
     * player at its own volume. The first note's player becomes the current one.
     */
    fun createSessionFromNotes(notes: List<Note>): MusicSession? {
        playingManager.startPlaying(PlayingSource.MUSIC)
        clearSession()
        if (notes.isEmpty()) {
            return MusicSession(-1L, musicNotificationRepository, MusicKind.MEDITATION, sessionListener = this)
        }
        val session =
            MusicSession(
                notes[0].sessionId,
                musicNotificationRepository,
                MusicKind.MEDITATION,
                sessionListener = this
            )
        setSession(session)
        if (notes.isEmpty()) {
            return session
        }
        for (note in notes) {
            val player = musicPlayerFactory.createMusicPlayer(note.calm, note.volume)
            session.addPlayer(player)
        }
        return session
    }

    /**
     * Follows the same flow as createSessionFromNotes. Here the id comes from the favorite
     * entity's getDuration() and each volume comes from that calm's entity. The session is
     * published before its players are added, so sessionState observers first see it with no
     * players.
     */
    fun createSessionFromFavorite(favorite: FavoriteCalmsDto): MusicSession? {
        playingManager.startPlaying(PlayingSource.MUSIC)
        clearSession()
        val session =
            MusicSession(favorite.getEntity().getDuration(),
                musicNotificationRepository,
                MusicKind.MEDITATION,
                sessionListener = this)
        setSession(session)
        if (favorite.getCalms().isEmpty()) {
            return session
        }
        for (favoriteCalm in favorite.getCalms()) {
            val player =
                musicPlayerFactory.createMusicPlayer(favoriteCalm.calm, favoriteCalm.entity.volume)
            session.addPlayer(player)
        }
        return session
    }

    /**
     * The old session is released before null is published, so its players are freed and its
     * notification hidden before observers learn that no session exists.
     */
    fun clearSession() {
        currentSession?.release()
        setSession(null)
    }

    /**
     * Returns true only when the session holds the calm and has not been released. A player
     * stopped through pausePlayers still counts, because pausing does not set the paused flag.
     */
    fun isPlayingDto(calmDto: CalmDto): Boolean {
        if (currentSession == null) {
            return false
        }
        val isActive = currentSession?.containsDto(calmDto) == true
        return isActive && !currentSession!!.isPaused()
    }

    /**
     * The session drops the calm's player. If no players are left, the session is cleared and the
     * method returns true to tell the caller that the session is gone.
     */
    fun removeDto(calmDto: CalmDto): Boolean {
        currentSession?.removeDto(calmDto)
        return if (currentSession != null && currentSession!!.playerCount == 0) {
            clearSession()
            true
        } else {
            false
        }
    }

    /**
     * Assign the session only through here, so that currentSession and sessionSubject stay in
     * step.
     */
    fun setSession(session: MusicSession?) {
        currentSession = session
        sessionSubject.onNext(Optional.ofNullable(session) as Optional<MusicSession?>)
    }

    fun hideNotification() {
        musicNotificationRepository.release()
    }

    /**
     * Releasable entry point with the same effect as clearSession.
     */
    override fun release() {
        clearSession()
    }

    /**
     * Calms that are not in the session are ignored.
     */
    fun setVolume(calmDto: CalmDto, volume: Float) {
        if (currentSession?.containsDto(calmDto) == true) {
            currentSession?.setVolume(calmDto, volume)
        }
    }

    // Swallows exceptions thrown by coroutines in this scope.
    private class SilentExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}
    }

    inner class ForegroundBackgroundListener : DefaultLifecycleObserver {
        /**
         * In the background, a current player that exists but is not playing marks the session as
         * idle, so the session is released and its notification hidden. A playing session, or no
         * session at all, is left alone.
         */
        override fun onStop(owner: LifecycleOwner) {
            val player = currentSession?.currentPlayer
            if (player == null || player.isPlaying()) {
                return
            }
            release()
            musicNotificationRepository.hide()
        }
    }
}
