/*
 * Plain list-row data. Title, artist, track count and the cover art string are set through the
 * constructor, and the fields stay public and mutable.
 */
package app.models;

import models.ListItem;

/**
 * The album's own row at the top of its track list.
 */
public class AlbumHeader implements ListItem {
    public String title;
    public String artist;
    public int trackCnt;
    public String coverArt;

    public AlbumHeader(String title, String artist, int trackCnt, String coverArt) {
        this.title = title;
        this.artist = artist;
        this.trackCnt = trackCnt;
        this.coverArt = coverArt;
    }
}
