/*
 * Builds a new playlists database, adds one track through the playlist item DAO and counts each
 * playlist's items the way the playlists tab reads them. The work runs on a single-thread executor
 * and the test blocks on get(), so an exception thrown there fails the test. The expected map
 * fixes both built-in playlists, by id and title, and checks that the inserted track is counted
 * under Favorites only.
 */
package musicplayer.audioplayer.mp3player.musicapps.databases;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

import app.playback.AppConfig;
import models.Playlist;
import models.Track;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The playlists database as the playlists tab reads it: a new database holds the built-in
 * playlists, and a track added to Favorites counts there.
 */
@RunWith(RobolectricTestRunner.class)
public class SongsDatabaseTest {
    @Test
    public void builtInPlaylistsCountTheirTracks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared so that this test's database holds only the built-in playlists and the one
        // track.
        SongsDatabase.instance = null;
        // Off the main thread, as the app's loaders run; Room refuses the main thread.
        Map<String, Integer> counts = Executors.newSingleThreadExecutor().submit(() -> {
            Track track = new Track(0L, 7L, "Song", "Artist", "/sdcard/Music/song.mp3", 1000, "Album", 3L, null, 1, 0, 0, "Music");
            AppConfig.getPlaylistItemDao(context).insertAll(Collections.singletonList(track));
            Map<String, Integer> result = new LinkedHashMap<>();
            for (Playlist playlist : AppConfig.getPlaylistsDao(context).getAll()) {
                // Keys join id and title, for example "1 Favorites", so a renumbered or renamed
                // playlist fails too.
                result.put(playlist.id + " " + playlist.title, AppConfig.getPlaylistItemDao(context).countByPlaylist(playlist.id));
            }
            return result;
        }).get();
        // Map equality ignores insertion order, so the LinkedHashMap only keeps the failure
        // message readable; an extra or missing playlist still fails.
        Map<String, Integer> expected = new LinkedHashMap<>();
        expected.put("1 Favorites", 1);
        expected.put("2 Recently Played", 0);
        assertEquals(expected, counts);
    }
}
