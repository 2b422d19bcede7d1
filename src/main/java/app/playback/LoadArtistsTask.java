package app.playback;

import android.content.Context;

import java.util.ArrayList;

import models.Artist2;

public final class LoadArtistsTask extends x9.j_2 implements w9.a_2 {

    public final Context context;

    public final w9.l_2<ArrayList<Artist2>, n9.k_2> callback;

    public LoadArtistsTask(Context context, w9.l_2<? super ArrayList<Artist2>, n9.k_2> callback) {
        super(0);
        this.context = context;
        this.callback = (w9.l_2<ArrayList<Artist2>, n9.k_2>) (w9.l_2) callback;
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
