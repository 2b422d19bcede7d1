package app.playback;

import android.content.Context;

import java.util.ArrayList;

import models.Artist;

public final class LoadAllItemsTask extends x9.j_2 implements w9.a_2 {

    public final Context context;

    public final w9.l_2<ArrayList<Artist>, n9.k_2> callback;

    public LoadAllItemsTask(Context context, w9.l_2<? super ArrayList<Artist>, n9.k_2> callback) {
        super(0);
        this.context = context;
        this.callback = (w9.l_2<ArrayList<Artist>, n9.k_2>) (w9.l_2) callback;
    }

    /**
     * The artist list is loaded and handed to callback on the thread that runs b().
     */
    @Override
    public final Object b() {
        this.callback.i(AppConfig.getArtists(this.context));
        return n9.k_2.a;
    }
}
