package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import start.SampleLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Settings from the main screen's menu, the sleep timer and the rating sheet. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        SongsDatabase.instance = null;
        SampleLibrary.insert();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Settings as the main screen's menu opens it. */
    private SettingsActivity openSettings(MainActivity main) {
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    /** Taps the latest radio list dialog's row with this label. */
    private static void choose(String label) {
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group);
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton button = (RadioButton) group.getChildAt(i);
            if (button.getText().toString().trim().equals(label)) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("No row " + label);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showFilenameChosenInSettingsStaysChosen() {
        MainActivity main = openMain();
        SettingsActivity settings = openSettings(main);
        assertEquals("If the title is not available", text(settings, R.id.settings_show_filename));
        settings.findViewById(R.id.settings_show_filename_holder).performClick();
        choose("Always");
        assertEquals("Always", text(settings, R.id.settings_show_filename));

        SettingsActivity reopened = openSettings(main);
        assertEquals("Always", text(reopened, R.id.settings_show_filename));
        reopened.findViewById(R.id.settings_show_filename_holder).performClick();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group);
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
    }
}
