package app.tracks.actions;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import adapters.BaseListAdapter;
import models.Track;
import extensions.ContextUtils;

public final class PlayQueueAction extends Lambda implements Function0 {

    public final kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Track>> result;
    public final PlaylistsAdapter owner;
    public final List<Track> tracks;

    public PlayQueueAction(List<Track> tracks, PlaylistsAdapter adapter, kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Track>> result) {
        super(0);
        this.tracks = tracks;
        this.owner = adapter;
        this.result = result;
    }

    @Override
    public final Object invoke() {

        // Clearing before adding leaves the queue holding exactly these tracks, in their order.
        MusicService.queue.clear();
        MusicService.queue.addAll(tracks);

        Intent intent = new Intent((owner.activity), MusicService.class);
        kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Track>> result = this.result;
        BaseListAdapter owner = this.owner;

        // If the result list is empty this line throws, and since it runs before the try block the
        // error is not reported.
        intent.putExtra("track_id", (result.element).get(0).getId());
        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
        try {
            (owner.activity).startService(intent);
        } catch (Exception e) {
            ContextUtils.showError(owner.activity, e, 0);
        }
        return Unit.INSTANCE;
    }
}
