package calm.meditation.mindfulness.meditation.repo;

import a7.f_2;

import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import locale.LocaleRepository;
import music.MusicService;
import profile.ProfileRepository;
import app.meditation.DrawableIds;
import app.meditation.StringIds;

import notification.MeditationNotificationChannel;

import calm.meditation.mindfulness.backend.dto.MeditationsConformingInterface;
import calm.meditation.mindfulness.backend.dto.MeditationsDto;
import calm.meditation.mindfulness.backend.dto.MindfulnessMeditationDto;
import calm.meditation.mindfulness.meditation.player.MeditationActivity;

import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.ui.i_2;

import java.util.concurrent.atomic.AtomicBoolean;

import zh.k_2;

/**
 * Shows at most one playback notification at a time. started guards building the manager, and
 * meditation records which meditation it belongs to.
 */
public final class MeditationNotificationController {
    public final Context context;
    public final LocaleRepository localeRepository;
    public MeditationsConformingInterface meditation;
    public final MusicService musicService;
    public i_2 notificationManager;
    public final ProfileRepository profileRepository;
    public final AtomicBoolean started;

    public MeditationNotificationController(Context context, MusicService musicService, LocaleRepository localeRepository, ProfileRepository profileRepository) {
        k_2.e(context, "context");
        k_2.e(musicService, "musicServiceBridging");
        k_2.e(localeRepository, "localeRepository");
        k_2.e(profileRepository, "profileRepository");
        this.context = context;
        this.musicService = musicService;
        this.localeRepository = localeRepository;
        this.profileRepository = profileRepository;
        this.started = new AtomicBoolean(false);
    }

    /**
     * A session for the meditation already shown only passes its player to the existing manager. A
     * different meditation gets a new manager only while nothing is showing. While one is showing,
     * the call just sets up the channel and returns, so hideNotification has to run first.
     */
    public final void showNotification(PlaybackSession session) {
        k_2.e(session, "player");
        MeditationsConformingInterface current = this.meditation;
        boolean sameMeditation = false;
        // Compared by id, so a different object with the same id counts as the same meditation.
        if (current != null && current.getId() == session.getMeditation().getId()) {
            sameMeditation = true;
        }
        if (sameMeditation) {
            i_2 manager = this.notificationManager;
            if (manager != null) {
                manager.v(session.getPlayer());
                return;
            }
            return;
        }
        // Channel setup runs on every call that gets past the same-meditation check, even when the
        // flag below stops the rest.
        MeditationNotificationChannel channel = new MeditationNotificationChannel(this.context);
        channel.createChannel();
        // getAndSet checks and claims in one atomic step, so two concurrent callers cannot both
        // build a manager.
        if (!this.started.getAndSet(true)) {
            i_2 previousManager = this.notificationManager;
            if (previousManager != null) {
                // The old manager gets null, as in hideNotification, before it is replaced.
                previousManager.v(null);
            }
            this.meditation = session.getMeditation();
            Context ctx = this.context;
            // Each new notification takes the next stored id
            l7.d_2<Integer> notificationIdCounter = this.profileRepository.notificationIdCounter();
            // Read, then write back one higher: with a stored value of 5, this notification uses
            // id 5 and the next one gets 6.
            int intValue = notificationIdCounter.h().intValue();
            notificationIdCounter.i(intValue + 1);
            i_2 newManager = new i_2.c_2(ctx, intValue, "meditation_channel").b(new MeditationDescriptionAdapter()).c(this.musicService).a();
            this.notificationManager = newManager;
            // Each setter below re-reads the field and is skipped when it is null.
            if (newManager != null) {
                newManager.z(false);
            }
            i_2 manager3 = this.notificationManager;
            if (manager3 != null) {
                manager3.A(false);
            }
            i_2 manager4 = this.notificationManager;
            if (manager4 != null) {
                manager4.B(false);
            }
            i_2 manager5 = this.notificationManager;
            if (manager5 != null) {
                manager5.y(false);
            }
            i_2 manager6 = this.notificationManager;
            if (manager6 != null) {
                manager6.w(0);
            }
            i_2 manager7 = this.notificationManager;
            if (manager7 != null) {
                manager7.v(session.getPlayer());
            }
            i_2 manager8 = this.notificationManager;
            if (manager8 != null) {
                manager8.x(DrawableIds.drawableId);
            }
        }
    }

