package app.ui.listener;

import java.util.ArrayList;

import models.Track;
import app.tasks.TaskRunnable;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Posts the given tracks, with the activity, to the UI thread inside a TaskRunnable. Nothing else
 * happens here.
 */
public final class ShowTracksLambda extends x9.j_2 implements w9.a_2 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {



        activity.runOnUiThread(new TaskRunnable(activity, tracks));

        return n9.k_2.a;
    }

    public ShowTracksLambda(SelectionActivity activity, ArrayList<Track> tracks) {
        super(0);
        this.activity = activity;
        this.tracks = tracks;
    }
}
