/*
 * A contract for showing a playback notification for a player and for hiding it.
 */
package calm.meditation.mindfulness.repositories.music;

import app.music.player.MusicPlayer;

public interface NotificationController {

    void show(MusicPlayer player);

    void hide();
}
