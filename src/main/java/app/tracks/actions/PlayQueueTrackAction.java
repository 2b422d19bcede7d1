/*
 * Plays a track tapped in the queue. It starts MusicService with the INIT action and the track's
 * id, leaves the queue itself unchanged, and logs the request.
 */
package app.tracks.actions;

import android.content.Intent;

import adapters.BaseListAdapter;
import logging.AppLog;
import models.Track;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class PlayQueueTrackAction extends Lambda implements Function0 {
    public final QueueAdapter owner;
    public final Track track;

    public PlayQueueTrackAction(QueueAdapter adapter, Track track) {
        super(0);
        this.owner = adapter;
        this.track = track;
    }

    @Override
    public Object invoke() {
        // Only the track id travels in the intent, under the "track_id" extra. The INIT action
        // tells the service how to treat it.
        Intent intent = new Intent(this.owner.activity, MusicService.class);
        Track wanted = this.track;
        BaseListAdapter adapter = this.owner;
        // INIT is sent every time, even when the service is already running.
        // PlayTrackAndAddToRecentsAction instead chooses between INIT and PLAY_TRACK.
        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.INIT");
        intent.putExtra("track_id", wanted.getId());
        // There is no try block here, so an exception from startService reaches the caller.
        adapter.activity.startService(intent);
        AppLog.log("Wanted Track->1" + wanted + "->action->" + intent.getAction());
        return Unit.INSTANCE;
    }
}
