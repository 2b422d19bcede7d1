package app.playback;

import android.content.Context;

import java.util.ArrayList;

import models.Album;
import models.Artist;

public final class LoadItemsTask extends x9.j_2 implements w9.a_2 {

    public final Context context;

    public final Artist holder;

    public final w9.l_2<ArrayList<Album>, n9.k_2> callback;

    public LoadItemsTask(Context context, Artist artist, w9.l_2<? super ArrayList<Album>, n9.k_2> callback) {
        super(0);
        this.context = context;
        this.holder = artist;
        this.callback = (w9.l_2<ArrayList<Album>, n9.k_2>) (w9.l_2) callback;
    }

    /**
     * The albums for holder are loaded, and the list is handed to callback on the thread that runs
     * b().
     */
    @Override
    public final Object b() {
        this.callback.i(AppConfig.getArtistAlbums(this.context, this.holder));
        return n9.k_2.a;
    }
}
