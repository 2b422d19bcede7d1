/*
 * A list row holding only a title, so a mixed list can place a heading among its data rows.
 */
package models;

/**
 * A section header in a mixed list of tracks, albums and artists.
 */
public class HeaderItem implements ListItem {

    public String title;

    public HeaderItem(String title) {
        this.title = title;
    }
}
