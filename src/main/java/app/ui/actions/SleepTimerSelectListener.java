/*
 * Handles a pick from the sleep timer options. A preset goes straight to
 * SettingsActivity.applySleepTimer. The value -1 instead builds a digits-only dialog whose OK
 * button turns minutes into seconds and passes them to SleepTimerApplyCallback.
 */
package app.ui.actions;

import android.text.InputType;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;

/**
 * The sleep timer chooser's callback: 0 turns the timer off, -1 asks for a number of minutes
 * (handed to SleepTimerApplyCallback in seconds), any other id is the timer's length in seconds.
 */
public final class SleepTimerSelectListener extends Lambda implements Function1 {
    public final ActivityHost activity;

    public SleepTimerSelectListener(ActivityHost activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object it) {
        // Unboxing throws when the id is null or not an Integer.
        int seconds = (Integer) it;
        if (seconds == -1) {
            EditText minutes = new EditText(activity);
            // TYPE_CLASS_NUMBER without the signed or decimal flags limits the field to digits.
            minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
            SleepTimerApplyCallback callback = new SleepTimerApplyCallback(activity);
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.custom)
                    .setView(minutes)
                    .setPositiveButton(R.string.ok, (dialog, which) -> {
                        String text = minutes.getText().toString();
                        // An empty field gives 0, which the callback ignores. Typing 15 passes
                        // 900.
                        callback.invoke(text.isEmpty() ? 0 : Integer.parseInt(text) * 60);
                    })
                    .show();
        } else {
            SettingsActivity.applySleepTimer(activity, seconds);
        }
        return Unit.INSTANCE;
    }
}
