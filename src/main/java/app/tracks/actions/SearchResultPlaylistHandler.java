/*
 * Callback run with the playlist picked for a search-result track. If the playlist's title equals
 * the localized favourites string, it submits AddTrackToFavouritesTask. Any other playlist gets a
 * copy of the track tagged with that playlist's id, saved through SavePlaylistTracksTask on
 * BackgroundExecutor and followed by a success toast. Either way the bottom sheet is dismissed and
 * Unit.INSTANCE is returned.
 */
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

public final class SearchResultPlaylistHandler extends Lambda implements Function1 {

    public final SearchResultsAdapter adapter;

    public final Track track;

    public final BottomSheetDialog dialog;

    @Override
    public Object invoke(Object it) {
        // The argument arrives as Object: a null throws here, and anything other than a Playlist
        // fails the cast on the next line.
        Intrinsics.checkNotNullParameter(it, "it");
        Playlist playlist = (Playlist) it;
        SearchResultsAdapter adapter = this.adapter;
        Track track = this.track;
        BottomSheetDialog dialog = this.dialog;
        Objects.requireNonNull(adapter);
        // Favourites is matched by its name in the current locale, so a user playlist with the
        // same name also takes this branch.
        if (Intrinsics.areEqual(playlist.title, adapter.activity.getString(R.string.favourites))) {
            BackgroundExecutor.execute(new AddTrackToFavouritesTask(adapter, track));
        } else {
            track = track.copy();
            // The list returned by ArrayListFactory.create gets the copied track appended below,
            // and that list is what SavePlaylistTracksTask receives.
            ArrayList tracks = ArrayListFactory.create(track, 0L);
            // A copy of the passed Track gets the new playlist id; anyone holding the Track sees no
            // change.
            track.setPlaylistId(playlist.id);
            tracks.add(track);
            BackgroundExecutor.execute(new app.ui.actions.SavePlaylistTracksTask(adapter.activity, tracks));
            ActivityHost activity = adapter.activity;
            // Reports success right after the insert is queued, not after it finishes. The
            // favourites branch reports nothing here.
            extensions.ToastUtils.showToast(adapter.resources, R.string.codding_Added_Successfully, activity, 0);
        }
        // Both branches close the sheet.
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public SearchResultPlaylistHandler(SearchResultsAdapter adapter, Track track, BottomSheetDialog dialog) {
        super(1);
        this.adapter = adapter;
        this.track = track;
        this.dialog = dialog;
    }
}
