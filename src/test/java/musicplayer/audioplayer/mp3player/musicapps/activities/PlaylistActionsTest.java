/*
 * Drives the library lists of MainActivity and the screens they open, checking that long-click
 * menus, the playlist picker sheet, the name dialog and the song options sheet change the Room
 * database and the lists shown. The main screen is prepared by MainTabsTest's start and read with
 * its rows, titles and collect helpers; open() builds the activity on a chosen tab. Database reads
 * go through inBackground, which runs them on a separate thread and hands back the result, and
 * work the app does in the background is waited for with await, which polls a condition while
 * running the main looper. The sample library has five songs: three on the album Blue Skies by The
 * Kites and two by Ella Ray, two of them in the Jazz folder.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static musicplayer.audioplayer.mp3player.musicapps.activities.MainTabsTest.collect;
import static musicplayer.audioplayer.mp3player.musicapps.activities.MainTabsTest.rows;
import static musicplayer.audioplayer.mp3player.musicapps.activities.MainTabsTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import adapters.BaseListAdapter;
import app.playback.AppConfig;
import app.tracks.actions.QueueAdapterHost;
import app.ui.actions.PlaylistSelectedHandler;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import start.SampleLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The actions of the library lists: their long-click menus, the playlist pickers and the song options sheet. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistActionsTest {
    private MainActivity main;

    @Before
    public void start() {
        // The main screen's start: its own database, the sample library, no song playing.
        new MainTabsTest().start();
    }

    /**
     * Tab is the ViewPager page index: 0 songs, 1 playlists, 2 folders, 3 albums, 4 artists, as
     * the tests use them. The rows call runs against the list before any test touches it; its
     * result is dropped.
     */
    private void open(int tab, int listId) throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(tab);
        rows(main, listId);
    }

    /** Waits, running the main looper, until the condition holds (background work done). */
    static void await(Callable<Boolean> condition) throws Exception {
        // Up to 300 tries, each sleeping 10 ms of real time for background threads and advancing
        // the main looper 20 ms for posted work, so about 3 seconds before the final check fails.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(condition.call());
    }

    /** Runs a database call off the main thread, as Room asks. */
    private static <T> T inBackground(Callable<T> call) throws Exception {
        // One-element arrays carry the result and the failure out of the lambda, which can only
        // capture effectively final locals; join makes the thread's writes visible here.
        Object[] result = new Object[1];
        Exception[] failure = new Exception[1];
        Thread thread = new Thread(() -> {
            try {
                result[0] = call.call();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        thread.start();
        thread.join();
        if (failure[0] != null) {
            // A checked failure of the call is rethrown on the test thread; an Error or unchecked
            // exception that escapes the thread leaves both slots empty and the method returns
            // null.
            throw failure[0];
        }
        @SuppressWarnings("unchecked") T value = (T) result[0];
        return value;
    }

    private static List<String> playlistTitles() throws Exception {
        return inBackground(() -> {
            List<String> titles = new ArrayList<>();
            for (Playlist playlist : AppConfig.getPlaylistsDao(RuntimeEnvironment.getApplication()).getAll()) {
                titles.add(playlist.title);
            }
            return titles;
        });
    }

    static int songsIn(String title) throws Exception {
        return inBackground(() -> {
            Playlist playlist = AppConfig.getPlaylistsDao(RuntimeEnvironment.getApplication()).findByName(title);
            // -1 tells a missing playlist apart from an empty one.
            return playlist == null ? -1 : AppConfig.getPlaylistItemDao(RuntimeEnvironment.getApplication()).countByPlaylist(playlist.id);
        });
    }

    /** The playlist Road holding the album Blue Skies, as adding the album to it leaves it. */
    private static void road() throws Exception {
        inBackground(() -> {
            Playlist road = new Playlist();
            road.title = "Road";
            // The playlist is inserted first because its new id is needed to mark the album's
            // songs as its entries.
            int id = (int) AppConfig.getPlaylistsDao(RuntimeEnvironment.getApplication()).insertPlaylistId(road);
            // Album id 10 is the sample album Blue Skies; each of its three songs is reset to id 0
            // and given Road's playlist id before insertAll, so Road holds three songs.
            List<Track> songs = AppConfig.getAlbumTracks(RuntimeEnvironment.getApplication(), 10L);
            for (Track track : songs) {
                track.setId(0L);
                track.setPlaylistId(id);
            }
            AppConfig.getPlaylistItemDao(RuntimeEnvironment.getApplication()).insertAll(songs);
            return null;
        });
    }

    /** The row of the list that shows the text. */
    private static View row(RecyclerView list, String text) {
        // Only the list's attached children are searched, so the row must already be laid out on
        // screen; a row scrolled off or not yet loaded raises the AssertionError.
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Long-clicks the row and picks the item of the action mode's menu. */
    private static void longClickMenu(RecyclerView list, View row, int item) {
        // The long click starts the adapter's action mode with the row selected; the menu choice
        // is then fed to its callback directly with a null ActionMode, since no action bar menu is
        // drawn, and the looper runs whatever the choice posts.
        row.performLongClick();
        ((BaseListAdapter) list.getAdapter()).actModeCallback.onActionItemClicked(null, new RoboMenuItem(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker sheet, waits for the playlist row and taps it. */
    static void pick(Dialog sheet, String playlist) throws Exception {
        RecyclerView list = sheet.findViewById(R.id.playlists_list_new);
        // The picker loads its playlists in the background, so its list may be empty right after
        // it opens.
        await(() -> list.getChildCount() > 0);
        row(list, playlist).performClick();
    }

    /** Types the name into the shown playlist-name dialog and presses OK. */
    static AlertDialog typeName(String name) {
        // The newest dialog must be the name dialog. It is returned so the caller can see whether
        // it closed, which happens only when the name is accepted.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.new_playlist_title)).setText(name);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        return dialog;
    }

    @Test
    public void albumLongClickAddsItsSongsToANewPlaylist() throws Exception {
        open(3, R.id.albums_list);
        RecyclerView albums = main.findViewById(R.id.albums_list);
        longClickMenu(albums, row(albums, "Blue Skies"), R.id.cab_add_to_playlist);
        // The new-playlist row of the picker opens the name dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions).performClick();
        AlertDialog name = typeName("Road");
        await(() -> !name.isShowing());
        // The picker still shows after the name is accepted; dismissing it lets the second
        // long-click open a fresh one.
        ShadowDialog.getLatestDialog().dismiss();

        longClickMenu(albums, row(albums, "Blue Skies"), R.id.cab_add_to_playlist);
        // Adding Blue Skies to the existing Road gives its three songs.
        pick(ShadowDialog.getLatestDialog(), "Road");
        // The playlists tab shows the new count at once.
        await(() -> rows(main, R.id.playlists_list).contains("Road | 3 songs"));
    }

    @Test
    public void sortingAnAlbumsSongsReordersTheAlbumScreen() throws Exception {
        open(3, R.id.albums_list);
        RecyclerView albums = main.findViewById(R.id.albums_list);
        row(albums, "Blue Skies").performClick();
        Activity screen = Robolectric.buildActivity(TracksActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        titles(screen, R.id.tracks_list);
        RecyclerView songs = screen.findViewById(R.id.tracks_list);
        songs.findViewById(R.id.idSortAlbumSongs).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioGroup) sheet.findViewById(R.id.sorting_dialog_radio_sorting)).check(1);
        ((RadioGroup) sheet.findViewById(R.id.sorting_dialog_radio_order)).check(R.id.sorting_dialog_radio_descending);
        sheet.findViewById(R.id.sorting_dialog_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("Paper Planes", "Open Road", "Morning Light"), titles(screen, R.id.tracks_list));
        assertEquals(1 | 1024, AppConfig.getConfig(screen).prefs.getInt("playlist_tracks_sorting", 1));
        // The songs tab's and the artists tab's settings are left as they were.
        assertTrue(!AppConfig.getConfig(screen).prefs.contains("track_sorting") && !AppConfig.getConfig(screen).prefs.contains("artist_sorting"));
    }

    @Test
    public void artistLongClickAddsItsSongsToAPlaylist() throws Exception {
        // Road starts with Blue Skies' three songs; Ella Ray's two bring it to five.
        road();
        open(4, R.id.artists_list);
        RecyclerView artists = main.findViewById(R.id.artists_list);
        // The picker appears only after background work, so the test waits for any dialog other
        // than the one already latest.
        Dialog before = ShadowDialog.getLatestDialog();
        longClickMenu(artists, row(artists, "Ella Ray"), R.id.cab_add_to_playlist);
        await(() -> ShadowDialog.getLatestDialog() != before);
        pick(ShadowDialog.getLatestDialog(), "Road");
        await(() -> songsIn("Road") == 5);
    }

    /** No line of the app opens this chain yet: it starts where a folder's path is handed to it. */
    @Test
    public void aFoldersSongsMakeANewPlaylist() throws Exception {
        open(2, R.id.folders_list);
        List<Long> ids = libraryIds();
        // Hands the Jazz folder's path straight to the handler, which looks up the folder's songs
        // and asks for a playlist name; Jazz holds two songs.
        new PlaylistSelectedHandler(main).invoke(SampleLibrary.MUSIC + "Jazz");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog name = typeName("Evening");
        await(() -> songsIn("Evening") == 2);
        assertTrue(!name.isShowing());
        // The songs keep the ids the library knows them by.
        assertEquals(ids, libraryIds());
    }

    private static List<Long> libraryIds() throws Exception {
        return inBackground(() -> {
            List<Long> ids = new ArrayList<>();
            for (Track track : AppConfig.loadTracks(RuntimeEnvironment.getApplication())) {
                ids.add(track.getId());
            }
            return ids;
        });
    }

    @Test
    public void tappingAnAlbumOnAnArtistsScreenOpensIt() throws Exception {
        open(4, R.id.artists_list);
        RecyclerView artists = main.findViewById(R.id.artists_list);
        row(artists, "The Kites").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Tapping an artist starts AlbumsActivity; it is built from the recorded intent since
        // Robolectric does not start it.
        Activity artist = Robolectric.buildActivity(AlbumsActivity.class, next).setup().get();
        RecyclerView list = artist.findViewById(R.id.albums_list);
        rows(artist, R.id.albums_list);
        row(list, "Blue Skies").performClick();

        Intent album = shadowOf(artist).getNextStartedActivity();
        assertEquals(TracksActivity.class.getName(), album.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(TracksActivity.class, album).setup().get();
        // The album screen lists Blue Skies' songs in their default order.
        assertEquals(Arrays.asList("Morning Light", "Paper Planes", "Open Road"), titles(screen, R.id.tracks_list));
    }

    @Test
    public void songOptionsOnAnArtistsScreenAddToAPlaylist() throws Exception {
        road();
        open(4, R.id.artists_list);
        row(main.findViewById(R.id.artists_list), "Ella Ray").performClick();
        Activity artist = Robolectric.buildActivity(AlbumsActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        rows(artist, R.id.albums_list);
        // The artist screen's list also holds the artist's songs; the options button of Night
        // Train adds it to Road, three songs plus one.
        row(artist.findViewById(R.id.albums_list), "Night Train").findViewById(R.id.idMoreAboutSongsAllSongs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idAddToPlaylistLinearLayout).performClick();
        pick(ShadowDialog.getLatestDialog(), "Road");
        await(() -> songsIn("Road") == 4);
    }

    /** Opens the options sheet of a song on the songs tab. */
    private Dialog songOptions(String title) throws Exception {
        // The songs tab is opened only on the first call, so later calls reuse the same activity
        // and its list.
        if (main == null) {
            open(0, R.id.tracks_list);
        }
        RecyclerView songs = main.findViewById(R.id.tracks_list);
        row(songs, title).findViewById(R.id.idMoreAboutSongsAllSongs).performClick();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void songOptionsAddToAPlaylistAndRefuseAnEmptyName() throws Exception {
        road();
        songOptions("Last Call").findViewById(R.id.idAddToPlaylistLinearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions).performClick();
        AlertDialog name = typeName("");
        // An empty name is refused with a toast and the dialog stays open.
        await(() -> main.getString(R.string.empty_name).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(name.isShowing());
        name.dismiss();

        // The new-playlist row closed the picker: open it again.
        songOptions("Last Call").findViewById(R.id.idAddToPlaylistLinearLayout).performClick();
        pick(ShadowDialog.getLatestDialog(), "Road");
        await(() -> songsIn("Road") == 4);
        // The songs tab's row keeps the song's library id, and the playlists tab shows the count.
        Track lastCall = ((QueueAdapterHost) ((RecyclerView) main.findViewById(R.id.tracks_list)).getAdapter()).tracks.get(0);
        assertEquals("Last Call", lastCall.getTitle());
        assertTrue(lastCall.getId() != 0 && libraryIds().contains(lastCall.getId()));
        assertEquals(0, lastCall.getPlaylistId());
        await(() -> rows(main, R.id.playlists_list).contains("Road | 4 songs"));
    }

    @Test
    public void deletingASongFromTheDeviceTakesItOffTheSortedSongsTab() throws Exception {
        open(0, R.id.tracks_list);
        // Sorting gives the songs tab a new list before the delete.
        MainTabsTest.sortDescending(main, 0, R.id.tracks_list, 1, "Paper Planes");

        // Deleting Open Road from the device asks for confirmation; the positive button confirms
        // it.
        songOptions("Open Road").findViewById(R.id.idDeleteFromDLinearLayout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> AppConfig.loadTracks(main).size() == 4);
        // The remaining four songs must appear in the order the earlier descending sort set, with
        // Open Road gone from the sorted list.
        await(() -> titles(main, R.id.tracks_list).equals(Arrays.asList("Paper Planes", "Night Train", "Morning Light", "Last Call")));
    }

    @Test
    public void renamingAPlaylistKeepsOnePlaylist() throws Exception {
        road();
        open(1, R.id.playlists_list);
        RecyclerView playlists = main.findViewById(R.id.playlists_list);
        View more = row(playlists, "Road").findViewById(R.id.idMoreAboutSongsPlaylistSongs);
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idRenamePlaylistLinearLayout).performClick();

        // Another playlist's name is taken; its own name is not.
        AlertDialog taken = typeName("Favorites");
        await(() -> main.getString(R.string.name_taken).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(taken.isShowing());
        ((EditText) taken.findViewById(R.id.new_playlist_title)).setText("Trip");
        taken.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> !taken.isShowing());
        // Exactly three playlists remain and Trip holds Road's three songs, so renaming changed
        // Road rather than adding a copy.
        assertEquals(Arrays.asList("Favorites", "Recently Played", "Trip"), playlistTitles());
        assertEquals(3, songsIn("Trip"));
    }

    @Test
    public void longClickOnAPlaylistsSongRemovesItFromThePlaylist() throws Exception {
        road();
        open(1, R.id.playlists_list);
        RecyclerView playlists = main.findViewById(R.id.playlists_list);
        row(playlists, "Road").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(TracksActivity.class, next).setup().get();
        rows(screen, R.id.tracks_list);
        RecyclerView songs = screen.findViewById(R.id.tracks_list);
        // The long click goes on the row's track_frame view; removing Paper Planes leaves Road and
        // its screen with two songs.
        longClickMenu(songs, row(songs, "Paper Planes").findViewById(R.id.track_frame), R.id.cab_remove_from_playlist);
        await(() -> songsIn("Road") == 2);
        await(() -> songs.getChildCount() == 2);
    }

    @Test
    public void shareOpensTheChooserWithTheSongsFile() throws Exception {
        songOptions("Last Call").findViewById(R.id.idShareLinearLayout).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent, whose stream is a content Uri from the app's
        // provider authority.
        Uri stream = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("musicplayer.audioplayer.mp3player.musicapps.provider", stream.getAuthority());
        // Both the encoded and the plain space are accepted, since either form may reach the path.
        assertTrue(stream.getPath().endsWith("/Jazz/Last%20Call.mp3") || stream.getPath().endsWith("/Jazz/Last Call.mp3"));
    }

    @Test
    public void deletingAnArtistRemovesItsSongs() throws Exception {
        open(4, R.id.artists_list);
        RecyclerView artists = main.findViewById(R.id.artists_list);
        longClickMenu(artists, row(artists, "Ella Ray"), R.id.cab_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Deleting Ella Ray removes her two songs, leaving three in the library and only The Kites
        // on the artists tab.
        await(() -> AppConfig.loadTracks(RuntimeEnvironment.getApplication()).size() == 3);
        await(() -> artists.getChildCount() == 1);
        assertEquals(Arrays.asList("The Kites | 3 songs"), rows(main, R.id.artists_list));
    }
}
