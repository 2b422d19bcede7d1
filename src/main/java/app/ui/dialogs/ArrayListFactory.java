/*
 * A static helper that sets the id on the passed track in place and returns a new, empty ArrayList
 * for the caller to fill.
 */
package app.ui.dialogs;

import java.util.ArrayList;

import models.Track;

/**
 * A new list for a track about to be saved to a playlist: the track takes the given id first (0
 * lets the database assign one).
 */
public final class ArrayListFactory {
    private ArrayListFactory() {
    }

    public static ArrayList<Track> create(Track track, long id) {
        track.setId(id);
        return new ArrayList<>();
    }
}
