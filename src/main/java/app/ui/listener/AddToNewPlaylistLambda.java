/*
 * Forwards the captured activity, tracks and bottom sheet to SelectionActivity.addTracksToPlaylist
 * once a new playlist id arrives. It names the target by id and passes no Playlist object.
 */
package app.ui.listener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import models.Track;
import app.ui.actions.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Called with the id of the newly created playlist. Refreshes the library first, then adds the
 * tracks to that playlist.
 */
public final class AddToNewPlaylistLambda extends Lambda implements Function1 {

  public final SelectionActivity activity;
  public final ArrayList<Track> songs;
  public final BottomSheetDialog dialog;


    @Override
    public Object invoke(Object id) {
        // The argument must be a non-null Number.
        int playlistId = ((Number) id).intValue();
        // The refresh event is posted before the tracks are added, so listeners may reload before
        // the new items exist.
        EventBusUtils.refreshLibrary(EventBus.getDefault());
        SelectionActivity.addTracksToPlaylist(activity, songs, null, this.dialog, Integer.valueOf(playlistId));
        return Unit.INSTANCE;
    }

    public AddToNewPlaylistLambda(SelectionActivity activity, ArrayList<Track> songs, BottomSheetDialog dialog) {
        super(1);
        this.activity = activity;
        this.songs = songs;
        this.dialog = dialog;
    }
}
