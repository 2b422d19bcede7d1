/*
 * Performs the playback half of playing a playlist. It takes both the list to queue and an
 * ObjectRef whose first element picks the starting track. tracks fills MusicService's static
 * queue, then a PLAY_TRACK intent with that starting id goes to the service. Any exception from
 * startService is caught and shown through ContextUtils.showError, and the queue change stays in
 * place.
 */
package app.tracks.actions;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseListAdapter;
import extensions.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * Replaces the playback queue with the given tracks and asks MusicService to start playing.
 */
public final class PlayPlaylistTracksAction extends Lambda implements Function0 {
    public final List<Track> tracks;
    public final PlaylistsAdapter host;

    public PlayPlaylistTracksAction(List<Track> tracks, PlaylistsAdapter host, Ref.ObjectRef<ArrayList<Track>> tracksRef) {
        super(0);
        this.tracks = tracks;
        this.host = host;
        this.tracksRef = tracksRef;
    }

    /**
     * Holds the list whose first element names the track to start. It is read only when invoke
     * runs, so a change to element before then is seen.
     */
    public final Ref.ObjectRef<ArrayList<Track>> tracksRef;


    @Override
    public Object invoke() {
        // The queue is cleared first, so nothing from the previous queue remains.
        MusicService.queue.clear();
        MusicService.queue.addAll(this.tracks);

        Intent intent = new Intent(this.host.activity, MusicService.class);
        BaseListAdapter adapter = this.host;
        // The starting track comes from the first entry of tracksRef, not of tracks. An empty list
        // throws here, outside the try block.
        intent.putExtra("track_id", this.tracksRef.element.get(0).getId());
        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");

        // A failure to start the service is shown as an error instead of being thrown.
        try {
            adapter.activity.startService(intent);
        } catch (Exception e) {
            ContextUtils.showError(adapter.activity, e, 0);
        }

        return Unit.INSTANCE;
    }
}
