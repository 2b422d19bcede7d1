package app.playback;

import android.content.Context;

import java.util.ArrayList;

import models.Album;
import models.Artist2;

public final class LoadArtistAlbumsTask extends x9.j_2 implements w9.a_2 {

    public final Context context;

    public final Artist2 artist;

    public final w9.l_2<ArrayList<Album>, n9.k_2> callback;

    public LoadArtistAlbumsTask(Context context, Artist2 artist, w9.l_2<? super ArrayList<Album>, n9.k_2> callback) {
        super(0);
        this.context = context;
        this.artist = artist;
        this.callback = (w9.l_2<ArrayList<Album>, n9.k_2>) (w9.l_2) callback;
    }

    /**
     * The albums for artist are loaded, and the list is handed to callback on the thread that runs
     * b().
     */
    @Override
    public final Object b() {
        this.callback.i(AppConfig.getArtistAlbums(this.context, this.artist));
        return n9.k_2.a;
    }
}
