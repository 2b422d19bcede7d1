/*
 * Marks a track's row frame as selected exactly when the track's hashCode is among the selected
 * keys.
 */
package app.tracks.actions;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.LinkedHashSet;

import models.Track;

public final class SelectionBinder {
    public static void bindSelected(Track track, LinkedHashSet<Integer> selectedKeys, ConstraintLayout frame) {
        frame.setSelected(selectedKeys.contains(track.hashCode()));
    }
}
