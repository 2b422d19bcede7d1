/*
 * Drives the search and selection screens through their views over the sample library and checks
 * what they list, tick, queue, save and delete. Each test starts from the shared playback setup
 * and a new main screen. The row, ticked and settle helpers read only the RecyclerView children
 * that are laid out, so the main looper has to run after a change before a list is read. Selection
 * is always reached the way a user reaches it: a long click on a songs-tab row, whose started
 * intent then builds SelectionActivity. Playback changes are checked only after
 * playback.deliver(), and are read back from MusicService's static currentTrack and queue.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.playback.AppConfig;
import app.tracks.actions.SearchResultsAdapter;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The search screen (opened by intent; its menu item belongs to the mini bar) and the selection
 * screen a long click on the songs tab opens, over the sample library; the songs tab lists Last
 * Call, Morning Light, Night Train, Open Road, Paper Planes.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSelectionTest {
    /**
     * Used for its setup and for handing the app's service intents over; the tests then read
     * MusicService's static fields.
     */
    private final PlaybackTest playback = new PlaybackTest();
    /**
     * Built again in start() for every test; select and playNext act on its songs tab, so it must
     * exist before either is called.
     */
    private MainActivity main;

    @Before
    public void start() {
        // The playback setup runs before the main screen is built, so the screen opens over the
        // sample library.
        playback.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the first attached row whose track_title view shows exactly this text; rows with no
     * such view are skipped by the null check. Only children that are laid out are searched, so a
     * row out of view fails with an AssertionError.
     */
    static View row(android.app.Activity screen, int listId, String title) throws InterruptedException {
        RecyclerView list = PlaybackTest.list(screen, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView shown = list.getChildAt(i).findViewById(R.id.track_title);
            // contentEquals compares with the CharSequence the view holds, which need not be a
            // String.
            if (shown != null && title.contentEquals(shown.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Types only once the list has an adapter, so the query never runs against a list that has no
     * adapter yet.
     */
    private SearchActivity search(String query) throws InterruptedException {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.tracks_list1);
        PlaybackTest.until(() -> list.getAdapter() != null);
        type(screen, query);
        return screen;
    }

    /**
     * settle() after setting the text lets the filtered rows lay out before any helper reads them.
     */
    private static void type(SearchActivity screen, String query) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.idEditTextSearchView)).setText(query);
        settle();
    }

    /** Runs the main looper long enough for the lists to lay out again. */
    private static void settle() {
        // Advances the paused main looper by 300 ms of simulated time; reading a list without it
        // can show the rows from before the last change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Long-clicks the song on the songs tab and opens the selection screen it starts. */
    private SelectionActivity select(String title) throws InterruptedException {
        // The long click goes to the row's track_frame child, not the row itself. The activity it
        // starts is taken from the shadow and must be SelectionActivity.
        row(main, R.id.tracks_list, title).findViewById(R.id.track_frame).performLongClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SelectionActivity.class.getName(), intent.getComponent().getClassName());
        // Built from the started intent, so the screen gets the long-clicked song the way it would
        // on a device.
        SelectionActivity screen = Robolectric.buildActivity(SelectionActivity.class, intent).setup().get();
        // Fetches the selection list through the same helper that ticked uses before returning the
        // screen; the returned list is not kept.
        PlaybackTest.list(screen, R.id.allTracks_List);
        return screen;
    }

    /** The titles whose box is ticked on the selection screen. */
    private static List<String> ticked(SelectionActivity screen) throws InterruptedException {
        RecyclerView list = PlaybackTest.list(screen, R.id.allTracks_List);
        // Settling first makes the checkboxes reflect the last tap before they are read.
        settle();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every laid-out row is cast without a null check, so each row of this list must carry
            // both a CheckBox and a title.
            if (((CheckBox) list.getChildAt(i).findViewById(R.id.idCheckBoxSelection)).isChecked()) {
                titles.add(((TextView) list.getChildAt(i).findViewById(R.id.track_title)).getText().toString());
            }
        }
        return titles;
    }

    /**
     * Keeps the order of the given list, so queue assertions can compare order directly.
     */
    private static List<String> titles(List<Track> tracks) {
        List<String> titles = new ArrayList<>();
        for (Track track : tracks) {
            titles.add(track.getTitle());
        }
        return titles;
    }

    @Test
    public void searchListsSongsArtistsOrNothingAndPlaysTheTappedSong() throws Exception {
        // "night" matches a single song and nothing else, so the list is one Songs header followed
        // by its row.
        SearchActivity screen = search("night");
        assertEquals(Arrays.asList("Songs", "Night Train | Ella Ray | Slow Hours | 05:01"),
                MainTabsTest.rows(screen, R.id.tracks_list1));

        // The current track is read after playback.deliver(), which is where the tap reaches the
        // service in these tests.
        row(screen, R.id.tracks_list1, "Night Train").performClick();
        playback.deliver();
        assertEquals("Night Train", MusicService.currentTrack.getTitle());

        // Retyping replaces the query: "ella" now matches only the artist, shown with its song
        // count.
        type(screen, "ella");
        assertEquals(Arrays.asList("Artists", "Ella Ray | 2 songs"), MainTabsTest.rows(screen, R.id.tracks_list1));

        // A query with no match leaves the idAllSongs view visible, showing the empty message.
        type(screen, "zzz");
        TextView message = screen.findViewById(R.id.idAllSongs);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertEquals("No items found", message.getText().toString());
    }

    @Test
    public void aLongClickedSearchRowStartsSelectionOfEveryRowButTheHeaders() throws Exception {
        // "l": 3 songs, 2 albums and 1 artist under 3 headers.
        SearchActivity screen = search("l");
        RecyclerView list = screen.findViewById(R.id.tracks_list1);
        // 9 = 6 result rows (3 songs, 2 albums, 1 artist) plus the 3 section headers.
        assertEquals(9, list.getAdapter().getItemCount());
        SearchResultsAdapter adapter = (SearchResultsAdapter) list.getAdapter();

        // The counter reads 1 / 6, not 1 / 9, because the headers cannot be selected.
        row(screen, R.id.tracks_list1, "Last Call").performLongClick();
        assertEquals("1 / 6", adapter.actMode.getTitle().toString());

        // Select all is called on the action mode callback directly, as its menu item would call
        // it. It selects the 6 result rows and none of the headers.
        adapter.actModeCallback.onActionItemClicked(adapter.actMode, adapter.actMode.getMenu().findItem(R.id.cab_select_all));
        assertEquals(6, adapter.selectedKeys.size());
        assertEquals("6 / 6", adapter.actMode.getTitle().toString());
    }

    @Test
    public void selectionStartsWithTheLongClickedSongAndAddAllTicksEverySong() throws Exception {
        // Only the long-clicked song starts ticked, and while a song is ticked the disabled
        // overlay stays hidden.
        SelectionActivity screen = select("Open Road");
        assertEquals(Arrays.asList("Open Road"), ticked(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.idDisabledLayout).getVisibility());
        // Each row shows its album under the title.
        assertEquals("Blue Skies", ((TextView) row(screen, R.id.allTracks_List, "Open Road").findViewById(R.id.idAlbumNameAllSongs)).getText().toString());

        // Unticking the only song leaves nothing to act on.
        row(screen, R.id.allTracks_List, "Open Road").performClick();
        // With nothing ticked, the screen's tracks is null rather than empty, and the overlay
        // covers the actions again.
        assertEquals(null, screen.tracks);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.idDisabledLayout).getVisibility());

        // Add all ticks all five library songs and fills tracks with the same five.
        screen.findViewById(R.id.idTextViewAddAll).performClick();
        assertEquals(5, ticked(screen).size());
        assertEquals(5, screen.tracks.size());

        // Unticking one song after Add all leaves the other four in tracks, in songs-tab order.
        row(screen, R.id.allTracks_List, "Paper Planes").performClick();
        assertEquals(4, ticked(screen).size());
        assertEquals(Arrays.asList("Last Call", "Morning Light", "Night Train", "Open Road"), titles(screen.tracks));

        // Pressed again, it unticks every song.
        screen.findViewById(R.id.idTextViewAddAll).performClick();
        // ticked counts only laid-out rows, so 0 means no visible box is checked.
        assertEquals(0, ticked(screen).size());
    }

    /** Plays the song from the songs tab, then ticks the two songs on the selection screen and taps Play next. */
    private List<String> playNext(String playing, String first, String second) throws Exception {
        // The playing song is set from the songs tab and delivered first, so the selection acts on
        // a queue that already holds all five songs.
        PlaybackTest.tap(main, R.id.tracks_list, playing);
        playback.deliver();
        // first is ticked by the long click that opens the screen and second by a tap, so they are
        // ticked in that order.
        SelectionActivity screen = select(first);
        row(screen, R.id.allTracks_List, second).performClick();
        screen.findViewById(R.id.idSelectionPlayNext).performClick();
        // Play next finishes the screen. The wait ends once it is finishing, and the queue is then
        // read straight from MusicService.
        PlaybackTest.until(screen::isFinishing);
        assertTrue(screen.isFinishing());
        return titles(MusicService.queue);
    }

    /**
     * Before the change the queue is Last Call, Morning Light, Night Train (playing), Open Road,
     * Paper Planes. Last Call comes from before the playing song and Open Road from after it. Both
     * land right after Night Train in tick order, leaving Morning Light first and Paper Planes
     * last.
     */
    @Test
    public void playNextPutsTheTickedSongsRightAfterThePlayingOne() throws Exception {
        // Both ticked songs are already in the queue, one before and one after the playing song.
        assertEquals(Arrays.asList("Morning Light", "Night Train", "Last Call", "Open Road", "Paper Planes"),
                playNext("Night Train", "Last Call", "Open Road"));
        assertEquals("Night Train", MusicService.currentTrack.getTitle());
    }

    /**
     * Paper Planes plays last in the queue and is itself ticked, along with Morning Light. The
     * expected queue still has five songs and no duplicate, with Morning Light moved to just
     * before Paper Planes.
     */
    @Test
    public void playNextWithThePlayingLastSongTickedKeepsEverySong() throws Exception {
        assertEquals(Arrays.asList("Last Call", "Night Train", "Open Road", "Morning Light", "Paper Planes"),
                playNext("Paper Planes", "Morning Light", "Paper Planes"));
    }

    @Test
    public void addToPutsTheTickedSongsInANewPlaylist() throws Exception {
        // Morning Light is ticked by the long click and Paper Planes by the tap, so the new
        // playlist should get exactly these two.
        SelectionActivity screen = select("Morning Light");
        row(screen, R.id.allTracks_List, "Paper Planes").performClick();
        screen.findViewById(R.id.idSelectionAddTo).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The sheet's new-playlist row opens a second dialog for the name, and getLatestDialog now
        // returns that one.
        sheet.findViewById(R.id.idConstraintLayoutAddNewPlaylistOptions).performClick();
        AlertDialog name = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.new_playlist_title)).setText("Road Trip");
        name.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        List<String> added = new ArrayList<>();
        // The condition given to PlaybackTest.until joins its reader thread, so each check is
        // synchronous. added is cleared before each refill because the check may run more than
        // once.
        PlaybackTest.until(() -> {
            // Room is read off the main thread, as the app does.
            Thread read = new Thread(() -> {
                Playlist playlist = AppConfig.getPlaylistsDao(main).findByName("Road Trip");
                added.clear();
                if (playlist != null) {
                    added.addAll(titles(AppConfig.getPlaylistItemDao(main).getByPlaylist(playlist.id)));
                }
            });
            read.start();
            try {
                read.join();
            } catch (InterruptedException e) {
                // An interrupted join fails the test instead of reporting a partial read.
                throw new AssertionError(e);
            }
            return added.size() == 2;
        });
        // The order the DAO returns is not part of the check, so the titles are sorted before
        // comparing.
        added.sort(null);
        assertEquals(Arrays.asList("Morning Light", "Paper Planes"), added);

        // The songs tab's rows keep their ids: a tapped one plays that song.
        PlaybackTest.tap(main, R.id.tracks_list, "Paper Planes");
        playback.deliver();
        assertEquals("Paper Planes", MusicService.currentTrack.getTitle());
    }

    @Test
    public void deleteRemovesTheTickedSongsAndEndsTheSelection() throws Exception {
        // Open Road, ticked by the long click, and Paper Planes, ticked by the tap, are the two
        // songs the confirm dialog deletes.
        SelectionActivity screen = select("Open Road");
        row(screen, R.id.allTracks_List, "Paper Planes").performClick();
        screen.findViewById(R.id.idSelectionDelete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RecyclerView list = screen.findViewById(R.id.allTracks_List);
        // The list shrinks from 5 rows to 3 once both deletions are applied.
        PlaybackTest.until(() -> list.getAdapter().getItemCount() == 3);
        settle();

        // The stored library, sorted because its order is not asserted, must hold only the three
        // untouched songs.
        List<String> left = titles(AppConfig.loadTracks(main));
        left.sort(null);
        assertEquals(Arrays.asList("Last Call", "Morning Light", "Night Train"), left);
        // Deleting ends the selection: no ticked boxes, a null tracks and the overlay shown.
        assertEquals(0, ticked(screen).size());
        assertEquals(null, screen.tracks);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.idDisabledLayout).getVisibility());

        // A newly built main screen reads the library again, so 3 rows there show that the
        // deletion was stored and not just removed from one adapter.
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView songs = PlaybackTest.list(reopened, R.id.tracks_list);
        assertEquals(3, songs.getAdapter().getItemCount());
    }
}
