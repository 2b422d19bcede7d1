package app.ui.listener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.playback.AppConfig;
import app.ui.actions.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Saves the tracks as playlist items, then asks for a library refresh. Unlike the favourites variant,
 * no TracksChangedEvent is posted.
 */
public final class AddTracksToPlaylistLambda extends Lambda implements Function0 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {


        AppConfig.getPlaylistItemDao(activity).insertAll(tracks);

        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());

        return Unit.INSTANCE;
    }

    public AddTracksToPlaylistLambda(SelectionActivity activity, ArrayList<Track> tracks) {

        super(0);

        this.activity = activity;
        this.tracks = tracks;
    }
}
