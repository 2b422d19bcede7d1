/*
 * Starts MusicService through the application context for the first given track. It chooses the
 * init action when the service is not initialized and the play-track action when it is.
 * InsertNextTask passes it to AppConfig.saveQueue after placing a track into an empty queue.
 */
package app.playback;

import android.content.Context;
import android.content.Intent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import models.Track;

public final class StartPlayTask extends Lambda implements Function0 {

    public final Context context;

    public final List<Track> tracks;

    public StartPlayTask(Context context, List<Track> tracks) {
        super(0);
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.context.getApplicationContext(), MusicService.class);
        List<Track> tracks = this.tracks;
        Context context = this.context;
        if (!MusicService.isInitialized) {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
            // setAction replaces the previous action, so an uninitialized service receives only
            // the init action.
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        } else {
            intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
        }
        // At least one track is required, because tracks.get(0) throws on an empty tracks. Only the
        // first track's id is sent.
        intent.putExtra("track_id", tracks.get(0).getId());
        context.getApplicationContext().startService(intent);
        return Unit.INSTANCE;
    }
}
