package app.ui.listener;

import java.util.ArrayList;

import models.Track;
import app.playback.AppConfig;
import app.ui.actions2.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Saves the tracks as playlist items, then asks for a library refresh. Unlike the queue variant,
 * no TracksChangedEvent is posted.
 */
public final class AddTracksToPlaylistLambda extends x9.j_2 implements w9.a_2 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object b() {


        AppConfig.playlistItemDao(activity).insertAllItems(tracks);

        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());

        return n9.k_2.a;
    }

    public AddTracksToPlaylistLambda(SelectionActivity activity, ArrayList<Track> tracks) {

        super(0);

        this.activity = activity;
        this.tracks = tracks;
    }
}
