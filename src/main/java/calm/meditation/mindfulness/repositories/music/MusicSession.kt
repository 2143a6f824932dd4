/*
 * Holds the players of one playback session. The first player added becomes current, and it
 * carries the progress tracker and the listener that drives the notification. Adding a player
 * starts every player and shows the notification. After that, play and pause changes on the
 * current player restart or pause all players together. The tracker's callbacks feed
 * sessionStateSubject and call the owner's MusicLifecycleListener, while the other two subjects
 * publish the current player and a copy of the player list after changes.
 */
package calm.meditation.mindfulness.repositories.music

import calm.meditation.mindfulnesss.calmdb.entities.CalmDto
import com.google.android.exoplayer2.Player
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections
import java.util.Optional
import java.util.concurrent.TimeUnit
import app.music.player.MusicPlayer

class MusicSession(
    val id: Long = -1L,
    private val notificationsInterface: NotificationController,
    private val initialType: MusicKind,
    private val defaultDuration: Long = TimeUnit.MINUTES.toMillis(1L),
    private val sessionListener: MusicLifecycleListener
) {
    /**
     * Set only when no player is current, so the first player added stays current until it is
     * removed or the session is released.
     */
    var currentPlayer: MusicPlayer? = null
        private set

    /**
     * Synchronized list whose changes are published as copies through playersSubject.
     */
    private val players: MutableList<MusicPlayer> =
        Collections.synchronizedList<MusicPlayer>(ArrayList())
    /**
     * Only release sets this and nothing resets it, so isPaused means the session was released.
     * pausePlayers leaves it false.
     */
    private var paused: Boolean = false
    /**
     * Starts at the session id and moves only through seekTo. Trackers are created from this value
     * and reset to it.
     */
    var position = id
        private set
    var type: MusicKind = initialType
        private set
    private var progressTracker: MusicSessionTracker? = null

    val currentPlayerSubject: BehaviorSubject<Optional<MusicPlayer?>> = BehaviorSubject.create()
    val sessionStateSubject: BehaviorSubject<MusicSessionData> = BehaviorSubject.create()
    val playersSubject: BehaviorSubject<List<MusicPlayer>> = BehaviorSubject.create()

    val playerCount: Int
        get() = players.size

    /**
     * Attached only to the current player. When playWhenReady is true, every player plays and the
     * notification is shown; when it is false, every player pauses, so pausing the current player
     * pauses the whole mix.
     */
    private val playerCallback: Player.Listener =
        object : Player.Listener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playWhenReady) {
                    updateNotification()
                } else {
                    pausePlayers()
                }
            }
        }

    fun addPlayer(playerObject: MusicPlayer) {
        players.add(playerObject)
        setCurrentPlayer(playerObject)
        playersSubject.onNext(players.toList())
        updateNotification()
    }

    /**
     * Replaces any earlier tracker. The player is held only weakly, and defaultDuration defaults
     * to one minute (60000 ms).
     */
    fun createTracker(player: MusicPlayer): MusicSessionTracker {
        progressTracker = MusicSessionTracker(
            position, WeakReference(player), defaultDuration, SessionPlayerCallback(player)
        )
        return progressTracker!!
    }

    /**
     * Frees every player with release(true), empties the list and stops the tracker, then emits an
     * empty current player. playersSubject is not updated here.
     */
    fun release() {
        paused = true
        notificationsInterface.hide()
        for (player in players) {
            player.release(true)
        }
        players.clear()
        currentPlayer = null
        progressTracker?.stopUpdates()
        currentPlayerSubject.onNext(Optional.ofNullable(null) as Optional<MusicPlayer?>)
        progressTracker = null
    }

    /**
     * Hides the notification only when a current player exists and is not playing.
     */
    fun dismissNotification() {
        val player = currentPlayer
        if (player == null || player.isPlaying()) {
            return
        }
        notificationsInterface.hide()
    }

    fun containsDto(calmDto: CalmDto): Boolean =
        players.any { player -> player.isSameCalm(calmDto) }

    fun isPaused(): Boolean {
        return paused
    }

    fun pausePlayers() {
        for (player in players) {
            player.pause()
        }
    }

    /**
     * When the current player is removed, it gets release(true) only if it is the last one (1 - 1
     * <= 0). Then either the whole session is released, or the first remaining player becomes
     * current and all remaining players restart. Removing any other player releases only that
     * player and leaves the current player and the notification as they are.
     */
    fun removeDto(calmDto: CalmDto) {
        if (containsDto(calmDto)) {
            val player = currentPlayer
            if (player != null && player.isSameCalm(calmDto)) {
                player.release(players.size - 1 <= 0)
                currentPlayer = null
                players.remove(player)
                if (playerCount == 0) {
                    release()
                } else {
                    setCurrentPlayer(players.first())
                }
                updateNotification()
                playersSubject.onNext(players.toList())
            } else {
                val matchingPlayer = players.first { it.isSameCalm(calmDto) }
                matchingPlayer.release(players.size - 1 <= 0)
                players.remove(matchingPlayer)
                playersSubject.onNext(players.toList())
            }
        }
    }

    /**
     * Stops each player. seekTo calls this before it restarts them.
     */
    fun resetPlayers() {
        for (player in players) {
            player.stop()
        }
    }


    /**
     * Stops all players, switches type to MEDITATION and resets the tracker to the new position.
     * Then updateNotification restarts every player.
     */
    fun seekTo(position: Long) {
        this.position = position
        resetPlayers()
        type = MusicKind.MEDITATION
        progressTracker?.reset(position)
        updateNotification()
    }

    /**
     * Besides showing the notification, this calls play on every player, so it also resumes the
     * whole mix.
     */
    fun updateNotification() {
        for (player in players) {
            player.play()
        }
        currentPlayer?.let { notificationsInterface.show(it) }
    }

    fun setCurrentPlayer(player: MusicPlayer) {
        if (currentPlayer == null) {
            currentPlayer = player
            currentPlayer?.addListener(createTracker(player))
            currentPlayer?.addListener(playerCallback)
            currentPlayer?.let { notificationsInterface.show(it) }
            currentPlayerSubject.onNext(Optional.of(player) as Optional<MusicPlayer?>)
        }
    }

    /**
     * Changes every player that matches the calm and raises its current index by one. Then it
     * publishes the list so observers see the new values.
     */
    fun setVolume(calmDto: CalmDto, volume: Float) {
        players.forEach { player ->
            if (player.isSameCalm(calmDto)) {
                player.setVolume(volume)
                player.setCurrentIndex(player.getCurrentIndex() + 1)
            }
        }
        playersSubject.onNext(players.toList())
    }

    /**
     * Receives the tracker's events for one player and forwards them to the session's subject and
     * to the owner listener.
     */
    private inner class SessionPlayerCallback(private val player: MusicPlayer) :
        MusicSessionListener {

        override fun onSessionUpdate(data: MusicSessionData) {
            sessionStateSubject.onNext(data)
        }

        /**
         * Calls the owner's onStop, which in MusicRepository records progress.
         */
        override fun onProgressThreshold(position: Long) {
            sessionListener.onStop()
        }

        /**
         * Stops only this player, resets the tracker to the session position and reports
         * completion through onStart.
         */
        override fun onTimeUp() {
            player.stop()
            progressTracker?.reset(position)
            sessionListener.onStart()
        }
    }
}
