/*
 * Starts folder playback by filling MusicService's static queue with the folder's tracks and
 * sending a PLAY_TRACK intent with the first track's id. The queue is changed before the service
 * is started, so the new queue is already in place when the intent is sent. Only the first track's
 * id travels in the intent, so the order of the list decides what plays first.
 */
package app.tracks.actions;

import android.content.Intent;

import java.util.List;

import adapters.BaseListAdapter;

import extensions.ContextUtils;

import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import kotlin.Unit;

import models.Track;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Replaces the shared queue with the given tracks and asks MusicService to play the first one.
 */
public final class PlayFolderTracksTask
extends Lambda
implements Function0 {
    public final List<Track> tracks;
    public final FolderAdapter owner;

    @Override
    public Object invoke() {
        // The static queue is replaced wholesale, not merged.
        MusicService.queue.clear();
        MusicService.queue.addAll(this.tracks);
        Intent intent = new Intent(this.owner.activity, MusicService.class);
        List<Track> tracks = this.tracks;
        BaseListAdapter adapter = this.owner;
        // tracks must be non-empty: get(0) throws on an empty list, and by then the queue has
        // already been cleared.
        intent.putExtra("track_id", tracks.get(0).getId());
        // PLAY_TRACK is sent whether or not the service is initialized, unlike the search and list
        // actions, which switch to INIT.
        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
        // A failed start shows an error toast instead of propagating. The queue stays replaced.
        try {
            adapter.activity.startService(intent);
        }
        catch (Exception e) {
            ContextUtils.showError(adapter.activity, e, 0);
        }
        return Unit.INSTANCE;
    }

    public PlayFolderTracksTask(List<Track> tracks, FolderAdapter adapter) {
        super(0);
        this.tracks = tracks;
        this.owner = adapter;
    }
}
