/*
 * Robolectric tests that open MainActivity over the sample library and read each tab's
 * RecyclerView back as text rows. rows polls the main looper until a list has children, and
 * collect flattens a row's visible texts. Helpers add favourites, sort through the Sort sheet,
 * open a row's screen and read track titles. Tests cover the default listings, descending sorts
 * and the flags they store, navigation from each tab, search, and creating a playlist.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.playback.AppConfig;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.databases.SongsDatabase;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;
import start.SampleLibrary;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's five tabs over the sample library (5 songs, 2 albums, 2 artists, 2 folders). */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    /**
     * Set by open(). Each test calls open() only after inserting any data it needs, since the tabs
     * load during setup.
     */
    private MainActivity main;

    @Before
    public void start() {
        // Each test's app gets its own database, and no song plays (the mini player bar stays hidden).
        SongsDatabase.instance = null;
        MusicService.currentTrack = null;
        SampleLibrary.insert();
        // Granted before any activity starts, so a permission check during setup already passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void open() {
        // setup() drives create, start and resume, so the tabs begin loading here.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list's rows once loaded, each as its shown texts joined by " | ". */
    private List<String> rows(int listId) throws InterruptedException {
        return rows(main, listId);
    }

    /**
     * Polls up to 200 times, each a 10 ms sleep plus 20 ms of main-looper time, so it waits about
     * 6 seconds at most for a first child. After that it returns whatever rows exist, possibly
     * none. Only attached children count, so rows outside the laid-out area are not included.
     */
    static List<String> rows(android.app.Activity screen, int listId) throws InterruptedException {
        RecyclerView list = screen.findViewById(listId);
        for (int i = 0; i < 200 && list.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            rows.add(String.join(" | ", texts));
        }
        return rows;
    }

    /**
     * Walks the tree depth first in child order. It skips any view that is not VISIBLE along with
     * its children, and any TextView with empty text.
     */
    static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void songsTabListsTitleArtistAndAlbum() throws Exception {
        open();
        // With no sort chosen yet, the songs come out ascending by title.
        assertEquals(Arrays.asList(
                "Last Call | Ella Ray | Slow Hours",
                "Morning Light | The Kites | Blue Skies",
                "Night Train | Ella Ray | Slow Hours",
                "Open Road | The Kites | Blue Skies",
                "Paper Planes | The Kites | Blue Skies"), rows(R.id.tracks_list));
    }

    /** The first two songs become favourites (playlist 1). */
    static void addFavourites() throws InterruptedException {
        // subList is a view of the first two loaded tracks, so which songs become favourites
        // follows loadTracks' order.
        List<Track> favourites = AppConfig.loadTracks(RuntimeEnvironment.getApplication()).subList(0, 2);
        for (Track track : favourites) {
            // An id of 0 makes the DAO's nullif insert create fresh rows instead of replacing
            // existing ones.
            track.setId(0L);
            track.setPlaylistId(1);
        }
        // Room refuses the main thread.
        Thread insert = new Thread(() -> AppConfig.getPlaylistItemDao(RuntimeEnvironment.getApplication()).insertAll(favourites));
        insert.start();
        // join waits for the insert, so the rows exist before open() loads the tabs.
        insert.join();
    }

    @Test
    public void playlistsTabCountsTheirSongs() throws Exception {
        addFavourites();
        open();
        // Favorites is playlist 1 and holds the two inserted songs. Recently Played holds none.
        assertEquals(Arrays.asList("Favorites | 2 songs", "Recently Played | 0 songs"), rows(R.id.playlists_list));
    }

    @Test
    public void foldersTabCountsTheirTracks() throws Exception {
        open();
        assertEquals(Arrays.asList("Jazz | 2 tracks", "Rock | 3 tracks"), rows(R.id.folders_list));
    }

    @Test
    public void albumsTabCountsTheirSongs() throws Exception {
        open();
        assertEquals(Arrays.asList("Blue Skies | 3 songs", "Slow Hours | 2 songs"), rows(R.id.albums_list));
    }

    @Test
    public void artistsTabCountsTheirSongs() throws Exception {
        open();
        assertEquals(Arrays.asList("Ella Ray | 2 songs", "The Kites | 3 songs"), rows(R.id.artists_list));
    }

    /** Sorts the shown tab through the Sort button's sheet: by flag, descending, then waits for the list. */
    static void sortDescending(MainActivity main, int tab, int listId, int flag, String firstTitle) throws Exception {
        ((androidx.viewpager.widget.ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(tab);
        // Waits for the list to load first, so the sort applies to a populated tab.
        rows(main, listId);
        shadowOf(main).clickMenuItem(R.id.sort);
        // The latest dialog is the sort sheet the menu click just showed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((RadioGroup) sheet.findViewById(R.id.sorting_dialog_radio_sorting)).check(flag);
        ((RadioGroup) sheet.findViewById(R.id.sorting_dialog_radio_order)).check(R.id.sorting_dialog_radio_descending);
        // OK stores the checked flag together with the descending bit.
        sheet.findViewById(R.id.sorting_dialog_ok).performClick();

        // Polls until the expected first title shows. If it never does, the caller's assertion
        // reports the actual rows.
        for (int i = 0; i < 200 && !rows(main, listId).get(0).startsWith(firstTitle); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    @Test
    public void sortingByTitleDescendingReordersTheSongs() throws Exception {
        open();
        sortDescending(main, 0, R.id.tracks_list, 1, "Paper Planes");
        assertEquals(Arrays.asList(
                "Paper Planes | The Kites | Blue Skies",
                "Open Road | The Kites | Blue Skies",
                "Night Train | Ella Ray | Slow Hours",
                "Morning Light | The Kites | Blue Skies",
                "Last Call | Ella Ray | Slow Hours"), rows(R.id.tracks_list));
        // 1 | 1024 is 1025: the title key with the descending bit set.
        assertEquals(1 | 1024, AppConfig.getConfig(main).getTrackSorting());
    }

    @Test
    public void eachTabSortsByItsOwnKeys() throws Exception {
        addFavourites();
        open();
        // Tab 1 is playlists. The expected first row is how sortDescending knows the new order has
        // been applied.
        sortDescending(main, 1, R.id.playlists_list, 1, "Recently Played");
        assertEquals(Arrays.asList("Recently Played | 0 songs", "Favorites | 2 songs"), rows(R.id.playlists_list));
        sortDescending(main, 3, R.id.albums_list, 1, "Slow Hours");
        assertEquals(Arrays.asList("Slow Hours | 2 songs", "Blue Skies | 3 songs"), rows(R.id.albums_list));
        // For artists, flag 2 is track count (case 4 in ChangeSortingDialog), so descending puts
        // The Kites with 3 songs before Ella Ray with 2.
        sortDescending(main, 4, R.id.artists_list, 2, "The Kites");
        assertEquals(Arrays.asList("The Kites | 3 songs", "Ella Ray | 2 songs"), rows(R.id.artists_list));
        // Each tab keeps its own setting; the songs keep theirs.
        AppConfig config = AppConfig.getConfig(main);
        // The three settings are 1025, 1025 and 1026, each stored under its own key.
        assertEquals(Arrays.asList(1 | 1024, 1 | 1024, 2 | 1024), Arrays.asList(config.getPlaylistSorting(), config.getAlbumSorting(), config.getArtistSorting()));
        // The songs tab still starts with Last Call, ascending by title, since only the other tabs
        // were sorted.
        assertEquals(Arrays.asList("Last Call | Ella Ray | Slow Hours"), rows(R.id.tracks_list).subList(0, 1));
    }

    /** Taps the first row of a tab's list and starts the screen it asks for. */
    private android.app.Activity openFirstRow(int listId) throws Exception {
        rows(listId);
        RecyclerView list = main.findViewById(listId);
        list.getChildAt(0).performClick();
        // getNextStartedActivity returns the intent the click recorded. The screen is then built
        // from that intent's component class with the intent itself, so its extras arrive.
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        android.app.Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next).setup().get();
        return screen;
    }

    /** The titles in a screen's track rows. */
    static List<String> titles(android.app.Activity screen, int listId) throws InterruptedException {
        rows(screen, listId);
        RecyclerView list = screen.findViewById(listId);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.track_title);
            // Rows without a track_title view add nothing to the list.
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    @Test
    public void tappingAnAlbumArtistPlaylistOrFolderOpensItsSongs() throws Exception {
        addFavourites();
        open();
        // The first album row is Blue Skies, ascending by title. Its three songs are checked in
        // the order TracksActivity shows them.
        android.app.Activity album = openFirstRow(R.id.albums_list);
        assertEquals(TracksActivity.class, album.getClass());
        assertEquals(Arrays.asList("Morning Light", "Paper Planes", "Open Road"), titles(album, R.id.tracks_list));

        android.app.Activity artist = openFirstRow(R.id.artists_list);
        // Artist rows open AlbumsActivity, whose albums_list rows carry the first artist's track
        // titles.
        assertEquals(AlbumsActivity.class, artist.getClass());
        assertEquals(Arrays.asList("Night Train", "Last Call"), titles(artist, R.id.albums_list));

        android.app.Activity favourites = openFirstRow(R.id.playlists_list);
        assertEquals(TracksActivity.class, favourites.getClass());
        assertEquals(Arrays.asList("Morning Light", "Paper Planes"), titles(favourites, R.id.tracks_list));

        // The first folder row is Jazz, which opens TracksActivity with that folder's two songs.
        android.app.Activity folder = openFirstRow(R.id.folders_list);
        assertEquals(TracksActivity.class, folder.getClass());
        assertEquals(Arrays.asList("Night Train", "Last Call"), titles(folder, R.id.tracks_list));
    }

    @Test
    public void theSearchItemOpensSearchWhichFindsASong() throws Exception {
        open();
        shadowOf(main).clickMenuItem(R.id.search);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, next).setup().get();
        ((TextView) search.findViewById(R.id.idEditTextSearchView)).setText("night");
        // The lower-case query must still find Night Train. Polling gives the search time to run.
        for (int i = 0; i < 200 && !rows(search, R.id.tracks_list1).toString().contains("Night Train"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // The rows string is the failure message, so a miss shows what was listed.
        assertTrue(rows(search, R.id.tracks_list1).toString(), rows(search, R.id.tracks_list1).toString().contains("Night Train"));
    }

    @Test
    public void aPlaylistCreatedFromASongShowsOnThePlaylistsTabAtOnce() throws Exception {
        open();
        // The playlists tab is loaded before the playlist is created, so the new row must come
        // from a refresh and not from the first load.
        rows(R.id.playlists_list);
        RecyclerView songs = main.findViewById(R.id.tracks_list);
        rows(R.id.tracks_list);
        // Opens the first song's More menu, then Add to playlist, then the new-playlist option,
        // each taken from the latest dialog.
        songs.getChildAt(0).findViewById(R.id.idMoreAboutSongsAllSongs).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idAddToPlaylistLinearLayout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions).performClick();
        androidx.appcompat.app.AlertDialog name = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) name.findViewById(R.id.new_playlist_title)).setText("Road Trip");
        // The positive button saves the typed name.
        name.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();

        for (int i = 0; i < 200 && !rows(R.id.playlists_list).toString().contains("Road Trip"); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(rows(R.id.playlists_list).toString(), rows(R.id.playlists_list).toString().contains("Road Trip"));
    }
}