    /**
     * True from the first showNotification that builds a manager until hideNotification. It does
     * not say which meditation is shown.
     */
    public final boolean isShowing() {
        return this.started.get();
    }

    public final void hideNotification() {
        // Only the call that flips the flag from true passes null to the manager. A second call
        // finds it already false.
        if (this.started.getAndSet(false)) {
            i_2 manager = this.notificationManager;
            if (manager != null) {
                manager.v(null);
            }
            DebugLogger.instance.log("Removed");
        } else {
            DebugLogger.instance.log("Already Removed");
        }
        // Cleared even when nothing was showing, so the next showNotification always builds a
        // fresh manager with a new id.
        this.meditation = null;
    }

    public final void requestStop() {
        // Only delegates to the music service; nothing here touches the notification or the
        // player.
        this.musicService.startForegroundIfNeeded();
    }

    /**
     * Reads the outer meditation field on every call, so the content follows whatever meditation
     * is stored at that moment.
     */
    public final class MeditationDescriptionAdapter implements i_2.e_2 {
        public MeditationDescriptionAdapter() {
        }

        @Override
        public PendingIntent a(q_2 player) {
            k_2.e(player, "player");
            MeditationsConformingInterface current = MeditationNotificationController.this.meditation;
            // A null meditation falls through to the intent built with -1, -1, so the default of 1
            // is not used for it.
            long id = current == null ? 1 : current.getId();
            MeditationsConformingInterface currentForIntent = MeditationNotificationController.this.meditation;
            // MeditationsDto opens with step -1, and MindfulnessMeditationDto passes its own step
            // id. Any other type opens with -1 for both id and step.
            return PendingIntent.getActivity(MeditationNotificationController.this.context, 0, currentForIntent instanceof MeditationsDto ? MeditationActivity.Companion.createIntent(MeditationNotificationController.this.context, id, -1) : currentForIntent instanceof MindfulnessMeditationDto ? MeditationActivity.Companion.createIntent(MeditationNotificationController.this.context, id, ((MindfulnessMeditationDto) currentForIntent).getMindfulnessStepId()) : MeditationActivity.Companion.createIntent(MeditationNotificationController.this.context, -1, -1), 134217728);
        }

        @Override
        public CharSequence b(q_2 player) {
            k_2.e(player, "player");
            return MeditationNotificationController.this.localeRepository.getString(StringIds.stringId);
        }

        @Override
        public CharSequence d(q_2 player) {
            k_2.e(player, "player");
            // Falls back to an empty title when there is no meditation or its title is null.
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
        public Bitmap c(q_2 player, i_2.b_2 callback) {
            k_2.e(player, "player");
            k_2.e(callback, "callback");
            MeditationsConformingInterface current = MeditationNotificationController.this.meditation;
            // Artwork is loaded only for MeditationsDto; other types get none.
            if (current != null && (current instanceof MeditationsDto)) {
                MeditationsDto meditationsDto = (MeditationsDto) current;
                com.bumptech.glide.c_2.t(MeditationNotificationController.this.context.getApplicationContext()).g().z0(meditationsDto.getImageUrl()).d(f_2.k0()).s0(new ArtworkBitmapTarget(callback));
            }
            // Returns null at once; any image reaches the notification later through
            // ArtworkBitmapTarget.
            return null;
        }

        @Override
        public CharSequence e(q_2 player) {
            k_2.e(player, "player");
            return null;
        }
    }
}
