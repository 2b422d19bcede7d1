/*
 * Reports playback progress in seconds to the service and stores it in preferences. It then posts
 * itself again on the shared handler, so it keeps polling while the player is idle.
 */
package app.playback.tasks;

import android.media.MediaPlayer;

import app.playback.AppConfig;

import kotlin.ResultKt;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class ProgressUpdater implements Runnable {
    public final MusicService service;

    public ProgressUpdater(MusicService service) {
        this.service = service;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = MusicService.mediaPlayer;
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            MediaPlayer player = MusicService.mediaPlayer;
            // The player reports milliseconds, so 83500 becomes 83 whole seconds.
            int currentPosition = player.getCurrentPosition() / 1000;
            this.service.updateProgress(currentPosition);
            MusicService musicService = this.service;
            try {
                if (MusicService.mediaPlayer != null) {
                    AppConfig.getConfig(musicService).prefs.edit().putInt("CURRENT_SONG_PROGRESS_NEW", currentPosition).apply();
                }
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        // This clears every pending callback and message on the shared handler, not only this
        // runnable, so just one copy of the loop stays queued.
        MusicService.handler.removeCallbacksAndMessages(null);
        // The delay is 1000 divided by updateRate; a rate of 4 gives 250 ms between updates.
        MusicService.handler.postDelayed(this, (long) (1000L / MusicService.updateRate));
    }
}
