/*
 * Drives the settings screen, the sleep timer and the rating sheet through their views, and checks
 * both what they show and what they store. Each test starts with the static database instance
 * cleared, the sample library inserted and storage permission granted. Each screen is built from
 * the intent the previous screen started, so every step takes the same path a tap would. For the
 * sleep timer the service is built by hand and receives the app's intents only in deliver(), so
 * timing checks advance the main looper and deliver before reading playback state.
 */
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

import app.playback.AppConfig;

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
    /**
     * Prefix of the service action names; INIT and PLAYPAUSE are appended to it.
     */
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void start() {
        // The static instance is set to null before the sample library goes in, so nothing held
        // there from an earlier test is reused.
        SongsDatabase.instance = null;
        SampleLibrary.insert();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private MainActivity openMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Settings as the main screen's menu opens it. */
    private SettingsActivity openSettings(MainActivity main) {
        // Fires the main screen's settings item. The started intent is checked to be
        // SettingsActivity, then used to build that screen.
        shadowOf(main).clickMenuItem(R.id.settings);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(SettingsActivity.class, next).setup().get();
    }

    /** Taps the latest radio list dialog's row with this label. */
    private static void choose(String label) {
        // Looks only in the latest dialog, so call it right after the tap that opens the radio
        // list. Labels are trimmed before matching, and a missing label fails with an
        // AssertionError.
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
        // Casts to TextView, so the id must name a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void showFilenameChosenInSettingsStaysChosen() {
        MainActivity main = openMain();
        SettingsActivity settings = openSettings(main);
        // The label the row shows before anything is chosen.
        assertEquals("If the title is not available", text(settings, R.id.settings_show_filename));
        settings.findViewById(R.id.settings_show_filename_holder).performClick();
        choose("Always");
        assertEquals("Always", text(settings, R.id.settings_show_filename));

        // Reopening through the same main screen checks that the choice was stored and not only
        // shown.
        SettingsActivity reopened = openSettings(main);
        assertEquals("Always", text(reopened, R.id.settings_show_filename));
        reopened.findViewById(R.id.settings_show_filename_holder).performClick();
        RadioGroup group = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_radio_group);
        // "Always" is the third radio row, index 2, and must come back checked.
        assertTrue(((RadioButton) group.getChildAt(2)).isChecked());
    }

    /**
     * Depth-first search that returns the first EditText under the view, or null if there is none.
     * The minutes dialog's field is found from its decor view rather than by id.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Hands the service every intent the app sent it, in order. */
    private void deliver(ServiceController<MusicService> service) {
        // Drains the started-service list in the order the app sent the intents; every start
        // passes flags 0 and start id 1.
        for (Intent intent = shadowOf(app).getNextStartedService(); intent != null; intent = shadowOf(app).getNextStartedService()) {
            service.withIntent(intent).startCommand(0, 1);
        }
    }

    @Test
    public void sleepTimerFromThePlayerPausesAfterAMinuteAndTheMainScreenStopsIt() {
        MainActivity main = openMain();
        // The mini player's play button, with the service not running yet.
        AppConfig.sendIntent(app, ACTION + "INIT");
        AppConfig.sendIntent(app, ACTION + "PLAYPAUSE");
        ServiceController<MusicService> service = Robolectric.buildService(MusicService.class).create();
        deliver(service);
        assertTrue(MusicService.isPlaying());

        TrackActivity player = Robolectric.buildActivity(TrackActivity.class).setup().get();
        player.findViewById(R.id.activity_track_sleep_timer).performClick();
        // "Custom" opens a second dialog where the minutes are typed.
        choose("Custom");
        androidx.appcompat.app.AlertDialog minutes = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        // One minute, typed into the first EditText of that dialog.
        editText(minutes.getWindow().getDecorView()).setText("1");
        minutes.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The main looper runs before delivering, so whatever the confirm sends to the service has
        // been sent by then.
        ShadowLooper.idleMainLooper();
        deliver(service);

        // After 2 of the 60 seconds the countdown shows 00:58, so it starts with 00:5, and
        // playback is still on.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_sleep_timer_holder).getVisibility());
        assertTrue(text(main, R.id.main_sleep_timer_value).startsWith("00:5"));
        assertTrue(MusicService.isPlaying());
        // 59 more seconds makes 61 in all, past the minute. The pause reaches the service through
        // deliver; the media player shadow must then be PAUSED and the main screen's countdown
        // hidden.
        ShadowLooper.idleMainLooper(59, TimeUnit.SECONDS);
        deliver(service);
        assertFalse(MusicService.isPlaying());
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(MusicService.mediaPlayer).getState());
        assertEquals(View.GONE, main.findViewById(R.id.main_sleep_timer_holder).getVisibility());

        // Again, 15 minutes, stopped from the main screen: playback goes on.
        service.withIntent(new Intent(ACTION + "PLAYPAUSE")).startCommand(0, 1);
        player.findViewById(R.id.activity_track_sleep_timer).performClick();
        // This preset starts a 15-minute timer without the custom dialog.
        choose("15 minutes later");
        deliver(service);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_sleep_timer_holder).getVisibility());
        // The stop button's intent is delivered, and one second later the countdown is hidden.
        main.findViewById(R.id.main_sleep_timer_stop).performClick();
        deliver(service);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, main.findViewById(R.id.main_sleep_timer_holder).getVisibility());
        // 16 minutes is past the 15 that were set. No service intent was started in that time and
        // playback goes on, so the stop left no pause pending.
        ShadowLooper.idleMainLooper(16, TimeUnit.MINUTES);
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(MusicService.isPlaying());

        // Turned off from the player, which has no countdown label: nothing is left stored.
        player.findViewById(R.id.activity_track_sleep_timer).performClick();
        choose("Turn off sleep timer");
        assertEquals(0, AppConfig.getConfig(app).getSleepTimerSeconds());
        assertEquals(0L, AppConfig.getConfig(app).getSleepTimerEndTime());
    }

    @Test
    public void ratingSheetAsksForFeedbackUnderFourStarsAndForTheStoreAtFive() {
        SettingsActivity settings = openSettings(openMain());
        // The rate button starts disabled and is enabled only once stars are set.
        settings.findViewById(R.id.settings_rate_us_holder).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        Button rate = sheet.findViewById(R.id.rateBtnID);
        assertFalse(rate.isEnabled());
        RatingBar stars = sheet.findViewById(R.id.ratingBar);

        // 2 stars, fewer than four, asks for feedback and labels the button Rate.
        stars.setRating(2);
        assertEquals("Oh no!", ((TextView) sheet.findViewById(R.id.text1ID)).getText().toString());
        assertEquals("Please leave us some feedback", ((TextView) sheet.findViewById(R.id.text2ID)).getText().toString());
        assertEquals("Rate", rate.getText().toString());
        assertTrue(rate.isEnabled());

        // 5 stars changes both the message and the button to point at the store.
        stars.setRating(5);
        assertEquals("Thanks for your feedback", ((TextView) sheet.findViewById(R.id.text2ID)).getText().toString());
        assertEquals("Rate us on Google Play", rate.getText().toString());
    }

    /** Whether this start of the main screen offers the rating sheet. */
    private static Dialog ratingSheetOnStart(MainActivity main) {
        // Looks only at the most recent dialog, so callers reset ShadowDialog between starts;
        // otherwise an earlier sheet could still be returned.
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != null && latest.isShowing() && latest.findViewById(R.id.ratingBar) != null ? latest : null;
    }

    @Test
    public void mainScreenOffersTheRatingSheetOnTheThirdStartAndNeverAfterRating() {
        // The first two starts show no sheet; the reset between them keeps the first start's
        // dialog from being seen again.
        assertNull(ratingSheetOnStart(openMain()));
        ShadowDialog.reset();
        assertNull(ratingSheetOnStart(openMain()));
        MainActivity third = openMain();
        Dialog sheet = ratingSheetOnStart(third);
        assertTrue(sheet != null);

        ((RatingBar) sheet.findViewById(R.id.ratingBar)).setRating(5);
        // Tapping after 5 stars starts a market URI built from the app's own package and closes
        // the sheet.
        sheet.findViewById(R.id.rateBtnID).performClick();
        Intent store = shadowOf(third).getNextStartedActivity();
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(sheet.isShowing());

        // After rating, four more starts, each with a fresh dialog record, never show the sheet
        // again.
        for (int i = 0; i < 4; i++) {
            ShadowDialog.reset();
            assertNull(ratingSheetOnStart(openMain()));
        }
        // Settings no longer offers it either.
        assertEquals(View.GONE, openSettings(openMain()).findViewById(R.id.settings_rate_us_holder).getVisibility());
    }
}
