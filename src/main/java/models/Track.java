/*
 * Plain song object used in library, queue and playlist lists. Its natural order comes from the
 * static sorting bits through sortKeyFor, which picks a title, artist, duration or album key;
 * compareTo compares those keys through SelectorComparator and flips the result for bit 1024. The
 * same bits drive getBubbleText, so the fast-scroller letter matches the on-screen order only
 * while sorting is unchanged between the sort and the display. sortKey is a slot that only copy
 * and its accessors touch here.
 */
package models;

import java.io.Serializable;

import app.comparators.SelectorComparator;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackAlbumKey;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackTitleKey;

/**
 * One song. The same object is a library row, a queue entry and a playlist row: id is the row id
 * in playlist_items (library songs are the rows of playlist 0; set to 0 before an insert),
 * mediaStoreId the MediaStore _id.
 * Serializable so it can travel in an Intent extra.
 */
public class Track implements ListItem, Comparable<Track>, Serializable {

    /**
     * Sorting shared by every Track, set just before a list is sorted. Bit 1 sorts by title,
     * bit 32 by artist, bit 4 by duration, otherwise by album; 1024 makes the order descending.
     */
    private static int sorting = 1;

    /**
     * The row id in playlist_items; setId changes it when a row is prepared for an insert, and
     * ordering never reads it.
     */
    private long id;
    /**
     * Stays the same across the library, queue and playlist rows of one song, while id differs
     * from row to row.
     */
    private long mediaStoreId;
    private String title;
    private String artist;
    private String path;
    private int duration;
    private String album;
    private long albumId;
    private String albumArt;
    private int playlistId;
    private int trackId;
    private int index;
    private String folderName;
    // Derived by sortKeyFor, so it stays out of the JSON and the Intent extras.
    private transient Comparable<?> sortKey;

    /**
     * Takes every field except sortKey, which starts null and is not derived here.
     */
    public Track(long id, long mediaStoreId, String title, String artist, String path, int duration, String album,
                 long albumId, String albumArt, int playlistId, int trackId, int index, String folderName) {
        this.id = id;
        this.mediaStoreId = mediaStoreId;
        this.title = title;
        this.artist = artist;
        this.path = path;
        this.duration = duration;
        this.album = album;
        this.albumId = albumId;
        this.albumArt = albumArt;
        this.playlistId = playlistId;
        this.trackId = trackId;
        this.index = index;
        this.folderName = folderName;
    }

    /** The same song as a new object, for lists whose rows are stamped with other ids or playlists. */
    public Track copy() {
        // Strings are shared rather than duplicated; this is harmless because String is immutable.
        Track copy = new Track(id, mediaStoreId, title, artist, path, duration, album, albumId, albumArt, playlistId, trackId,
                index, folderName);
        // sortKey is not a constructor argument, so it is carried over by hand, and the copy and
        // the original then hold the same key object.
        copy.sortKey = sortKey;
        return copy;
    }

    /**
     * One value shared by every Track in the process and read by each compareTo and getBubbleText,
     * so it must be set before a sort and left unchanged while the sort runs.
     */
    public static void setSorting(int sorting) {
        Track.sorting = sorting;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getMediaStoreId() {
        return mediaStoreId;
    }

    public String getTitle() {
        return title;
    }

    public String getArtist() {
        return artist;
    }

    public String getPath() {
        return path;
    }

    public int getDuration() {
        return duration;
    }

    public String getAlbum() {
        return album;
    }

    public long getAlbumId() {
        return albumId;
    }

    public String getAlbumArt() {
        return albumArt;
    }

    public int getPlaylistId() {
        return playlistId;
    }

    public void setPlaylistId(int playlistId) {
        this.playlistId = playlistId;
    }

    public int getTrackId() {
        return trackId;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getFolderName() {
        return folderName;
    }

    public Comparable<?> getSortKey() {
        return sortKey;
    }

    public void setSortKey(Comparable<?> sortKey) {
        this.sortKey = sortKey;
    }

    /**
     * The value this track is ordered by under the given sorting bits (1024 is ignored here).
     */
    public Comparable<?> sortKeyFor(int sorting) {
        // Bits are tested in a fixed order, so title wins over artist and artist over duration;
        // sorting 33 (1 | 32) keys by title and 36 (4 | 32) by artist.
        if ((sorting & 1) != 0) {
            return (Comparable<?>) TrackTitleKey.INSTANCE.invoke(this);
        } else if ((sorting & 32) != 0) {
            // Lowercased so that letter case does not split the order; a null artist gives a null
            // key, which is passed to SelectorComparator like any other key.
            return artist == null ? null : artist.toLowerCase();
        } else if ((sorting & 4) != 0) {
            // Autoboxed to Integer, which getBubbleText shows in full.
            return duration;
        }
        // Any other bits, including 0 or 1024 alone, fall through to the album key.
        return (Comparable<?>) TrackAlbumKey.INSTANCE.invoke(this);
    }

    /**
     * Fast-scroller text: the first letter of the sort key, or the whole key when it is a number.
     */
    public String getBubbleText() {
        // The key is computed again on every call instead of being read from sortKey.
        Comparable<?> key = sortKeyFor(sorting);
        if (key == null) {
            return "";
        }
        String text = key.toString();
        // An Integer key is the duration and is shown in full, for example 245; an empty key stays
        // empty, so the substring below cannot fail.
        if (key instanceof Integer || text.isEmpty()) {
            return text;
        }
        // Otherwise only the first character is kept and uppercased, so a key "abbey" gives "A".
        return text.substring(0, 1).toUpperCase();
    }

    @Override
    public int compareTo(Track other) {
        // Both keys are derived fresh on every comparison, so sorting n tracks computes roughly 2
        // n log n keys; the stored sortKey is not consulted.
        int result = SelectorComparator.compareNullsFirst(sortKeyFor(sorting), other.sortKeyFor(sorting));
        // Bit 1024 flips the sign, so an ascending -1 becomes 1.
        return (sorting & 1024) != 0 ? -result : result;
    }
}
