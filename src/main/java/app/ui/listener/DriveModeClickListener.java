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

/**
 * One listener for several drive-mode buttons. action 0 closes the screen, 1 sends previous, 2
 * play/pause and 3 next. 4 cycles the repeat mode, and any other value toggles shuffle.
 */
public final class DriveModeClickListener implements View.OnClickListener {
    public final int action;

    public final DriveModeActivity activity;

    public DriveModeClickListener(DriveModeActivity activity, int i) {
        this.action = i;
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

                Activity activity3 = activity2;
                String str = "musicplayer.audioplayer.mp3player.musicapps.action.PREVIOUS";

                AppConfig.sendAction(activity3, str);
                return;
            case 2:

                DriveModeActivity activity4 = this.activity;

                Intrinsics.checkNotNullParameter(activity4, "this$0");


                Activity activity5 = activity4;
                String str2 = "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE";


                AppConfig.sendAction(activity5, str2);


                return;

            case 3:
                DriveModeActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");

                Activity activity7 = activity6;
                String action = "musicplayer.audioplayer.mp3player.musicapps.action.NEXT";

                AppConfig.sendAction(activity7, action);
                return;
            case 4:

                DriveModeActivity activity8 = this.activity;
                Intrinsics.checkNotNullParameter(activity8, "this$0");

                Activity activity9 = activity8;
                // The repeat mode is read, advanced and written back before the toast, so the
                // toast names the new mode.
                RepeatMode repeatMode = AppConfig.playerOf(activity8).repeatMode();
                repeatMode = repeatMode.nextRepeatMode();
                AppConfig.playerOf(activity9).setRepeatMode(repeatMode);

                ContextUtils.showToast(activity9, repeatMode.getToastMessageId(), 0);
                drawRepeat(activity8);

                return;

            default:
                DriveModeActivity activity10 = this.activity;
                Intrinsics.checkNotNullParameter(activity10, "this$0");

                Activity activity11 = activity10;

                // The new shuffle flag is the negation of the player's current one. The toast,
                // button and list refresh all use this same value.
                boolean shuffle = !AppConfig.playerOf(activity11).isShuffle();
                AppConfig.playerOf(activity11).setShuffle(shuffle);


                Activity activity12 = activity11;
                int shuffleID = shuffle ? R.string.shuffle_enabled : R.string.shuffle_disabled;


                ContextUtils.showToast(activity12, shuffleID, 0);

                activity10.updateShuffleButton();
                Activity activity13 = activity11;


                // The list refresh is sent only after the player and button already show the new
                // shuffle state.
                String refreshListAction = "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST";

                AppConfig.sendAction(activity13, refreshListAction);

                return;
        }
    }

    /** Draws the repeat button for the player's repeat mode. */
    public static void drawRepeat(DriveModeActivity activity8) {
        Activity activity9 = activity8;
        // The button is redrawn from the mode read back from the player, not from the
        // local value.
        musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode repeatMode2 = AppConfig.playerOf(activity9).repeatMode();
        ImageView repeatView = (ImageView) activity8.findCachedView(R.id.driveRepeat);
        repeatView.setContentDescription(activity9.getString(repeatMode2.getDescriptionId()));
        repeatView.setImageResource(repeatMode2.getIconId());
        RepeatMode repeatMode3 = RepeatMode.REPEAT_OFF;

        // REPEAT_OFF dims the icon to half alpha and tints it with the accent color. Every
        // other mode uses full alpha and the highlight color.
        boolean repeatModeOff = repeatMode2 == repeatMode3;


        repeatView.setAlpha(repeatModeOff ? 0.5f : 1.0f);
        int color = repeatModeOff ? AppConfig.playerOf(activity9).accentColor() : ContextUtils.getHighlightColor(activity9);
        ViewColorUtils.setTint(repeatView, color);
    }
}
