/*
 * runOnUiThread runs the TaskRunnable at once when invoke is already on the main thread and queues
 * it otherwise, so this lambda can be called from a background thread.
 */
package app.ui.listener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.tasks.TaskRunnable;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Posts the given tracks, with the activity, to the UI thread inside a TaskRunnable, which adds
 * them to the favourites. Nothing else happens here.
 */
public final class PostAddToFavouritesLambda extends Lambda implements Function0 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {



        activity.runOnUiThread(new TaskRunnable(activity, tracks));

        return Unit.INSTANCE;
    }

    public PostAddToFavouritesLambda(SelectionActivity activity, ArrayList<Track> tracks) {
        // Arity 0 for the Lambda base; activity and tracks are captured for TaskRunnable.
        super(0);
        this.activity = activity;
        this.tracks = tracks;
    }
}
