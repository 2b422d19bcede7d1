package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import models.Track;
import app.playback.AppConfig;

public final class AddFavouriteTrackTask extends x9.j_2 implements w9.a_2 {

    public final TracksAdapter adapter;

    public final Track track;

    @Override
    public Object b() {
        // Reads playlist 1 on the calling thread, then passes list, adapter and track to the UI
        // thread.
        List<Track> list = AppConfig.getDao(this.adapter.activity).getByPlaylist(1);
        TracksAdapter adapter = this.adapter;
        Activity activity = adapter.activity;
        Track track = this.track;
        activity.runOnUiThread(new androidx.emoji2.text.e_2(list, adapter, track));
        return n9.k_2.a;
    }

    public AddFavouriteTrackTask(TracksAdapter adapter, Track track) {
        super(0);
        this.adapter = adapter;
        this.track = track;
    }
}
