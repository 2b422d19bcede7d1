package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import models.Track;
import app.playback.AppConfig;

public final class AddArtistsToFavouritesTask extends x9.j_2 implements w9.a_2 {

    public final ArtistsAdapter owner;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {
        // Reads playlist 1 here, then passes favourites, owner and tracks to the UI thread. The list
        // goes first, unlike in AddTrackToFavouritesTask.
        List<Track> favourites = AppConfig.getDao(this.owner.activity).getByPlaylist(1);
        ArtistsAdapter owner = this.owner;
        Activity activity = owner.activity;
        ArrayList<Track> tracks = this.tracks;
        activity.runOnUiThread(new androidx.emoji2.text.e_2(favourites, owner, tracks));
        return n9.k_2.a;
    }

    public AddArtistsToFavouritesTask(ArtistsAdapter owner, ArrayList<Track> tracks) {
        super(0);
        this.owner = owner;
        this.tracks = tracks;
    }
}
