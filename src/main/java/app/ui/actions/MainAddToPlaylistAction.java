/*
 * Callback run with the playlist picked from a bottom sheet on the main screen: it adds the
 * captured tracks either to favourites or to that playlist, then closes the sheet. Favourites is
 * recognised only by comparing the playlist title with the localized favourites string. Each write
 * is handed to ensureBackgroundThread, while the toast and the dismiss are called directly from
 * invoke.
 */
package app.ui.actions;

import android.widget.Toast;

import com.simplemobiletools.commons.helpers.ConstantsKt;
import java.util.ArrayList;
import java.util.Objects;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;

public final class MainAddToPlaylistAction extends Lambda implements Function1 {
    public final MainActivity activity;
    public final BottomSheetDialog bottomSheet;
    public final ArrayList<Track> tracks;

    public MainAddToPlaylistAction(MainActivity mainActivity, ArrayList<Track> tracks, BottomSheetDialog bottomSheetDialog) {
        super(1);
        this.activity = mainActivity;
        this.tracks = tracks;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        MainActivity mainActivity = this.activity;
        ArrayList<Track> tracks = this.tracks;
        Playlist playlist = (Playlist) obj;
        BottomSheetDialog bottomSheetDialog = this.bottomSheet;
        Objects.requireNonNull(mainActivity);
        // A user playlist whose title equals the favourites string also takes this branch, and
        // this branch shows no toast.
        if (Intrinsics.areEqual(playlist.title, mainActivity.getResources().getString(R.string.favourites))) {
            ConstantsKt.ensureBackgroundThread(new AddTracksToFavouritesTask(mainActivity, tracks));
        } else {
            ArrayList<Track> toSave = new ArrayList<>();
            // The loop changes the caller's Track objects in place, so toSave holds those same
            // instances, each now with id 0 and the chosen playlist's id.
            for (Track track : tracks) {
                track.setId(0L);
                track.setPlaylistId(playlist.id);
            }
            toSave.addAll(tracks);
            ConstantsKt.ensureBackgroundThread(new SavePlaylistTracksTask(mainActivity, toSave));
            Toast.makeText(mainActivity, mainActivity.getResources().getString(R.string.codding_Added_Successfully), 0).show();
        }
        // Reached from both branches, so the sheet closes whichever target was picked.
        bottomSheetDialog.dismiss();
        return Unit.INSTANCE;
    }
}
