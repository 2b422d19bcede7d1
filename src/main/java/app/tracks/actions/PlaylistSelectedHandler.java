package app.tracks.actions;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import app.ui.dialogs.ArrayListFactory;
import helpers.BackgroundExecutor;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import musicplayer.audioplayer.mp3player.musicapps.R;

public final class PlaylistSelectedHandler extends Lambda implements Function1 {

    public final SearchResultsAdapter dialogHost;

    public final Track track;

    public final BottomSheetDialog dialog;

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        Playlist playlist = (Playlist) it;
        SearchResultsAdapter dialogHost = this.dialogHost;
        Track track = this.track;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(dialogHost);
        // Favourites is matched by its name in the current locale, so a user playlist with the
        // same name also takes this branch.
        if (Intrinsics.areEqual(playlist.title, dialogHost.context.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new AddTrackToFavouritesTask(dialogHost, track));
        } else {
            track = track.copy();
            ArrayList data = ArrayListFactory.create(track, 0L);
            // A copy of the passed Track gets the new playlist id; anyone holding the Track sees no
            // change.
            track.setPlaylistId(playlist.id);
            data.add(track);
            BackgroundExecutor.execute(new app.ui.actions.SavePlaylistTracksTask(dialogHost.activity, data));
            ActivityHost activity = dialogHost.activity;
            // Reports success right after the insert is queued, not after it finishes. The
            // favourites branch reports nothing here.
            extensions.ToastUtils.showToast(dialogHost.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        // Both branches close the sheet.
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public PlaylistSelectedHandler(SearchResultsAdapter dialogHost, Track track, BottomSheetDialog dialog) {
        super(1);
        this.dialogHost = dialogHost;
        this.track = track;
        this.dialog = dialog;
    }
}
