/*
 * A one-argument Kotlin function object for a playlist chooser. It forwards the activity, tracks
 * and bottom sheet captured at construction to SelectionActivity.addTracksToPlaylist, naming the
 * target by its Playlist object.
 */
package app.ui.listener;

import java.util.ArrayList;

import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Called with the chosen Playlist. Adds the captured tracks to it and passes the dialog on. The
 * playlist id argument stays null here.
 */
public final class AddToChosenPlaylistLambda extends Lambda implements Function1 {
    public final SelectionActivity activity;
    public final ArrayList<Track> songs;
    public final BottomSheetDialog dialog;


    @Override
    public Object invoke(Object it) {
        // it must be a non-null Playlist. Any other type fails the cast.
        Intrinsics.checkNotNullParameter(it, "it");

        // AddToNewPlaylistLambda makes the same call the other way round, with no Playlist and an
        // id.
        SelectionActivity.addTracksToPlaylist(activity, songs, (Playlist) it, this.dialog, null);


        return Unit.INSTANCE;
    }

    public AddToChosenPlaylistLambda(SelectionActivity activity, ArrayList<Track> songs, BottomSheetDialog dialog) {
        // The Lambda base takes the arity, 1 here for invoke(Object).
        super(1);
        this.activity = activity;

        this.songs = songs;
        this.dialog = dialog;
    }
}
