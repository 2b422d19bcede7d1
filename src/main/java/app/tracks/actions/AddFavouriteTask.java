package app.tracks.actions;

import java.util.List;

import adapters.BaseFolderAdapter;
import app.playback.AppConfig;
import models.Track;

/** Reads the favourites (playlist 1), then adds the track to them on the UI thread unless it is there. */
public final class AddFavouriteTask extends x9.j_2 implements w9.a_2 {
    public final BaseFolderAdapter adapter;
    public final Track track;

    public AddFavouriteTask(BaseFolderAdapter adapter, Track track) {
        super(0);
        this.adapter = adapter;
        this.track = track;
    }

    @Override
    public Object b() {
        List<Track> favourites = AppConfig.getTracksDao(adapter.activity).getByPlaylist(1);
        adapter.activity.runOnUiThread(new androidx.emoji2.text.e_2(favourites, adapter, track));
        return n9.k_2.a;
    }
}
