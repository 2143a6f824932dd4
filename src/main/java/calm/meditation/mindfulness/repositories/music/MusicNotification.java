/*
 * Shows and hides a media-style playback notification for a MusicPlayer. show() stores the
 * player's current item in currentDto, takes a fresh notification id from a profile preference,
 * and builds a PlayerNotificationManager with the previous, next, rewind and fast-forward buttons
 * turned off. It then attaches the player; hide() detaches the player and clears that state. The
 * inner DescriptionAdapter reads currentDto to supply the title, large icon and tap action, so it
 * reflects whatever show() last stored. The active flag keeps show() and hide() paired, so at most
 * one manager exists between a show and the next hide.
 */
package calm.meditation.mindfulness.repositories.music;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import androidx.core.app.NotificationCompat;

import calm.meditation.mindfulness.R;
import calm.meditation.mindfulnesss.calmdb.entities.CalmDto;
import calm.meditation.mindfulnesss.calmdb.entities.CalmEntity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import app.data.media.NotificationHelper;

import app.music.player.MusicPlayer;

import locale.LocaleRepository;

import prefs.Preference;

import profile.ProfileRepository;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class MusicNotification implements NotificationController {

    public final Context context;
    public final LocaleRepository localeRepository;
    public final NotificationHelper musicServiceBridging;
    public final ProfileRepository profileRepository;

    public com.google.android.exoplayer2.ui.PlayerNotificationManager notificationManager;

    /**
     * Shared by show(), hide() and the adapter; null while nothing is shown.
     */
    public CalmDto currentDto;
    /**
     * Atomic, so only the first caller of show() or hide() in a pair goes on to change state.
     */
    public final AtomicBoolean active = new AtomicBoolean(false);

    public MusicNotification(final Context context, final LocaleRepository localeRepository, final NotificationHelper musicServiceBridging, final ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(musicServiceBridging, "musicServiceBridging");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.context = context;
        this.localeRepository = localeRepository;
        this.musicServiceBridging = musicServiceBridging;
        this.profileRepository = profileRepository;
    }

    @Override
    public void show(final MusicPlayer player) {
        Intrinsics.checkNotNullParameter(player, "player");
        final CalmDto dto = currentDto;
        CalmEntity calmEntity;
        // The item already shown has the same entity id, so there is nothing to rebuild.
        if (dto != null && (calmEntity = dto.getCalmEntity()) != null
                && calmEntity.getId() == player.getDto().getCalmEntity().getId()) {
            return;
        }
        // While a notification is active, a different item does not replace it until hide() runs.
        if (active.getAndSet(true)) {
            return;
        }
        currentDto = player.getDto();

        final Context context = this.context;
        final Preference<Integer> auxId = profileRepository.notificationIdPreference();
        // The id is read and then incremented, so each build gets a new one; a stored 5 gives this
        // build id 5 and leaves 6 for the next.
        final int notificationId = auxId.get();
        auxId.set(notificationId + 1);

        // The bridging helper receives the notification's posted and cancelled events.
        notificationManager = new PlayerNotificationManager.Builder(context, notificationId, "meditation_channel").setMediaDescriptionAdapter(new DescriptionAdapter())
                .setNotificationListener(musicServiceBridging)
                .build();

        if (notificationManager != null) {
            notificationManager.setUsePreviousAction(false);
        }
        if (notificationManager != null) {
            notificationManager.setUseNextAction(false);
        }
        if (notificationManager != null) {
            notificationManager.setUseRewindAction(false);
        }
        if (notificationManager != null) {
            notificationManager.setUseFastForwardAction(false);
        }
        if (notificationManager != null) {
            notificationManager.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        }
        if (notificationManager != null) {
            // Attaching the player lets the manager post the notification and follow playback.
            notificationManager.setPlayer(player.getPlayer());
        }
    }

    @Override
    public void hide() {
        // Acts only when active was true, so a second hide() or a hide() without a show() does
        // nothing.
        if (active.getAndSet(false)) {
            currentDto = null;
            if (notificationManager != null) {
                // The player is detached first, which lets the manager take the notification down
                // before the reference is dropped.
                notificationManager.setPlayer(null);
            }
            notificationManager = null;
        }
    }

    public void release() {
        musicServiceBridging.startForegroundIfNeeded();
    }

    public final class DescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
        @Override
        public PendingIntent createCurrentContentIntent(final Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            // The target is named by a class string, so renaming that activity breaks this only at
            // run time.
            final Intent intent = new Intent().setClassName(context, "calm.meditation.mindfulness.ui.main.MainActivity");
            if (currentDto != null) {
                // The extra is added only while an item is tracked.
                intent.putExtra(":arg:url:identifier", "playing");
            }
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and replaces its
            // extras each time; FLAG_IMMUTABLE stops other apps from changing it.
            return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        public CharSequence getCurrentContentText(final Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            return localeRepository.getString(R.string.app_name);
        }

        @Override
        public Bitmap getCurrentLargeIcon(final Player player, final PlayerNotificationManager.BitmapCallback callback) {
            Intrinsics.checkNotNullParameter(player, "player");
            Intrinsics.checkNotNullParameter(callback, "callback");
            final CalmDto dto = currentDto;
            if (dto != null) {
                // The image loads asynchronously, and ArtworkTarget delivers the bitmap through
                // the callback later.
                com.bumptech.glide.Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(dto.getImageUrl())
                        .apply(com.bumptech.glide.request.RequestOptions.centerCropTransform())
                        .into(new ArtworkTarget(callback));
            }

            // Null means no icon for now; with no current item, no load starts and no icon
            // appears.
            return null;
        }

        @Override
        public CharSequence getCurrentContentTitle(final Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            final CalmDto dto = currentDto;
            final String name = dto == null ? null : dto.getName();
            // Returns an empty title instead of null when there is no item or no name.
            return name == null ? "" : name;
        }

        @Override
        public CharSequence getCurrentSubText(final Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            // No sub text line is shown.
            return null;
        }
    }
}
