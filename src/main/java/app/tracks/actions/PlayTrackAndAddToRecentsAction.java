/*
 * Plays a track tapped in a TracksAdapter, then records it through SaveListTracksTask. The play
 * request goes to MusicService first, as INIT or PLAY_TRACK depending on isInitialized. A one-item
 * list holding a modified copy of the track is then saved on BackgroundExecutor, so the save does
 * not delay the play request.
 */
package app.tracks.actions;

import android.content.Intent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import adapters.BaseListAdapter;
import logging.AppLog;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import helpers.BackgroundExecutor;

public final class PlayTrackAndAddToRecentsAction extends Lambda implements Function0 {
    public final TracksAdapter host;
    public final Track track;

    public PlayTrackAndAddToRecentsAction(TracksAdapter adapter, Track track) {
        super(0);
        this.host = adapter;
        this.track = track;
    }

    @Override
    public final Object invoke() {
        Intent intent = new Intent(this.host.activity, MusicService.class);
        Track track = this.track;
        BaseListAdapter adapter = this.host;
        // The action depends on whether the service is active, INIT when it is not. Both carry the
        // track id.
        intent.setAction(MusicService.isInitialized ? "musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK" : "musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        intent.putExtra("track_id", track.getId());
        // This call is not guarded by try, so a startService failure also skips the save below.
        adapter.activity.startService(intent);
        AppLog.log("Wanted Track->1" + track);
        // The list holds exactly one entry, the altered copy.
        ArrayList<Track> tracks = new ArrayList<>();
        // A copy, set to position 0 and playlist id 2, is handed to the background export; the
        // list's own Track keeps its id.
        Track played = this.track.copy();
        played.setId(0L);
        played.setPlaylistId(2);
        tracks.add(played);
        BackgroundExecutor.execute(new SaveListTracksTask(this.host, tracks));
        return Unit.INSTANCE;
    }
}
