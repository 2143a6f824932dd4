/*
 * Immutable row model that pairs a music player with a volume value. The diff callback compares
 * both this stored volume and the player's own volume.
 */
package app.talteren;

import app.music.player.MusicPlayer;

import kotlin.jvm.internal.Intrinsics;

public final class VolumeItem {
    public final MusicPlayer player;
    public final float volume;

    public VolumeItem(MusicPlayer playerObject, float volume2) {
        Intrinsics.checkNotNullParameter(playerObject, "playerObject");
        this.player = playerObject;
        this.volume = volume2;
    }

    public final MusicPlayer getPlayer() {
        return this.player;
    }

    public final float getVolume() {
        return this.volume;
    }
}
