package app.ui.actions;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class OpenTrackFileTask extends x9.j_2 implements w9.a_2 {
    public final TracksActivity activity;
    public final String path;

    public OpenTrackFileTask(TracksActivity activity, String path) {
        super(0);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Object b() {
        // filePath is stored before the check, so it holds the path even when the format is
        // rejected.
        this.activity.filePath = this.path;
        TracksActivity tracksActivity = this.activity;
        // Only paths that h9.a0_2.g accepts are opened. Any other path shows the invalid-format
        // message.
        if (h9.a0_2.g(this.path)) {
            TracksActivity.openPath(tracksActivity, this.path, true);
        } else {
            h9.u_2.J(tracksActivity, R.string.invalid_file_format, 0, 2);
        }
        return n9.k_2.a;
    }
}
