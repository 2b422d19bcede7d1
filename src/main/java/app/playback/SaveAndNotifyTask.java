package app.playback;

import android.app.Activity;

import java.util.ArrayList;

import ads.CallbackRunnable;
import app.ui.actions.EventPoster;
import models.Track;

public final class SaveAndNotifyTask extends x9.j_2 implements w9.a_2 {

    public final Activity context;

    public final ArrayList<Track> tracks;

    public final w9.a_2<n9.k_2> onDone;

    public SaveAndNotifyTask(Activity activity, ArrayList<Track> tracks, w9.a_2<n9.k_2> onDone) {
        super(0);
        this.context = activity;
        this.tracks = tracks;
        this.onDone = onDone;
    }

    @Override
    public final Object b() {
        // The tracks are stored and the event is posted on the calling thread. Only after that is
        // onDone queued to the UI thread.
        AppConfig.getTracksDao(this.context).insertAll(this.tracks);
        EventPoster.post(org.greenrobot.eventbus.EventBus.getDefault());
        // The 2 passed here is the only difference from SaveAndNotifyAltTask.
        this.context.runOnUiThread(new CallbackRunnable(this.onDone, 2));
        return n9.k_2.a;
    }
}
