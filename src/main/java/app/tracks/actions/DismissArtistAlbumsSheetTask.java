/*
 * Callback for the artist albums track list that leaves selection and closes the sheet in one
 * call. It returns Unit, so it can stand wherever a Kotlin () -> Unit is expected.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Ends the owner's action mode first, then dismisses the sheet it was started from.
 */
public final class DismissArtistAlbumsSheetTask
extends Lambda
implements Function0 {
    public final ArtistAlbumsTracksAdapter owner;
    public final BottomSheetDialog dialog;

    @Override
    public Object invoke() {
        this.owner.finishActMode();
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }

    /**
     * Arity 0 for the Kotlin Lambda base.
     */
    public DismissArtistAlbumsSheetTask(ArtistAlbumsTracksAdapter adapter, BottomSheetDialog bottomSheetDialog) {
        super(0);
        this.owner = adapter;
        this.dialog = bottomSheetDialog;
    }
}
