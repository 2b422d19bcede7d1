/*
 * Completion callback for deleting tracks from a TracksFragment. When invoked, it posts
 * helpers.UiThreadStep to the fragment's activity UI thread, built from the saved row positions,
 * the fragment and the sheet.
 */
package app.tracks.actions;

import java.util.ArrayList;

import kotlin.Unit;
import musicplayer.audioplayer.mp3player.musicapps.fragments.TracksFragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Deletion callback for the fragment. It hands the collected positions and the sheet to a runnable
 * on the UI thread.
 */
public final class FragmentTracksDeletedCallback extends Lambda implements Function0 {
    public final TracksFragment owner;
    /**
     * Row indexes gathered before deletion. The same list object is handed on, so the UI step sees
     * exactly this list.
     */
    public final ArrayList<Integer> positions;
    public final com.google.android.material.bottomsheet.BottomSheetDialog sheet;

    public FragmentTracksDeletedCallback(TracksFragment fragment, ArrayList<Integer> positions, com.google.android.material.bottomsheet.BottomSheetDialog sheet) {
        super(0);
        this.owner = fragment;
        this.positions = positions;
        this.sheet = sheet;
    }

    @Override
    public Object invoke() {
        TracksFragment fragment = this.owner;
        fragment.activity.runOnUiThread(new helpers.UiThreadStep(this.positions, fragment, this.sheet));
        return Unit.INSTANCE;
    }
}
