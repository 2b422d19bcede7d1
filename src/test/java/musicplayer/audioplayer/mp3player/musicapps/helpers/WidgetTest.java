/*
 * Places the app's widget with a shadow AppWidgetManager, then checks that it mirrors the service
 * and that both configuration paths recolour it. Playback goes through the shared PlaybackTest
 * setup. The app's intents reach the service only in deliver(), which then idles the main looper
 * so widget updates are applied before the widget's views are read. The two configuration tests
 * share chooseHalfRedAndSave and assertWidgetBackgroundIsHalfRed. The configure intent sent by the
 * widget host and the screen opened from settings must therefore save the same look.
 */
package musicplayer.audioplayer.mp3player.musicapps.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.PlaybackTest;
import musicplayer.audioplayer.mp3player.musicapps.activities.SettingsActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.WidgetConfigureActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home-screen widget, placed with Robolectric's AppWidgetManager, over the sample library, and
 * its configuration screen as the widget host and the settings rows open it.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    private Application app;
    private ShadowAppWidgetManager widgets;
    /**
     * Id of the single widget placed in start(); the configure intent and every widget view lookup
     * use it.
     */
    private int widgetId;
    private final PlaybackTest driver = new PlaybackTest();

    @Before
    public void start() {
        // The playback tests' start: own database, sample library, a service that has not run yet.
        driver.start();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Places one widget of this provider with the widget layout and keeps the id it returns.
        widgetId = widgets.createWidget(MyWidgetProvider.class, R.layout.widget);
    }

    /** Delivers every intent the app sent to the service, then lets the widget's broadcasts arrive. */
    private void deliver() throws InterruptedException {
        driver.deliver();
        // Runs the main looper after delivery so the widget's update broadcasts are applied before
        // its views are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View widget(int id) {
        // The view is fetched from the manager on every call rather than cached here.
        return widgets.getViewFor(widgetId).findViewById(id);
    }

    private String widgetText(int id) {
        return ((TextView) widget(id)).getText().toString();
    }

    private int playPauseIcon() {
        // The icon is identified by the drawable resource it was created from, not by pixels.
        return shadowOf(((ImageView) widget(R.id.play_pause_btn)).getDrawable()).getCreatedFromResId();
    }

    private void playFromSongsTab(String title) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.tracks_list);
        // Waits until the songs tab has laid-out rows before looking for the title.
        PlaybackTest.until(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.track_title);
            if (title.contentEquals(shown.getText())) {
                list.getChildAt(i).performClick();
            }
        }
        deliver();
    }

    @Test
    public void widgetShowsThePlayingSongAndItsButtonsDriveTheService() throws Exception {
        playFromSongsTab("Night Train");
        assertEquals("Night Train", widgetText(R.id.song_info_title));
        assertEquals("Ella Ray", widgetText(R.id.song_info_artist));
        assertEquals(R.drawable.ic_widget_pause, playPauseIcon());

        // The next song is not named; the widget is checked against whatever the service now
        // holds.
        widget(R.id.next_btn).performClick();
        deliver();
        assertFalse("Night Train".equals(MusicService.currentTrack.getTitle()));
        assertEquals(MusicService.currentTrack.getTitle(), widgetText(R.id.song_info_title));
        assertEquals(MusicService.currentTrack.getArtist(), widgetText(R.id.song_info_artist));

        // The first tap pauses and switches the icon to play; the second tap below resumes and
        // switches it back.
        widget(R.id.play_pause_btn).performClick();
        deliver();
        assertFalse(MusicService.isPlaying());
        assertEquals(R.drawable.ic_widget_play, playPauseIcon());

        widget(R.id.play_pause_btn).performClick();
        deliver();
        assertTrue(MusicService.isPlaying());
        assertEquals(R.drawable.ic_widget_pause, playPauseIcon());
    }

    /** Chooses red and half opacity in the configuration screen and saves. */
    private void chooseHalfRedAndSave(WidgetConfigureActivity screen) {
        screen.findViewById(R.id.config_bg_color).performClick();
        ListView colors = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 4 in the colour dialog's list is the one this test takes as red.
        int red = 4;
        // performItemClick needs a row view, so one is built from the adapter for position 4 and
        // passed with position and id both 4.
        colors.performItemClick(colors.getAdapter().getView(red, null, colors), red, red);
        ((SeekBar) screen.findViewById(R.id.config_bg_seekbar)).setProgress(50);
        screen.findViewById(R.id.config_save).performClick();
        // Idling applies the saved look to the placed widget before anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertWidgetBackgroundIsHalfRed() {
        ImageView background = (ImageView) widget(R.id.widget_background);
        // Red at alpha 0x80, drawn with SRC_ATOP over the background image, and the image alpha
        // must also be 0x80.
        assertEquals(new PorterDuffColorFilter(0x80FF0000, PorterDuff.Mode.SRC_ATOP), background.getColorFilter());
        assertEquals(0x80, background.getImageAlpha());
    }

    @Test
    public void configuringThePlacedWidgetChangesItsBackground() {
        // Built the way a widget host asks for configuration: the configure action with the placed
        // widget's id.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(app, WidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        WidgetConfigureActivity screen = Robolectric.buildActivity(WidgetConfigureActivity.class, configure).setup().get();
        chooseHalfRedAndSave(screen);
        assertWidgetBackgroundIsHalfRed();
        // The host expects RESULT_OK and the same widget id back before keeping the widget.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(widgetId, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    @Test
    public void customizingWidgetColorsFromSettingsChangesThePlacedWidget() {
        // The second path reaches the configuration screen from the main screen's menu and the
        // settings row.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(R.id.settings);
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        settings.findViewById(R.id.settings_customize_widget_colors_holder).performClick();
        Intent opened = shadowOf(settings).getNextStartedActivity();
        WidgetConfigureActivity screen = Robolectric.buildActivity(WidgetConfigureActivity.class, opened).setup().get();
        // No song is playing: the preview shows the title and artist placeholders in their places.
        assertEquals("Song title", ((TextView) screen.findViewById(R.id.song_info_title)).getText().toString());
        assertEquals(app.getString(R.string.artist), ((TextView) screen.findViewById(R.id.song_info_artist)).getText().toString());

        // The same choice made here must change the already placed widget just as the host path
        // does.
        chooseHalfRedAndSave(screen);
        assertWidgetBackgroundIsHalfRed();
    }
}
