/*
 * A no-argument function object that writes the captured tracks through the playlist item DAO and
 * then tells subscribers on the default EventBus.
 */
package app.ui.listener;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.models.TracksChangedEvent;
import app.playback.AppConfig;
import app.ui.actions.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Saves the tracks as playlist items, then posts a TracksChangedEvent and a library refresh.
 */
public final class AddTracksToFavouritesLambda extends Lambda implements Function0 {

    public final SelectionActivity activity;

    public final ArrayList<Track> tracks;

    @Override
    public Object invoke() {


        // The insert runs first, so events go out only after the items are saved, and not at all
        // if it throws.
        AppConfig.getPlaylistItemDao(activity).insertAll(tracks);

        // Two separate posts on the same default bus: first a TracksChangedEvent, then the library
        // refresh built by EventBusUtils.
        org.greenrobot.eventbus.EventBus.getDefault().post(new TracksChangedEvent());
        EventBusUtils.refreshLibrary(org.greenrobot.eventbus.EventBus.getDefault());

        return Unit.INSTANCE;
    }

    public AddTracksToFavouritesLambda(SelectionActivity activity, ArrayList<Track> tracks) {

        // Arity 0 for the Lambda base, matching the argument-less invoke.
        super(0);

        this.activity = activity;
        this.tracks = tracks;
    }
}
