package app.tracks.actions;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.actions2.ActivityHost;
import models.Playlist;
import models.Track;
import app.ui.dialogs.ArrayListFactory;
import helpers.BackgroundExecutor;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import musicplayer.audioplayer.mp3player.musicapps.R;

public final class PlaylistSelectedHandler extends x9.j_2 implements w9.l_2 {

    public final SearchResultsAdapter dialogHost;

    public final Track track;

    public final BottomSheetDialog dialog;

    @Override
    public Object i(Object it) {
        t1.a_2.h(it, "it");
        Playlist playlist = (Playlist) it;
        SearchResultsAdapter dialogHost = this.dialogHost;
        Track track = this.track;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(dialogHost);
        // Favourites is matched by its name in the current locale, so a user playlist with the
        // same name also takes this branch.
        if (t1.a_2.a(playlist.title, dialogHost.activity.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new LoadTrackListTask(dialogHost, track));
        } else {
            track = track.copy();
            ArrayList data = ArrayListFactory.create(track, 0L);
            // A copy of the passed Track gets the new playlist id; anyone holding the Track sees no
            // change.
            track.setPlaylistId(playlist.id);
            data.add(track);
            BackgroundExecutor.execute(new app.ui.actions2.EnqueueTracksOnly(dialogHost.activity, data));
            ActivityHost activity = dialogHost.activity;
            // Reports success right after the insert is queued, not after it finishes. The
            // favourites branch reports nothing here.
            extensions.ToastUtils.showToast(dialogHost.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        // Both branches close the sheet.
        dialog.dismiss();
        return n9.k_2.a;
    }

    public PlaylistSelectedHandler(SearchResultsAdapter dialogHost, Track track, BottomSheetDialog dialog) {
        super(1);
        this.dialogHost = dialogHost;
        this.track = track;
        this.dialog = dialog;
    }
}
