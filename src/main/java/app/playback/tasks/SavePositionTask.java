/*
 * Records the playback position in milliseconds on the saved queue item for the last played track,
 * clearing the current flag first. Nothing is saved when there is no current track.
 */
package app.playback.tasks;

import android.media.MediaPlayer;

import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class SavePositionTask extends Lambda implements Function0 {
    public final MusicService service;

    public SavePositionTask(MusicService service) {
        super(0);
        this.service = service;
    }

    @Override
    public Object invoke() {
        MediaPlayer mediaPlayer = MusicService.mediaPlayer;
        // Without a player the position saved is 0.
        int position = mediaPlayer == null ? 0 : mediaPlayer.getCurrentPosition();
        if (MusicService.currentTrack != null) {
            AppConfig.queueDao(service).clearCurrent();
            // The track id comes from the "LAST_PLAYED_TRACK" preference, with a default of 1, not
            // from currentTrack.
            AppConfig.queueDao(service).updateCurrent(AppConfig.getConfig(service).prefs.getLong("LAST_PLAYED_TRACK", 1L), position);
        }
        return Unit.INSTANCE;
    }
}
