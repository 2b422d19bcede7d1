/*
 * Robolectric tests of what AppConfig reads from the sample library: the tracks it loads and the
 * albums, artists and folders it groups them into. Results go into TreeMaps keyed by name, so the
 * comparisons do not depend on load order.
 */
package app.playback;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import models.Album;
import models.Artist;
import models.Folder;
import models.Track;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import start.SampleLibrary;

@RunWith(RobolectricTestRunner.class)
public class MediaLibraryTest {
    private Context context;

    @Before
    public void insertSampleLibrary() {
        // Runs before each test, so every test starts from the same five songs.
        SampleLibrary.insert();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void tracksAreTheSongsOfTheMediaStore() {
        ArrayList<Track> tracks = AppConfig.loadTracks(context);
        // Keyed by title, so two songs with one title would collapse into one entry.
        Map<String, String> songs = new TreeMap<>();
        for (Track track : tracks) {
            songs.put(track.getTitle(), track.getArtist() + " / " + track.getAlbum() + " / " + track.getFolderName());
        }
        Map<String, String> expected = new TreeMap<>();
        expected.put("Morning Light", "The Kites / Blue Skies / Rock");
        expected.put("Paper Planes", "The Kites / Blue Skies / Rock");
        expected.put("Open Road", "The Kites / Blue Skies / Rock");
        expected.put("Night Train", "Ella Ray / Slow Hours / Jazz");
        expected.put("Last Call", "Ella Ray / Slow Hours / Jazz");
        assertEquals(expected, songs);
        // The map hides duplicates, so this size check is what confirms exactly five tracks were
        // loaded.
        assertEquals(5, tracks.size());
    }

    @Test
    public void albumsArtistsAndFoldersCountTheirSongs() {
        Map<String, String> albums = new TreeMap<>();
        for (Album album : AppConfig.getAlbums(context)) {
            albums.put(album.title, album.artist + " " + album.year + " " + album.trackCount);
        }
        // TreeMap.toString lists keys alphabetically, so the expected text stays fixed whatever
        // order getAlbums returns.
        assertEquals("{Blue Skies=The Kites 2019 3, Slow Hours=Ella Ray 2016 2}", albums.toString());

        Map<String, String> artists = new TreeMap<>();
        for (Artist artist : AppConfig.getArtists(context)) {
            artists.put(artist.name, artist.albumCount + " " + artist.trackCount + " " + artist.albumArtId);
        }
        // Values are albumCount, trackCount and albumArtId. The counts must agree with the albums
        // above: The Kites has 1 album and 3 songs.
        assertEquals("{Ella Ray=1 2 20, The Kites=1 3 10}", artists.toString());

        Map<String, String> folders = new TreeMap<>();
        for (Folder folder : AppConfig.getFolders(context)) {
            folders.put(folder.title, folder.path + " " + folder.trackCount);
        }
        // A folder's path is SampleLibrary.MUSIC followed by its title, and its count is the
        // number of songs inside it.
        assertEquals("{Jazz=" + SampleLibrary.MUSIC + "Jazz 2, Rock=" + SampleLibrary.MUSIC + "Rock 3}", folders.toString());
    }
}
