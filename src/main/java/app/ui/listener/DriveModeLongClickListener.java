/*
 * Copies drive-mode text to the clipboard on long press. Action 0 copies the song name label, and
 * any other value copies the song detail label. The text is read from the view at the moment of
 * the press, so the copy is whatever the label shows then.
 */
package app.ui.listener;

import android.view.View;
import android.widget.TextView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import extensions.ContextUtils;
import extensions.ViewTextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DriveModeLongClickListener implements View.OnLongClickListener {

    public final DriveModeActivity activity;
    public final int action;

    public DriveModeLongClickListener(DriveModeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        switch (action) {
            case 0:
                DriveModeActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                TextView songNameView = (TextView) activity.findCachedView(R.id.driveSongNameTV);
                // The cached view lookup must find the label, or this check throws before anything
                // is copied.
                Intrinsics.checkNotNullExpressionValue(songNameView, "driveSongNameTV");
                ContextUtils.copyToClipboard(activity, ViewTextUtils.getText(songNameView));
                break;

            default:
                DriveModeActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");


                TextView songDetailView = (TextView) activity2.findCachedView(R.id.driveSongdetailTV);
                Intrinsics.checkNotNullExpressionValue(songDetailView, "driveSongdetailTV");


                ContextUtils.copyToClipboard(activity2, ViewTextUtils.getText(songDetailView));


                break;
        }


        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true;
    }
}
