/*
 * Lets a caller that accepts a Kotlin () -> Unit callback close an album-track bottom sheet
 * together with the adapter's action mode. Each invoke repeats both calls.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the owner's selection mode and then closes the bottom sheet.
 */
public final class DismissAlbumTracksSheetAction extends Lambda implements Function0 {
    public final AlbumTracksAdapter owner;
    public final BottomSheetDialog bottomSheet;

    /**
     * super(0) sets the Kotlin Lambda arity to zero, as Function0 requires.
     */
    public DismissAlbumTracksSheetAction(AlbumTracksAdapter owner, BottomSheetDialog bottomSheet) {
        super(0);
        this.owner = owner;
        this.bottomSheet = bottomSheet;
    }

    @Override
    public Object invoke() {
        this.owner.finishActMode();
        this.bottomSheet.dismiss();
        return Unit.INSTANCE;
    }
}
