package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.CurrentTrackBar;
import start.SampleLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * Playback as the lists start it, over the sample library; the songs tab lists Last Call, Morning
 * Light, Night Train, Open Road, Paper Planes. The intents the app sends the service are delivered
 * to it in order.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    private Application app;
    private MainActivity main;
    private ServiceController<MusicService> service;
    private int startId;

    @Before
    public void start() {
        // Each test's app gets its own database and a service that has not run yet.
        SongsDatabase.instance = null;
        MusicService.queue = new ArrayList<>();
        MusicService.currentTrack = null;
        MusicService.isInitialized = false;
        MusicService.mediaPlayer = null;
        SampleLibrary.insert();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the background threads until done holds, running the main looper meanwhile. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the app to start the service, then delivers every intent it sent. */
    private void deliver() throws InterruptedException {
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(MusicService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    private static RecyclerView list(android.app.Activity screen, int listId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        until(() -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the track row with this title. */
    private static void tap(android.app.Activity screen, int listId, String title) throws InterruptedException {
        RecyclerView list = list(screen, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.track_title);
            if (shown != null && title.contentEquals(shown.getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static String playing() {
        return MusicService.currentTrack == null ? null : MusicService.currentTrack.getTitle();
    }

    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (Track track : MusicService.queue) {
            titles.add(track.getTitle());
        }
        return titles;
    }

    private void tapSong(String title) throws InterruptedException {
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tracks_list, title);
        deliver();
    }

    @Test
    public void tappingASongPlaysItAndTappingItAgainOpensThePlayer() throws Exception {
        tapSong("Night Train");
        assertEquals("Night Train", playing());
        assertTrue(MusicService.isPlaying());

        // The row still names the playing song: the player screen opens on it.
        tap(main, R.id.tracks_list, "Night Train");
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), player.getComponent().getClassName());
        TrackActivity screen = Robolectric.buildActivity(TrackActivity.class, player).setup().get();
        assertEquals("Night Train", ((TextView) screen.findViewById(R.id.activity_track_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_track_title).getVisibility());
    }

    /** Taps the middle of the view as a finger would: down, then up at the same place. */
    private static void touch(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theBarShowsThePlayingSongPausesOpensThePlayerAndCloses() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CurrentTrackBar bar = main.findViewById(R.id.current_track_bar);
        assertEquals(View.GONE, bar.getVisibility());
        tapSong("Night Train");
        until(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("Night Train", ((TextView) bar.findViewById(R.id.current_track_label)).getText().toString());
        assertEquals("Ella Ray", ((TextView) bar.findViewById(R.id.current_track_artist)).getText().toString());

        bar.findViewById(R.id.current_track_play_pause).performClick();
        deliver();
        assertFalse(MusicService.isPlaying());
        bar.findViewById(R.id.current_track_play_pause).performClick();
        deliver();
        assertTrue(MusicService.isPlaying());

        touch(bar);
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), player.getComponent().getClassName());
        TrackActivity screen = Robolectric.buildActivity(TrackActivity.class, player).setup().get();
        assertEquals("Night Train", ((TextView) screen.findViewById(R.id.activity_track_title)).getText().toString());

        // Closing stops playback and hides the bar, also on the next start.
        bar.findViewById(R.id.current_track_close).performClick();
        deliver();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(MusicService.isPlaying());
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(View.GONE, restarted.findViewById(R.id.current_track_bar).getVisibility());
    }

    @Test
    public void theFolderScreenShowsTheBarWhoseCloseStopsPlayback() throws Exception {
        tapSong("Night Train");
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(2);
        list(main, R.id.folders_list).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        TracksActivity folder = Robolectric.buildActivity(TracksActivity.class, next).setup().get();
        CurrentTrackBar bar = folder.findViewById(R.id.current_track_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("Night Train", ((TextView) bar.findViewById(R.id.current_track_label)).getText().toString());

        bar.findViewById(R.id.current_track_close).performClick();
        deliver();
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(MusicService.isPlaying());
        assertTrue(AppConfig.getConfig(folder).isPlaybackStopped());
    }
}
