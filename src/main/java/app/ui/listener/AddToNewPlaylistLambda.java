package app.ui.listener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import models.Track;
import app.ui.actions2.EventBusUtils;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Called with a list position. Publishes a playlist event first, then adds the tracks with no
 * playlist and that position.
 */
public final class AddToNewPlaylistLambda extends Lambda implements Function1 {

  public final SelectionActivity activity;
  public final ArrayList<Track> songs;
  public final BottomSheetDialog dialog;


    @Override
    public Object invoke(Object i) {
        // The argument must be a non-null Number.
        int position = ((Number) i).intValue();
        EventBusUtils.refreshLibrary(EventBus.getDefault());
        SelectionActivity.addTracksToPlaylist(activity, songs, null, this.dialog, Integer.valueOf(position));
        return Unit.INSTANCE;
    }

    public AddToNewPlaylistLambda(SelectionActivity selectionActivity, ArrayList<Track> ArrayList, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.activity = selectionActivity;
        this.songs = ArrayList;
        this.dialog = bottomSheetDialog;
    }
}
