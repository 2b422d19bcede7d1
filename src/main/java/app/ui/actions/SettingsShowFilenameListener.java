/*
 * Handles a choice for the show-filename setting in SettingsActivity. It writes the chosen integer
 * under "show_filename", refreshes the settings label from the activity, then sends the
 * REFRESH_LIST action through AppConfig.sendIntent.
 */
package app.ui.actions;

import com.simplemobiletools.commons.views.MyTextView;

import preferences.PrefsWriter;

import app.playback.AppConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;

public final class SettingsShowFilenameListener extends Lambda implements Function1 {
    public final SettingsActivity activity;

    public SettingsShowFilenameListener(SettingsActivity settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public Object invoke(Object it) {
        Intrinsics.checkNotNullParameter(it, "it");
        AppConfig prefs = AppConfig.getConfig(this.activity);
        // The argument must be an Integer; any other type throws ClassCastException after the null
        // check passes.
        int showFileName = (Integer) it;
        PrefsWriter.putInt(prefs.prefs, "show_filename", showFileName);
        ((MyTextView) this.activity.findViewCached(R.id.settings_show_filename)).setText(this.activity.getShowFilenameLabel());
        // The action is sent only after the new value has been written and the label updated.
        AppConfig.sendIntent(this.activity, "musicplayer.audioplayer.mp3player.musicapps.action.REFRESH_LIST");
        return Unit.INSTANCE;
    }
}
