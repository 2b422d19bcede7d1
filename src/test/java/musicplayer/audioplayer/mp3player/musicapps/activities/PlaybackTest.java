/*
 * Robolectric tests that drive the app's song, album, playlist and folder lists, the player
 * screen, the current-track bar and drive mode, then check the static state MusicService keeps.
 * Before each test, start clears that static state and the database singleton, seeds the sample
 * library and grants storage permission. Each UI action makes the app record start-service intents
 * on the shadow application; deliver drains them in order into one ServiceController, which is
 * built from the first intent it sees. Most tests call deliver after every action that sends the
 * service an intent and before asserting. Reads of Room data run off the main thread, and until
 * polls for work that finishes in the background.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.playback.AppConfig;
import app.tracks.actions.QueueAdapter;
import models.SavedQueueItem;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.views.DriveModeActivity;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase;
import musicplayer.audioplayer.mp3player.musicapps.helpers.RepeatMode;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * Playback as the lists start it, over the sample library; the songs tab lists Last Call, Morning
 * Light, Night Train, Open Road, Paper Planes. The intents the app sends the service are delivered
 * to it in order.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {
    /**
     * Prefix joined to action names such as NEXT, PREVIOUS, SET_PROGRESS and REFRESH_LIST to make
     * the intent actions the service receives.
     */
    private static final String ACTION = "musicplayer.audioplayer.mp3player.musicapps.action.";
    /**
     * Songs-tab order of the sample library; queue contents are compared to it, and shuffle checks
     * use index arithmetic on it.
     */
    private static final List<String> SONGS = Arrays.asList("Last Call", "Morning Light", "Night Train", "Open Road", "Paper Planes");
    private Application app;
    /**
     * Built lazily by tapSong, openFirstRow and sheetAction, so one test keeps tapping a single
     * MainActivity; the restart test sets it back to null so a new one gets built.
     */
    private MainActivity main;
    /**
     * Null until deliver sees the first started-service intent; every later intent goes to this
     * same controller, so the service is created once per run of the app.
     */
    private ServiceController<MusicService> service;
    /**
     * Incremented before each startCommand, in deliver and in endOfSong, so ids run 1, 2, 3 within
     * a test. start does not reset it, so after the restart ids keep counting up.
     */
    private int startId;

    @Before
    public void start() {
        // Each test's app gets its own database and a service that has not run yet.
        SongsDatabase.instance = null;
        // Queue, current track, the initialized flag and the player live in static fields that
        // outlive the objects of a test; without these resets a test would begin with the previous
        // test's queue and song. start is also called again mid-test to stand for a fresh process.
        MusicService.queue = new ArrayList<>();
        MusicService.currentTrack = null;
        MusicService.isInitialized = false;
        MusicService.mediaPlayer = null;
        // Runs after the database singleton is dropped, so the sample tracks go into the database
        // that the new test reads.
        SampleLibrary.insert();
        app = RuntimeEnvironment.getApplication();
        // Granted before any activity is built, so every screen set up later finds the permission
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Waits for the background threads until done holds, running the main looper meanwhile. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of a 10 ms real sleep plus 20 ms of looper time, about 3 s real and 6
        // s simulated. If done never holds, the loop simply ends and the caller's next assertion
        // reports the failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            // The real sleep gives background threads time to run, while idleFor only moves the
            // main looper's clock and runs its posted work.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Waits for the app to start the service, then delivers every intent it sent. */
    public void deliver() throws InterruptedException {
        // Polls first because the app may post its start-service intent only after work it ran off
        // the main thread.
        until(() -> shadowOf(app).peekNextStartedService() != null);
        Intent intent;
        // getNextStartedService removes each intent it returns, so the loop replays intents in the
        // order sent and a later deliver only sees newer ones.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                // Only the first intent builds and creates the service; later intents reach the
                // same instance, as several onStartCommand calls on one running service would.
                service = Robolectric.buildService(MusicService.class, intent).create();
            }
            // Every intent, the one that created the service included, goes through onStartCommand
            // with flags 0 and the next start id.
            service.withIntent(intent).startCommand(0, ++startId);
        }
    }

    /**
     * Returns once the list has laid out at least one row, since adapters fill from background
     * loads; if none shows up within until's limit, the empty list is returned and later lookups
     * fail.
     */
    static RecyclerView list(android.app.Activity screen, int listId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        until(() -> list.getChildCount() > 0);
        return list;
    }

    /** Taps the track row with this title. */
    static void tap(android.app.Activity screen, int listId, String title) throws InterruptedException {
        RecyclerView list = list(screen, listId);
        // Scrolls down row by row, as a user would when the row is below the shown part of the list.
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            list.scrollToPosition(row);
            // Running the looper lets the scroll's layout pass finish, so getChildAt reflects the
            // new position.
            shadowOf(Looper.getMainLooper()).idle();
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView shown = list.getChildAt(i).findViewById(R.id.track_title);
                // Rows with no title view are skipped; contentEquals compares the shown
                // CharSequence with the title without converting it to a String.
                if (shown != null && title.contentEquals(shown.getText())) {
                    list.getChildAt(i).performClick();
                    return;
                }
            }
        }
        // Reached only when no position, once scrolled into view, showed a row with this title.
        throw new AssertionError("no row " + title);
    }

    private static String playing() {
        // Null before anything plays and right after start has cleared the service's state.
        return MusicService.currentTrack == null ? null : MusicService.currentTrack.getTitle();
    }

    /**
     * Titles in queue order, so one list comparison checks both which songs are queued and their
     * order.
     */
    private static List<String> queue() {
        List<String> titles = new ArrayList<>();
        for (Track track : MusicService.queue) {
            titles.add(track.getTitle());
        }
        return titles;
    }

    private void tapSong(String title) throws InterruptedException {
        // A second tapSong in the same test taps the same MainActivity as the first.
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tracks_list, title);
        // Replays the service intents the tap caused, so the service holds its queue and song when
        // this returns.
        deliver();
    }

    /** Sends the service an action as the player's buttons do, and delivers it. */
    private void send(String action) throws InterruptedException {
        // AppConfig.sendIntent records a start-service intent on the shadow application, and
        // deliver replays it to the controller.
        AppConfig.sendIntent(app, ACTION + action);
        deliver();
    }

    /** The playlist's rows, read the way its screen reads them (Room refuses the main thread). */
    private static List<String> playlist(int id) throws InterruptedException {
        // The DAO query runs on its own thread and join waits for it; titles is read only after
        // join, which makes the thread's writes visible here.
        List<String> titles = new ArrayList<>();
        Thread read = new Thread(() -> {
            for (Track track : AppConfig.getPlaylistItemDao(RuntimeEnvironment.getApplication()).getByPlaylist(id)) {
                titles.add(track.getTitle());
            }
        });
        read.start();
        read.join();
        return titles;
    }

    /** Seeks to a second before the end of the playing song, as the seek bar does, and lets it end. */
    private void endOfSong() throws InterruptedException {
        // The seek intent goes straight to the controller and bypasses the shadow's
        // started-service list, so deliver is not involved; progress is the track's duration less
        // one.
        Intent seek = new Intent(ACTION + "SET_PROGRESS").putExtra("progress", MusicService.currentTrack.getDuration() - 1);
        service.withIntent(seek).startCommand(0, ++startId);
        // Two seconds of looper time take playback past the end, so the service's end-of-song
        // handling runs under whatever repeat mode is set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Opens the first row of a main screen list and the screen it asks for. */
    private android.app.Activity openFirstRow(int listId) throws InterruptedException {
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the first laid-out row; MainActivity answers by starting an activity, which the
        // shadow records instead of launching.
        list(main, listId).getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The recorded intent, with whatever extras the row set, is used to build the
        // TracksActivity that the caller gets.
        return Robolectric.buildActivity(TracksActivity.class, next).setup().get();
    }

    /** Taps a row's more button on a main screen list, then the sheet's row with this id. */
    private void sheetAction(int listId, int row, int actionId) throws InterruptedException {
        main = main != null ? main : Robolectric.buildActivity(MainActivity.class).setup().get();
        // row counts laid-out children, not adapter positions; the more button opens a dialog,
        // which ShadowDialog keeps as its latest.
        list(main, listId).getChildAt(row).findViewById(R.id.idMoreAboutSongsPlaylistSongs).performClick();
        ShadowDialog.getLatestDialog().findViewById(actionId).performClick();
        // Replays what the sheet row sent, such as a play request for the playlist or folder.
        deliver();
    }

    @Test
    public void tappingASongPlaysItAndTappingItAgainOpensThePlayer() throws Exception {
        tapSong("Night Train");
        assertEquals("Night Train", playing());
        assertTrue(MusicService.isPlaying());
        // Tapping one row of the songs tab queues the whole tab in tab order, not just the tapped
        // song.
        assertEquals(SONGS, queue());
        // Polled because the write to playlist 2 may land after the tap returns; reading it once
        // could see it still empty.
        until(() -> {
            try {
                return !playlist(2).isEmpty();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        // A play puts the song in playlist 2 only, while playlist 1, which favourites reads as
        // Favorites, stays empty.
        assertEquals(Arrays.asList("Night Train"), playlist(2));
        assertEquals(Arrays.asList(), playlist(1));

        // The row still names the playing song: the player screen opens on it.
        tap(main, R.id.tracks_list, "Night Train");
        // The second tap on the playing row starts an activity rather than a new playback, and its
        // intent is taken from the shadow's started-activity list.
        Intent player = shadowOf(main).getNextStartedActivity();
        assertEquals(TrackActivity.class.getName(), player.getComponent().getClassName());
        TrackActivity screen = Robolectric.buildActivity(TrackActivity.class, player).setup().get();
        assertEquals("Night Train", ((TextView) screen.findViewById(R.id.activity_track_title)).getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_track_title).getVisibility());
    }

    @Test
    public void nextAndPreviousFollowTheTappedList() throws Exception {
        tapSong("Night Train");
        // From Night Train (index 2), NEXT gives Open Road (3); two PREVIOUS steps return to index
        // 1, Morning Light.
        send("NEXT");
        assertEquals("Open Road", playing());
        send("PREVIOUS");
        send("PREVIOUS");
        assertEquals("Morning Light", playing());
        assertTrue(MusicService.isPlaying());
    }

    @Test
    public void theEndOfASongFollowsTheRepeatMode() throws Exception {
        // Stored in the config before the tap, so the mode is already set when the song ends.
        AppConfig.getConfig(app).setRepeatMode(RepeatMode.REPEAT_SONG);
        tapSong("Night Train");
        endOfSong();
        assertEquals("Night Train", playing());
        assertTrue(MusicService.isPlaying());
        // Under repeat-song the same track starts again, so its position is back near the start,
        // under 5000.
        assertTrue(MusicService.mediaPlayer.getCurrentPosition() < 5000);

        AppConfig.getConfig(app).setRepeatMode(RepeatMode.REPEAT_PLAYLIST);
        // Paper Planes is the last of SONGS, so under repeat-playlist its end wraps to index 0,
        // Last Call.
        tapSong("Paper Planes");
        endOfSong();
        assertEquals("Last Call", playing());
        assertTrue(MusicService.isPlaying());

        AppConfig.getConfig(app).setRepeatMode(RepeatMode.REPEAT_OFF);
        tapSong("Paper Planes");
        endOfSong();
        // With repeat off, the last song stays current after its end but no longer plays.
        assertEquals("Paper Planes", playing());
        assertFalse(MusicService.isPlaying());
    }

    @Test
    public void withShuffleNextTakesAnotherSongOfTheQueue() throws Exception {
        AppConfig.getConfig(app).setShuffleEnabled(true);
        tapSong("Night Train");
        boolean outOfOrder = false;
        // Each step checks whether the new song is the tab-order successor: from Open Road (3)
        // that is (3 + 1) % 5 = 4, Paper Planes; any other song sets outOfOrder, and twelve
        // presses must set it at least once.
        for (int i = 0; i < 12; i++) {
            String before = playing();
            send("NEXT");
            // Under shuffle, every NEXT has to change the song.
            assertNotEquals(before, playing());
            outOfOrder |= SONGS.indexOf(playing()) != (SONGS.indexOf(before) + 1) % SONGS.size();
        }
        assertTrue(outOfOrder);
        // Shuffle changes which song plays next, not the stored order of the queue.
        assertEquals(SONGS, queue());
    }

    @Test
    public void tappingASongOnAnAlbumScreenMakesTheAlbumTheQueue() throws Exception {
        android.app.Activity album = openFirstRow(R.id.albums_list);
        // Before any song plays, each row shows its length.
        View row = SearchSelectionTest.row(album, R.id.tracks_list, "Paper Planes");
        assertEquals("03:07", ((TextView) row.findViewById(R.id.track_duration)).getText().toString());
        tap(album, R.id.tracks_list, "Paper Planes");
        deliver();
        assertEquals("Paper Planes", playing());
        // On an album screen only that album's three songs are queued, in the album screen's
        // order, and the tapped one plays.
        assertEquals(Arrays.asList("Morning Light", "Paper Planes", "Open Road"), queue());
        // What a favourite toggle or a mode change sends: the queue stays.
        send("REFRESH_LIST");
        assertEquals(Arrays.asList("Morning Light", "Paper Planes", "Open Road"), queue());
        assertEquals("Paper Planes", playing());
    }

    @Test
    public void playOnAPlaylistOrAFolderPlaysItsSongs() throws Exception {
        // MainTabsTest.addFavourites fills Favorites first, so row 0 of the playlists list has
        // songs to play.
        MainTabsTest.addFavourites();
        sheetAction(R.id.playlists_list, 0, R.id.idPlayPlaylistLinearLayout);
        // Play on the playlist sheet replaces the queue with the playlist's songs and starts the
        // first.
        assertEquals(Arrays.asList("Morning Light", "Paper Planes"), queue());
        assertEquals("Morning Light", playing());
        // The favourite row plays, apart from the library's Morning Light.
        assertEquals(1, MusicService.currentTrack.getPlaylistId());
        assertTrue(MusicService.isPlaying());

        // Reuses the same MainActivity; the folder's Play replaces the playlist queue with the
        // folder's songs.
        sheetAction(R.id.folders_list, 0, R.id.idPlayFolderLinearLayout);
        assertEquals(Arrays.asList("Night Train", "Last Call"), queue());
        assertEquals("Night Train", playing());
    }

    @Test
    public void theQueueAndItsSongComeBackAfterARestart() throws Exception {
        tapSong("Night Train");
        // Night Train plays for 2 s of looper time, then Open Road for 3 s after NEXT, so Open
        // Road reaches at least 2000 before the stop; the real sleep lets background saves of
        // queue and position finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        send("NEXT");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Thread.sleep(500);
        // The app is stopped and started again.
        service.destroy();
        service = null;
        main = null;
        start();
        // Only MainActivity is built; the service start that follows is sent by the app itself and
        // replayed by deliver.
        Robolectric.buildActivity(MainActivity.class).setup();
        deliver();
        // A position above 0 shows the restored player exists and the saved position was applied.
        until(() -> MusicService.mediaPlayer != null && MusicService.mediaPlayer.getCurrentPosition() > 0);
        assertEquals(SONGS, queue());
        assertEquals("Open Road", playing());
        // After the restart the song is restored paused, at the saved position of at least 2000.
        assertFalse(MusicService.isPlaying());
        assertTrue(MusicService.mediaPlayer.getCurrentPosition() >= 2000);
    }

    /** Plays this song from the songs tab and opens the player the way the row does. */
    private TrackActivity openPlayer(String title) throws InterruptedException {
        tapSong(title);
        tap(main, R.id.tracks_list, title);
        // The second tap on the now playing row starts TrackActivity, whose intent builds the
        // screen that is returned.
        return Robolectric.buildActivity(TrackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The queue's song after the playing one. */
    private static String next() {
        List<String> titles = queue();
        // Wraps with modulo: if the playing song is last, index 4 of 5, next is (4 + 1) % 5 = 0. A
        // song missing from the queue gives indexOf -1, so index 0.
        return titles.get((titles.indexOf(playing()) + 1) % titles.size());
    }

    /** The Favorites playlist, read off the main thread as the app reads it. */
    private static List<Track> favourites(android.content.Context context) {
        // supplyAsync runs the DAO call on the common pool, off the main thread, and join blocks
        // for its result, rethrowing any failure wrapped in CompletionException.
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> AppConfig.getPlaylistItemDao(context).getByPlaylist(1)).join();
    }

    private static List<SavedQueueItem> savedQueue(android.content.Context context) {
        // Reads the persisted queue rows the same way, off the main thread.
        return java.util.concurrent.CompletableFuture.supplyAsync(() -> AppConfig.queueDao(context).getQueue()).join();
    }

    @Test
    public void thePlayerFollowsTheServiceAndSeeks() throws Exception {
        TrackActivity player = openPlayer("Night Train");
        // Worked out before the click, while playing() still names Night Train.
        String next = next();
        player.findViewById(R.id.activity_track_next).performClick();
        deliver();
        assertEquals(next, text(player, R.id.activity_track_title));

        // 3100 ms of looper time carry the player past its third second; the bar counts whole
        // seconds, so progress is 3 and the label 00:03.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        SeekBar seekBar = player.findViewById(R.id.activity_track_seekbar);
        assertEquals(3, seekBar.getProgress());
        assertEquals("00:03", text(player, R.id.activity_track_progress_current));

        // setProgress alone does not seek; calling the listener's onStopTrackingTouch sends the
        // seek, as a finger lifting off the bar would.
        seekBar.setProgress(seekBar.getMax() / 2);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        deliver();
        // Player position is in ms and the bar in seconds: with a max of 200, progress 100 must
        // match a position from 100000 to 100999.
        assertEquals(seekBar.getMax() / 2, MusicService.mediaPlayer.getCurrentPosition() / 1000);

        // Dragged back to the start, the song plays from 0 again.
        seekBar.setProgress(0);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        deliver();
        assertEquals(0, MusicService.mediaPlayer.getCurrentPosition() / 1000);
    }

    @Test
    public void theFavouriteButtonAddsAndRemovesTheSong() throws Exception {
        TrackActivity player = openPlayer("Night Train");
        // Each toggle is checked by polling Favorites, since the stored change may land after the
        // click returns.
        player.findViewById(R.id.activity_track_favourite).performClick();
        until(() -> favourites(player).size() == 1);
        assertEquals("Night Train", favourites(player).get(0).getTitle());

        player.findViewById(R.id.activity_track_favourite).performClick();
        until(() -> favourites(player).isEmpty());
        assertTrue(favourites(player).isEmpty());
    }

    @Test
    public void theQueueSheetPlaysReordersAndRemovesRows() throws Exception {
        TrackActivity player = openPlayer("Night Train");
        player.findViewById(R.id.activity_track_queue).performClick();
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.queue_list);
        // All five songs of the tab are queued, so the sheet is ready once it has five rows.
        until(() -> rows.getChildCount() == 5);
        // With all five rows laid out in queue order, a child index equals the queue index.
        int current = queue().indexOf("Night Train");
        int other = (current + 1) % 5;
        // Only a difference between the playing row's title colour and another row's is checked,
        // not the colour itself.
        int accent = ((TextView) rows.getChildAt(current).findViewById(R.id.track_queue_title1)).getCurrentTextColor();
        assertFalse(accent == ((TextView) rows.getChildAt(other).findViewById(R.id.track_queue_title1)).getCurrentTextColor());

        String picked = queue().get(other);
        rows.getChildAt(other).performClick();
        deliver();
        assertEquals(picked, playing());

        // A drag of the first row to the third place, as the queue's touch helper reports it.
        List<String> order = new ArrayList<>(queue());
        // Mirrors the drag: moving index 0 to index 2 shifts the next two up, so A,B,C,D,E becomes
        // B,C,A,D,E.
        order.add(2, order.remove(0));
        QueueAdapter adapter = (QueueAdapter) rows.getAdapter();
        // Called in the order the touch helper uses, a move during the drag and cleared at its
        // end; the service's queue shows the change at once, while its stored copy is written
        // later.
        adapter.onItemMove(0, 2);
        adapter.onItemCleared(null);
        assertEquals(order, queue());
        // Waits for the stored queue to hold five rows with the song now at index 2, which shows
        // the new order was saved.
        until(() -> {
            List<SavedQueueItem> stored = savedQueue(player);
            return stored.size() == 5 && stored.get(2).trackId == MusicService.queue.get(2).getId();
        });
        List<SavedQueueItem> saved = savedQueue(player);
        assertEquals(MusicService.queue.get(2).getId(), saved.get(2).trackId);

        // Lets the adapter's relayout after the move run, so child 1 is queue index 1 when its
        // delete button is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        String removed = order.remove(1);
        rows.getChildAt(1).findViewById(R.id.idDelSongFromQueue).performClick();
        until(() -> MusicService.queue.size() == 4);
        assertEquals(order, queue());
        // Deleting from the queue leaves the library alone: loadTracks still returns all five
        // tracks.
        assertEquals(5, AppConfig.loadTracks(player).size());
    }

    @Test
    public void playNextPutsTheSongRightAfterThePlayingOne() throws Exception {
        tapSong("Night Train");
        // The queue's first song, unless it is the one that already follows.
        String picked = queue().indexOf("Night Train") == 4 ? queue().get(1) : queue().get(0);
        List<String> order = new ArrayList<>(queue());
        order.remove(picked);
        order.add(order.indexOf("Night Train") + 1, picked);
        RecyclerView list = list(main, R.id.tracks_list);
        // Only laid-out rows are searched, and the more button is clicked on every row whose title
        // matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (picked.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.track_title)).getText())) {
                list.getChildAt(i).findViewById(R.id.idMoreAboutSongsAllSongs).performClick();
            }
        }
        // Play next is not followed by deliver here; the queue is polled until it matches the
        // expected order.
        ShadowDialog.getLatestDialog().findViewById(R.id.idPlayNextLinearLayout).performClick();
        until(() -> order.equals(queue()));
        assertEquals(order, queue());
    }

    @Test
    public void driveModeShowsThePlayingSongAndFollowsNext() throws Exception {
        // Set before drive mode opens, so the drive screen must show it from its first layout.
        AppConfig.getConfig(app).setRepeatMode(RepeatMode.REPEAT_SONG);
        TrackActivity player = openPlayer("Night Train");
        player.findViewById(R.id.activity_track_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idDriveModeLinearLayout).performClick();
        // The more sheet's drive-mode row starts DriveModeActivity from the player, and the
        // shadow's recorded intent builds it.
        DriveModeActivity drive = Robolectric.buildActivity(DriveModeActivity.class, shadowOf(player).getNextStartedActivity()).setup().get();
        assertEquals("Night Train", text(drive, R.id.driveSongNameTV));
        assertTrue(MusicService.isDriveMode());
        // Repeat was set before drive mode opened: its button shows it from the start.
        assertEquals(drive.getString(RepeatMode.REPEAT_SONG.getDescriptionId()), drive.findViewById(R.id.driveRepeat).getContentDescription());

        String next = next();
        drive.findViewById(R.id.driveNext).performClick();
        deliver();
        assertEquals(next, text(drive, R.id.driveSongNameTV));
    }

    /** Taps the middle of the view as a finger would: down, then up at the same place. */
    private static void touch(View view) {
        // Both events share the down time now; the up comes 50 ms later at the same centre point
        // with no meta state, a short tap rather than a long press.
        long now = android.os.SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // dispatchTouchEvent runs the view's own touch handling, unlike performClick, and the bar
        // tests below rely on it to open the player.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void theBarShowsThePlayingSongPausesOpensThePlayerAndCloses() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CurrentTrackBar bar = main.findViewById(R.id.current_track_bar);
        // Hidden while nothing has played.
        assertEquals(View.GONE, bar.getVisibility());
        tapSong("Night Train");
        // Polled because the bar shows the song only after the service has one.
        until(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals("Night Train", ((TextView) bar.findViewById(R.id.current_track_label)).getText().toString());
        assertEquals("Ella Ray", ((TextView) bar.findViewById(R.id.current_track_artist)).getText().toString());

        // The same button pauses and resumes; each press sends the service an intent, which
        // deliver replays before the check.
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
        // A freshly built MainActivity also keeps the bar hidden, so the closed state outlasts the
        // screen it was closed on.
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
        // Closing also leaves the config's stopped flag set.
        assertTrue(AppConfig.getConfig(folder).isPlaybackStopped());
    }

    @Test
    public void theNewPlaylistRowOfThePlayersPickerMakesAPlaylist() throws Exception {
        TrackActivity player = openPlayer("Night Train");
        player.findViewById(R.id.activity_track_add_playlist).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions).performClick();
        // PlaylistActionsTest.typeName enters the name in the dialog; the new playlist, once the
        // dialog closes, holds no songs, so creating it from the player does not add the playing
        // song.
        androidx.appcompat.app.AlertDialog name = PlaylistActionsTest.typeName("Road");
        PlaylistActionsTest.await(() -> !name.isShowing());
        assertEquals(0, PlaylistActionsTest.songsIn("Road"));

        // Opened from the bar, the player holds the service's own song: adding it to the playlist saves
        // a copy, and the service's song keeps the id that the queue marks.
        touch(main.findViewById(R.id.current_track_bar));
        // Touching the bar on main opens a second player, built from the intent the shadow
        // recorded.
        TrackActivity fromBar = Robolectric.buildActivity(TrackActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // Read before the add, so the check after it shows adding the song to Road left the
        // service's track id as it was.
        long id = MusicService.currentTrack.getId();
        fromBar.findViewById(R.id.activity_track_add_playlist).performClick();
        PlaylistActionsTest.pick(ShadowDialog.getLatestDialog(), "Road");
        // PlaylistActionsTest.pick chooses Road in the picker, and the wait ends once Road holds
        // one song.
        PlaylistActionsTest.await(() -> PlaylistActionsTest.songsIn("Road") == 1);
        assertEquals(id, MusicService.currentTrack.getId());
    }

    @Test
    public void advancedInTheDetailsSheetShowsAndHidesTheFileFields() throws Exception {
        TrackActivity player = openPlayer("Night Train");
        player.findViewById(R.id.activity_track_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idDetailsLinearLayout).performClick();
        android.app.Dialog details = ShadowDialog.getLatestDialog();
        View advanced = details.findViewById(R.id.idLinearLayoutAdvanceInfo);
        // The file fields start hidden; the advanced label toggles them, and while shown the label
        // reads the Less string.
        assertEquals(View.GONE, advanced.getVisibility());
        details.findViewById(R.id.idTextViewAdvanceInfo).performClick();
        assertEquals(View.VISIBLE, advanced.getVisibility());
        assertEquals("Night Train", ((TextView) details.findViewById(R.id.idFileTitleTrackInfo)).getText().toString());
        assertEquals(player.getString(R.string.Less), ((TextView) details.findViewById(R.id.idTextViewAdvanceInfo)).getText().toString());
        details.findViewById(R.id.idTextViewAdvanceInfo).performClick();
        assertEquals(View.GONE, advanced.getVisibility());
    }
}
