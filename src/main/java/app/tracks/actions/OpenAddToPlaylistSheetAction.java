/*
 * Collects the artists adapter's selected tracks on the thread that invokes it, then opens the
 * add-to-playlist sheet for them on the UI thread. This lets the gathering of songs run off the UI
 * thread when the action is executed in the background.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;

public final class OpenAddToPlaylistSheetAction extends Lambda implements Function0 {
    public final ArtistsAdapter owner;

    @Override
    public final Object invoke() {
        // Selected songs are collected on the invoking thread. The add-to-playlist sheet is then
        // opened on the UI thread through ArtistsTabUiStep mode 0.
        ArrayList<Track> allSelectedTracks = ArtistsAdapter.getSelectedTracks(this.owner);
        ArtistsAdapter adapter = this.owner;
        adapter.activity.runOnUiThread(new ArtistsTabUiStep(adapter, allSelectedTracks));
        return Unit.INSTANCE;
    }

    public OpenAddToPlaylistSheetAction(ArtistsAdapter adapter) {
        super(0);
        this.owner = adapter;
    }
}
