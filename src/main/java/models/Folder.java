/*
 * A folder row whose natural order follows the static sortFlags. The title comparison ignores case
 * and treats a null title as the text "null".
 */
package models;

/**
 * A folder holding audio files.
 */
public class Folder implements Comparable<Folder> {

    /**
     * Sorting shared by every Folder. Bit 1 sorts by title, otherwise by track count; 1024 makes
     * the order descending.
     */
    public static int sortFlags;

    public String title;
    public String path;
    public int trackCount;

    @Override
    public int compareTo(Folder other) {
        int result;
        if ((sortFlags & 1) != 0) {
            result = String.valueOf(title).toLowerCase().compareTo(String.valueOf(other.title).toLowerCase());
        } else {
            // Any flags without bit 1, for example 0 or 1024, order folders by track count.
            result = Integer.compare(trackCount, other.trackCount);
        }
        return (sortFlags & 1024) != 0 ? -result : result;
    }
}
