/*
 * Zero-argument callback that stores a path on the tracks screen, then either opens it there or
 * shows an invalid-format toast.
 */
package app.ui.actions;

import android.widget.Toast;
import com.simplemobiletools.commons.extensions.ContextKt;
import com.simplemobiletools.commons.extensions.StringKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class OpenTrackFileTask extends Lambda implements Function0 {
    public final TracksActivity activity;
    public final String path;

    public OpenTrackFileTask(TracksActivity activity, String path) {
        super(0);
        this.activity = activity;
        this.path = path;
    }

    @Override
    public Object invoke() {
        // The path is stored before the format check, so filePath is set even when the file is
        // then rejected.
        this.activity.filePath = this.path;
        TracksActivity tracksActivity = this.activity;
        // Only paths that isAudioFast accepts are opened. Any other path shows the invalid-format
        // message.
        if (StringKt.isAudioFast(this.path)) {
            TracksActivity.openPath(tracksActivity, this.path, true);
        } else {
            ContextKt.toast(tracksActivity, R.string.invalid_file_format, Toast.LENGTH_SHORT);
        }
        // Returns Unit because Function0 needs an object result; callers get nothing useful back.
        return Unit.INSTANCE;
    }
}
