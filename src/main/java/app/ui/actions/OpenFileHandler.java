package app.ui.actions;

import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class OpenFileHandler extends x9.j_2 implements w9.l_2 {
    public final TracksActivity activity;

    public OpenFileHandler(TracksActivity tracksActivity) {
        super(1);
        this.activity = tracksActivity;
    }

    @Override
    public Object i(Object obj) {
        // The argument must be a String path. Opening is delegated to OpenTrackFileTask through
        // i9.b_2.a.
        String path = (String) obj;
        t1.a_2.h(path, "path");
        i9.b_2.a(new OpenTrackFileTask(this.activity, path));
        return n9.k_2.a;
    }
}
