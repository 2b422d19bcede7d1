/*
 * Completes a deletion of tracks from the artist's albums-and-tracks list. It holds the adapter,
 * the positions to remove and a bottom sheet dialog, all set in the constructor. When invoked, it
 * posts a UiThreadStep built from those three values to the adapter's activity and returns Unit.
 */
package app.tracks.actions;

import android.app.Activity;

import java.util.ArrayList;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Completion step for deleting album tracks. It carries the adapter positions gathered before the
 * deletion, so the UI can be updated afterwards.
 */
public final class ArtistAlbumsTracksDeletedCallback extends Lambda implements Function0 {

    /**
     * The adapter supplies the activity used for posting and is handed on to the UI step.
     */
    public final ArtistAlbumsTracksAdapter host;

    /**
     * The positions are passed on without copying, so the list contents at the time the runnable
     * runs are what count.
     */
    public final ArrayList<Integer> positions;

    /**
     * Handed to the UI step along with the positions and the adapter.
     */
    public final BottomSheetDialog dialog;

    @Override
    public Object invoke() {
        // Fields are read here on the calling thread, while the UI step is built; only the posted
        // work runs on the UI thread.
        ArtistAlbumsTracksAdapter host = this.host;
        Activity activity = host.activity;
        ArrayList<Integer> positions = this.positions;
        BottomSheetDialog dialog = this.dialog;
        // Posted with runOnUiThread, so the follow-up touches the adapter and dialog on the UI
        // thread.
        activity.runOnUiThread(new helpers.UiThreadStep(positions, host, dialog));
        return Unit.INSTANCE;
    }

    /**
     * super(0) declares arity zero for the Kotlin Lambda, matching Function0.
     */
    public ArtistAlbumsTracksDeletedCallback(ArtistAlbumsTracksAdapter host, ArrayList<Integer> positions, BottomSheetDialog dialog) {
        super(0);
        this.host = host;
        this.positions = positions;
        this.dialog = dialog;
    }
}
