/*
 * A playlist with its id, title, count and tracks, ordered by the static sorting bits.
 */
package models;

import java.util.List;

/**
 * A user playlist, or one of the built-in Favourites and Recently Played lists.
 */
public class Playlist implements Comparable<Playlist> {

    /**
     * Sorting shared by every Playlist, set from the config before a list is sorted. Bit 1 sorts
     * by title, otherwise by track count; 1024 makes the order descending.
     */
    public static int sorting;

    public int id;
    public String title;
    public int trackCount;
    /**
     * compareTo never reads tracks; it uses trackCount.
     */
    public List<Track> tracks;

    @Override
    public int compareTo(Playlist other) {
        int result;
        if ((sorting & 1) != 0) {
            result = String.valueOf(title).toLowerCase().compareTo(String.valueOf(other.title).toLowerCase());
        } else {
            // This compares the stored trackCount, not tracks.size(), so the order follows
            // whatever count was last set.
            result = Integer.compare(trackCount, other.trackCount);
        }
        return (sorting & 1024) != 0 ? -result : result;
    }
}
