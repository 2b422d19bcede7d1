/*
 * A library album row. Its natural order reads the static sortFlags on every comparison, so the
 * flags must be set before sorting and left unchanged while the sort runs.
 */
package models;

/**
 * An album of the media library.
 */
public class Album implements ListItem, Comparable<Album> {

    /**
     * Sorting shared by every Album. Bit 1 sorts by title, bit 32 by artist, otherwise by year;
     * 1024 makes the order descending.
     */
    public static int sortFlags;

    public long id;
    public String title;
    public String artist;
    public int year;
    public String coverArt;
    public int trackCount;

    @Override
    public int compareTo(Album other) {
        int result;
        // Title and artist compare lowercased, and String.valueOf turns a null into the text
        // "null"; with flags 1 | 1024, "b" sorts before "a".
        if ((sortFlags & 1) != 0) {
            result = String.valueOf(title).toLowerCase().compareTo(String.valueOf(other.title).toLowerCase());
        } else if ((sortFlags & 32) != 0) {
            result = String.valueOf(artist).toLowerCase().compareTo(String.valueOf(other.artist).toLowerCase());
        } else {
            result = Integer.compare(year, other.year);
        }
        // Negation flips the order and cannot overflow, because String.compareTo and
        // Integer.compare never return Integer.MIN_VALUE.
        return (sortFlags & 1024) != 0 ? -result : result;
    }
}
