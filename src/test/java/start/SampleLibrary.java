/*
 * Seeds the media store that the app reads, once per test, before any screen or service starts.
 * insert first drops the EventBus default instance and then registers MediaStoreProvider. It turns
 * each SONGS row into one media-store row plus one ShadowMediaPlayer media-info entry under the
 * same path, so every file the store lists can also be opened by the player.
 */
package start;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.provider.MediaStore;

import java.lang.reflect.Field;

import media.MediaStoreProvider;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * A small music library for the start command and the tests: registers the stand-in media store
 * and inserts 5 songs on 2 albums by 2 artists in 2 folders, and gives Robolectric's MediaPlayer
 * the length of each file so that it can play them. Each start also gets a new event bus: the bus of
 * an earlier test keeps its screens, and its main-thread poster may wait for a message that the end
 * of that test dropped.
 */
public final class SampleLibrary {
    /**
     * Every song path is MUSIC + folder + "/" + title + ".mp3", and the tests build their expected
     * paths the same way.
     */
    public static final String MUSIC = "/storage/emulated/0/Music/";

    // title, artist, artist id, album, album id, folder, track, duration (ms), year
    private static final Object[][] SONGS = {
            {"Morning Light", "The Kites", 1L, "Blue Skies", 10L, "Rock", 1, 215000, 2019},
            {"Paper Planes", "The Kites", 1L, "Blue Skies", 10L, "Rock", 2, 187000, 2019},
            {"Open Road", "The Kites", 1L, "Blue Skies", 10L, "Rock", 3, 242000, 2019},
            {"Night Train", "Ella Ray", 2L, "Slow Hours", 20L, "Jazz", 1, 301000, 2016},
            {"Last Call", "Ella Ray", 2L, "Slow Hours", 20L, "Jazz", 2, 264000, 2016},
    };

    private SampleLibrary() {
    }

    public static void insert() {
        try {
            // Once the static field is cleared, the next EventBus.getDefault builds a new bus. If
            // the field is renamed, this fails here as an AssertionError.
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            // The target is null because the field is static.
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStoreProvider.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        for (Object[] song : SONGS) {
            // For the first row this gives /storage/emulated/0/Music/Rock/Morning Light.mp3.
            String path = MUSIC + song[5] + "/" + song[0] + ".mp3";
            ContentValues values = new ContentValues();
            values.put(MediaStore.Audio.Media.DATA, path);
            // Each cast picks the ContentValues put overload (String, Long or Integer) that
            // matches the row's type; a wrongly typed element throws ClassCastException here.
            values.put(MediaStore.Audio.Media.TITLE, (String) song[0]);
            values.put(MediaStore.Audio.Media.ARTIST, (String) song[1]);
            values.put(MediaStore.Audio.Media.ARTIST_ID, (Long) song[2]);
            values.put(MediaStore.Audio.Media.ALBUM, (String) song[3]);
            values.put(MediaStore.Audio.Media.ALBUM_ID, (Long) song[4]);
            values.put(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, (String) song[5]);
            values.put(MediaStore.Audio.Media.TRACK, (Integer) song[6]);
            values.put(MediaStore.Audio.Media.DURATION, (Integer) song[7]);
            values.put(MediaStore.Audio.Media.YEAR, (Integer) song[8]);
            resolver.insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, values);
            // Uses the same path as DATA above, because the shadow looks media info up by data
            // source. The arguments are the duration in ms and a preparation delay of 0.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo((Integer) song[7], 0));
        }
    }
}
