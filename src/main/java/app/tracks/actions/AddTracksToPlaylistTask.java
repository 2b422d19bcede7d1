package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;

public final class AddTracksToPlaylistTask extends Lambda implements Function0 {

    public final ArtistsAdapter queue;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {
        // Reads playlist 1 here, then passes list, queue and tracks to the UI thread. The list
        // goes first, unlike in LoadTrackListTask.
        List<Track> list = AppConfig.getDao(this.queue.activity).getByPlaylist(1);
        ArtistsAdapter queue = this.queue;
        Activity activity = queue.activity;
        ArrayList<Track> tracks = this.tracks;
        activity.runOnUiThread(new helpers.UiThreadStep(list, queue, tracks));
        return Unit.INSTANCE;
    }

    public AddTracksToPlaylistTask(ArtistsAdapter queue, ArrayList<Track> tracks) {
        super(0);
        this.queue = queue;
        this.tracks = tracks;
    }
}
