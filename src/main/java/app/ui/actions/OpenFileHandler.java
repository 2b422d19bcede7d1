/*
 * Receives a chosen file path and passes it to OpenTrackFileTask through ensureBackgroundThread.
 * invoke returns Unit before the path is checked or opened.
 */
package app.ui.actions;

import com.simplemobiletools.commons.helpers.ConstantsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class OpenFileHandler extends Lambda implements Function1 {
    public final TracksActivity activity;

    public OpenFileHandler(TracksActivity tracksActivity) {
        super(1);
        this.activity = tracksActivity;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a String path. Opening is delegated to OpenTrackFileTask on a
        // background thread.
        String path = (String) obj;
        // A non-String argument fails at the cast above with ClassCastException; a null path fails
        // at this check.
        Intrinsics.checkNotNullParameter(path, "path");
        ConstantsKt.ensureBackgroundThread(new OpenTrackFileTask(this.activity, path));
        return Unit.INSTANCE;
    }
}
