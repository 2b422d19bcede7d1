/*
 * A list item with one mutable field, set by its constructor.
 */
package app.models;

import models.ListItem;

/**
 * The shuffle row of an album's track list, with the number of tracks.
 */
public class ShuffleRow implements ListItem {
    public int count;

    public ShuffleRow(int count) {
        this.count = count;
    }
}
