package app.tracks.actions;

import android.app.Activity;

import java.util.List;

import adapters.BaseFolderAdapter;
import models.Track;
import app.playback.AppConfig;

public final class AddTrackToFavouritesTask extends x9.j_2 implements w9.a_2 {

    public final BaseFolderAdapter owner;

    public final Track track;

    @Override
    public Object b() {
        // Reads playlist 1 on the calling thread, then hands owner, favourites and track to the UI
        // thread. Only the posted part touches the UI.
        List<Track> favourites = AppConfig.getDao(this.owner.activity).getByPlaylist(1);
        BaseFolderAdapter owner = this.owner;
        Activity activity = owner.activity;
        Track track = this.track;
        activity.runOnUiThread(new androidx.emoji2.text.e_2(favourites, owner, track));
        return n9.k_2.a;
    }

    public AddTrackToFavouritesTask(BaseFolderAdapter owner, Track track) {
        super(0);
        this.owner = owner;
        this.track = track;
    }
}
