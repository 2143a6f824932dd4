package playing

/**
 * Which player owns playback: the calm-sound mix or a meditation.
 */
enum class PlayingSource {
    MEDITATION,
    MUSIC
}
