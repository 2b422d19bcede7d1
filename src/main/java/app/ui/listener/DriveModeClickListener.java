/*
 * Handles button taps on the drive-mode screen, with one class serving every button and action
 * choosing the behaviour. 0 closes the screen, 1 to 3 send the previous, play/pause and next
 * actions through AppConfig.sendIntent, 4 cycles the repeat mode, and any other value toggles
 * shuffle. Repeat and shuffle state live in the AppConfig config for the activity. Each of those
 * branches reads the value, writes the new one back, shows a toast, and then refreshes the
 * matching button.
 */
package app.ui.listener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;

import app.playback.AppConfig;
import app.util.ViewColorUtils;
import extensions.ContextUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DriveModeClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. Any value outside 0 to 4 falls to the shuffle branch.
     */
    public final int action;

    public final DriveModeActivity activity;

    public DriveModeClickListener(DriveModeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:

                DriveModeActivity activity = this.activity;

                Intrinsics.checkNotNullParameter(activity, "this$0");


                activity.finish();
                return;
            case 1:

                DriveModeActivity activity2 = this.activity;

                Intrinsics.checkNotNullParameter(activity2, "this$0");


                AppConfig.sendIntent(activity2, "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS");
                return;
            case 2:

                DriveModeActivity activity4 = this.activity;

                Intrinsics.checkNotNullParameter(activity4, "this$0");




                AppConfig.sendIntent(activity4, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE");


                return;

            case 3:
                DriveModeActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");


                AppConfig.sendIntent(activity6, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT");
                return;
            case 4:

                DriveModeActivity activity8 = this.activity;
                Intrinsics.checkNotNullParameter(activity8, "this$0");

                // The new mode is saved before drawRepeat runs, because drawRepeat reads the mode
                // back from the config rather than taking it as an argument.
                RepeatMode repeatMode = AppConfig.getConfig(activity8).getRepeatMode();
                repeatMode = repeatMode.nextRepeatMode();
                AppConfig.getConfig(activity8).setRepeatMode(repeatMode);

                ContextUtils.showToast(activity8, repeatMode.getToastMessageId(), 0);
                drawRepeat(activity8);

                return;

            default:
                DriveModeActivity activity10 = this.activity;
                Intrinsics.checkNotNullParameter(activity10, "this$0");


                // Stores the inverse of the current flag, so each tap flips shuffle; the toast
                // text is picked from the new value.
                boolean shuffle = !AppConfig.getConfig(activity10).isShuffleEnabled();
                AppConfig.getConfig(activity10).setShuffleEnabled(shuffle);


                int shuffleID = shuffle ? R.string.shuffle_enabled : R.string.shuffle_disabled;


                ContextUtils.showToast(activity10, shuffleID, 0);

                activity10.updateShuffleButton();



                // Sent only after the config is written, so whatever handles REFRESH_LIST sees the
                // new shuffle value.
                AppConfig.sendIntent(activity10, "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST");

                return;
        }
    }

    /** Draws the repeat button for the player's repeat mode. */
    public static void drawRepeat(DriveModeActivity activity) {
        RepeatMode repeatMode = AppConfig.getConfig(activity).getRepeatMode();
        ImageView repeatView = (ImageView) activity.findCachedView(R.id.driveRepeat);
        repeatView.setContentDescription(activity.getString(repeatMode.getDescriptionId()));
        repeatView.setImageResource(repeatMode.getIconId());

        boolean repeatModeOff = repeatMode == RepeatMode.REPEAT_OFF;


        // Off is drawn at half opacity and tinted with the accent colour. Every other mode is
        // fully opaque and uses the primary colour.
        repeatView.setAlpha(repeatModeOff ? 0.5f : 1.0f);
        int color = repeatModeOff ? AppConfig.getConfig(activity).getAccentColor() : ContextUtils.getPrimaryColor(activity);
        ViewColorUtils.setTint(repeatView, color);
    }
}
