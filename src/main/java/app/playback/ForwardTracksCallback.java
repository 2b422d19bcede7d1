package app.playback;

import java.util.ArrayList;

import models.Track;

public final class ForwardTracksCallback extends x9.j_2 implements w9.l_2 {

    public final w9.l_2<ArrayList<Track>, n9.k_2> callback;

    public ForwardTracksCallback(w9.l_2<? super ArrayList<Track>, n9.k_2> callback) {
        super(1);
        this.callback = (w9.l_2<ArrayList<Track>, n9.k_2>) (w9.l_2) callback;
    }

    /**
     * Passes the list unchanged to the wrapped callback. The argument must be an ArrayList, or the
     * cast throws.
     */
    @Override
    public final Object i(Object obj) {
        ArrayList tracks = (ArrayList) obj;
        t1.a_2.h(tracks, "tracks");
        this.callback.i(tracks);
        return n9.k_2.a;
    }
}
