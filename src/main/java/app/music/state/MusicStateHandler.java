package app.music.state;

/**
 * Receives the play and pause changes of a player.
 */
public interface MusicStateHandler {

    void onPlaying();

    void onPaused();
}
