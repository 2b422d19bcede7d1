/*
 * Stores the given tracks through the playlist item DAO, posts an event on the default EventBus
 * through EventPoster, and then runs onDone on the activity's UI thread inside a CallbackRunnable
 * built with 2.
 */
package app.playback;

import android.app.Activity;

import java.util.ArrayList;

import ads.CallbackRunnable;
import app.ui.actions.EventPoster;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

public final class SaveAndNotifyTask extends Lambda implements Function0 {

    public final Activity context;

    public final ArrayList<Track> tracks;

    public final Function0<Unit> onDone;

    public SaveAndNotifyTask(Activity activity, ArrayList<Track> tracks, Function0<Unit> onDone) {
        super(0);
        this.context = activity;
        this.tracks = tracks;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        AppConfig.getPlaylistItemDao(this.context).insertAll(this.tracks);
        EventPoster.post(org.greenrobot.eventbus.EventBus.getDefault());
        // The insert and the event post both finish on the calling thread before this line, so
        // onDone starts only after both have returned.
        this.context.runOnUiThread(new CallbackRunnable(this.onDone, 2));
        return Unit.INSTANCE;
    }
}
