package app.ui.listener;

import java.util.ArrayList;

import models.Track;
import app.models.TracksChangedEvent;
import app.playback.AppConfig;
import app.ui.actions2.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Saves the tracks as playlist items, then posts a TracksChangedEvent and a library refresh.
 */
public final class AddTracksToQueueLambda extends x9.j_2 implements w9.a_2 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {


        // The insert runs first, so events go out only after the items are saved, and not at all
        // if it throws.
        AppConfig.playlistItemDao(activity).insertAllItems(tracks);

        org.greenrobot.eventbus.EventBus.getDefault().post(new TracksChangedEvent());
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());

        return n9.k_2.a;
    }

    public AddTracksToQueueLambda(SelectionActivity activity, ArrayList<Track> tracks) {

        super(0);

        this.activity = activity;
        this.tracks = tracks;
    }
}
