/*
 * A library artist row ordered by the static sorting bits, which every comparison reads afresh, so
 * they must not change during a sort.
 */
package models;

/**
 * An artist of the media library. albumArtId is the id of the first album found for the artist,
 * whose art stands for the artist.
 */
public class Artist implements ListItem, Comparable<Artist> {

    /**
     * Sorting shared by every Artist. Bit 1 sorts by name, bit 4 by album count, otherwise by
     * track count; 1024 makes the order descending.
     */
    public static int sorting;

    public long id;
    public String name;
    public int albumCount;
    public int trackCount;
    public long albumArtId;

    @Override
    public int compareTo(Artist other) {
        int result;
        // Bit 1 is tested first, so sorting set to 1 | 4 still orders by name, lowercased, with a
        // null name compared as "null".
        if ((sorting & 1) != 0) {
            result = String.valueOf(name).toLowerCase().compareTo(String.valueOf(other.name).toLowerCase());
        } else if ((sorting & 4) != 0) {
            result = Integer.compare(albumCount, other.albumCount);
        } else {
            // With neither bit set, for example sorting 0 or 1024, rows are ordered by track
            // count, ascending or descending.
            result = Integer.compare(trackCount, other.trackCount);
        }
        return (sorting & 1024) != 0 ? -result : result;
    }
}
