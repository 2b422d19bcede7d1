package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import models.Track;
import app.playback.AppConfig;

public final class AddTracksToPlaylistTask extends x9.j_2 implements w9.a_2 {

    public final ArtistsAdapter queue;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {
        // Reads playlist 1 here, then passes list, queue and tracks to the UI thread. The list
        // goes first, unlike in LoadTrackListTask.
        List<Track> list = AppConfig.getDao(this.queue.activity).getByPlaylist(1);
        ArtistsAdapter queue = this.queue;
        Activity activity = queue.activity;
        ArrayList<Track> tracks = this.tracks;
        activity.runOnUiThread(new helpers.UiThreadStep(list, queue, tracks));
        return n9.k_2.a;
    }

    public AddTracksToPlaylistTask(ArtistsAdapter queue, ArrayList<Track> tracks) {
        super(0);
        this.queue = queue;
        this.tracks = tracks;
    }
}
