/*
 * Receives a timer length from the custom-entry dialog built by SleepTimerSelectListener and
 * applies it through SettingsActivity.applySleepTimer on the held ActivityHost.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;

public final class SleepTimerApplyCallback extends Lambda implements Function1 {
    public final ActivityHost activity;

    public SleepTimerApplyCallback(ActivityHost settingsActivity) {
        super(1);
        this.activity = settingsActivity;
    }

    @Override
    public Object invoke(Object it) {
        // Arrives in seconds, e.g. 5 typed minutes become 300. An empty field arrives as 0.
        int duration = ((Number) it).intValue();
        // Zero or negative values are ignored; only a positive value is passed to applySleepTimer.
        if (duration > 0) {
            SettingsActivity.applySleepTimer(this.activity, duration);
        }
        return Unit.INSTANCE;
    }
}
