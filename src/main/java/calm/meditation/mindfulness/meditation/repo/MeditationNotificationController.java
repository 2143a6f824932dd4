/*
 * Keeps one media notification for meditation playback, built on ExoPlayer's
 * PlayerNotificationManager. showNotification has two paths. If the session's meditation has the
 * same id as the one on display, it only rebinds the existing manager to the new player. On the
 * first show after a hide, it creates the channel, takes a fresh notification id from the profile
 * repository and builds a manager. The inner adapter reads the title, text, tap intent and artwork
 * from the stored meditation. The started flag and the meditation field are the shared state, and
 * hideNotification resets both so the next show builds again.
 */
package calm.meditation.mindfulness.meditation.repo;

import com.bumptech.glide.request.RequestOptions;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import androidx.core.app.NotificationCompat;

import locale.LocaleRepository;
import app.data.media.NotificationHelper;
import profile.ProfileRepository;
import app.meditation.DrawableIds;
import app.meditation.StringIds;

import notification.MeditationNotificationChannel;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;
import calm.meditation.mindfulness.backend.dto.MeditationsDto;
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto;
import calm.meditation.mindfulness.meditation.player.MeditationActivity;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerNotificationManager;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class MeditationNotificationController {
    public final Context context;
    public final LocaleRepository localeRepository;
    /**
     * The meditation the notification describes; the adapter reads it on every refresh, and it is
     * null after hideNotification.
     */
    public MeditationsConformingInterface meditation;
    public final NotificationHelper musicService;
    /**
     * Kept after hideNotification with no player attached, so a later build can detach it again
     * before replacing it.
     */
    public PlayerNotificationManager notificationManager;
    public final ProfileRepository profileRepository;
    /**
     * True from the first build until hideNotification; getAndSet makes the build and the removal
     * each run once per change of the flag.
     */
    public final AtomicBoolean started;

    public MeditationNotificationController(Context context, NotificationHelper musicService, LocaleRepository localeRepository, ProfileRepository profileRepository) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(musicService, "musicServiceBridging");
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(profileRepository, "profileRepository");
        this.context = context;
        this.musicService = musicService;
        this.localeRepository = localeRepository;
        this.profileRepository = profileRepository;
        this.started = new AtomicBoolean(false);
    }

    public final void showNotification(PlaybackSession session) {
        Intrinsics.checkNotNullParameter(session, "player");
        MeditationsConformingInterface current = this.meditation;
        boolean sameMeditation = false;
        // Matching ids mean this meditation is already on display, so only the player is swapped
        // and the notification id and manager stay the same.
        if (current != null && current.getId() == session.getMeditation().getId()) {
            sameMeditation = true;
        }
        if (sameMeditation) {
            PlayerNotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.setPlayer(session.getPlayer());
                return;
            }
            return;
        }
        MeditationNotificationChannel channel = new MeditationNotificationChannel(this.context);
        channel.createChannel();
        // Only the change of started from false to true builds a manager; while started stays
        // true, a call with another meditation leaves the manager and stored meditation as they
        // are.
        if (!this.started.getAndSet(true)) {
            PlayerNotificationManager previousManager = this.notificationManager;
            if (previousManager != null) {
                // setPlayer(null) makes the old manager drop its notification before a new manager
                // takes over.
                previousManager.setPlayer(null);
            }
            // Stored before the manager is built and given the player, so the adapter already sees
            // this meditation when it is first asked for content.
            this.meditation = session.getMeditation();
            Context ctx = this.context;
            // Each new notification takes the next stored id
            prefs.Preference<Integer> notificationIdCounter = this.profileRepository.notificationIdCounter();
            // For example, a stored 5 becomes this manager's notification id and 6 is written
            // back, so consecutive builds get different ids.
            int intValue = notificationIdCounter.get().intValue();
            notificationIdCounter.set(intValue + 1);
            // The helper is registered as the notification listener, so it receives the manager's
            // posted and cancelled notification events.
            PlayerNotificationManager newManager = new PlayerNotificationManager.Builder(ctx, intValue, "meditation_channel").setMediaDescriptionAdapter(new MeditationDescriptionAdapter()).setNotificationListener(this.musicService).build();
            this.notificationManager = newManager;
            if (newManager != null) {
                // Next, previous, rewind and fast-forward buttons are all turned off in the steps
                // below.
                newManager.setUseNextAction(false);
            }
            PlayerNotificationManager manager3 = this.notificationManager;
            if (manager3 != null) {
                manager3.setUsePreviousAction(false);
            }
            PlayerNotificationManager manager4 = this.notificationManager;
            if (manager4 != null) {
                manager4.setUseRewindAction(false);
            }
            PlayerNotificationManager manager5 = this.notificationManager;
            if (manager5 != null) {
                manager5.setUseFastForwardAction(false);
            }
            PlayerNotificationManager manager6 = this.notificationManager;
            if (manager6 != null) {
                manager6.setPriority(NotificationCompat.PRIORITY_DEFAULT);
            }
            PlayerNotificationManager manager7 = this.notificationManager;
            if (manager7 != null) {
                manager7.setPlayer(session.getPlayer());
            }
            PlayerNotificationManager manager8 = this.notificationManager;
            if (manager8 != null) {
                manager8.setSmallIcon(DrawableIds.drawableId);
            }
        }
    }

    public final boolean isShowing() {
        // Reports the started flag, which stays true from the first build until hideNotification,
        // including across calls that only rebind the player.
        return this.started.get();
    }

    public final void hideNotification() {
        // Only the first hide after a build detaches the player; repeated calls just log.
        if (this.started.getAndSet(false)) {
            PlayerNotificationManager manager = this.notificationManager;
            if (manager != null) {
                manager.setPlayer(null);
            }
            DebugLogger.instance.log("Removed");
        } else {
            DebugLogger.instance.log("Already Removed");
        }
        // Cleared in both branches, so the next showNotification cannot match the old id and goes
        // on to the build path.
        this.meditation = null;
    }

    public final void requestStop() {
        // Delegates entirely to the helper; no state in this controller changes.
        this.musicService.startForegroundIfNeeded();
    }

    /**
     * Reads the enclosing controller's meditation at the moment the manager asks, so a change to
     * that field shows on the next refresh.
     */
    public final class MeditationDescriptionAdapter implements PlayerNotificationManager.MediaDescriptionAdapter {
        public MeditationDescriptionAdapter() {
        }

        @Override
        public PendingIntent createCurrentContentIntent(Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            MeditationsConformingInterface current = MeditationNotificationController.this.meditation;
            // The fallback of 1 never reaches an intent: a null meditation fails both instanceof
            // tests below and falls to the last branch, which passes -1 for both ids.
            long id = current == null ? 1 : current.getId();
            MeditationsConformingInterface currentForIntent = MeditationNotificationController.this.meditation;
            // Regular meditations open with step id -1 and mindfulness ones with their own step
            // id. Request code 0 with FLAG_UPDATE_CURRENT keeps one pending intent whose extras
            // are replaced each time. FLAG_IMMUTABLE keeps the receiving side from altering it.
            return PendingIntent.getActivity(MeditationNotificationController.this.context, 0, currentForIntent instanceof MeditationsDto ? MeditationActivity.Launcher.createIntent(MeditationNotificationController.this.context, id, -1) : currentForIntent instanceof MindfulnessMeditationDto ? MeditationActivity.Launcher.createIntent(MeditationNotificationController.this.context, id, ((MindfulnessMeditationDto) currentForIntent).getMindfulnessStepId()) : MeditationActivity.Launcher.createIntent(MeditationNotificationController.this.context, -1, -1), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        @Override
        public CharSequence getCurrentContentText(Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            // The same localized string is shown as the text for every meditation.
            return MeditationNotificationController.this.localeRepository.getString(StringIds.stringId);
        }

        @Override
        public CharSequence getCurrentContentTitle(Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            // An empty title is returned when there is no meditation or it has no title, since the
            // adapter must return a non-null title.
            String str = "";
            MeditationsConformingInterface current = MeditationNotificationController.this.meditation;
            if (current != null) {
                String title = current.getTitle();
                if (title != null) {
                    str = title;
                }
            }
            return str;
        }

        @Override
        public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
            Intrinsics.checkNotNullParameter(player, "player");
            Intrinsics.checkNotNullParameter(callback, "callback");
            MeditationsConformingInterface current = MeditationNotificationController.this.meditation;
            // Only MeditationsDto has artwork loaded; any other type, or no meditation, leaves the
            // notification without a large icon.
            if (current != null && (current instanceof MeditationsDto)) {
                MeditationsDto meditationsDto = (MeditationsDto) current;
                // The load is asynchronous and this method returns null at once. The
                // center-cropped bitmap reaches the manager later through the callback. The
                // application context keeps the request off any activity lifecycle.
                com.bumptech.glide.Glide.with(MeditationNotificationController.this.context.getApplicationContext()).asBitmap().load(meditationsDto.getImageUrl()).apply(RequestOptions.centerCropTransform()).into(new ArtworkBitmapTarget(callback));
            }
            return null;
        }

        @Override
        public CharSequence getCurrentSubText(Player player) {
            Intrinsics.checkNotNullParameter(player, "player");
            // Null means the notification shows no sub text line.
            return null;
        }
    }
}
