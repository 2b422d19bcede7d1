/*
 * Keeps the drive-mode elapsed-time label in step with the seek bar. When the user releases the
 * thumb, it asks MusicService to jump to the chosen position.
 */
package app.ui.listener;

import android.app.Activity;
import android.content.Intent;
import android.widget.SeekBar;
import android.widget.TextView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import app.util.CommonUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DriveModeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final DriveModeActivity activity;

    public DriveModeSeekBarListener(DriveModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Updates the elapsed-time label on every change, including programmatic ones, because fromUser
     * is not checked.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");


        String formatDuration = CommonUtils.formatDuration(progress, false, 1);

        ((TextView) activity.findCachedView(R.id.driveStartTimeTV)).setText(formatDuration);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");


        // Seeking happens only on release, so dragging updates the label without starting the
        // service for every step.
        Intent intent = new Intent(activity, MusicService.class);


        // The position travels in the progress extra alongside the SET_PROGRESS action, and the
        // service must read the same key.
        intent.putExtra("progress", seekBar.getProgress());
        intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.SET_PROGRESS");

        activity.startService(intent);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens when a drag starts beyond the null check.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
