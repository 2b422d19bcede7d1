/*
 * Writes the track's artist into textView, then returns view's child with id i, or null if none.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import models.Track;

public final class TrackArtistBinder {
    public static final View bindArtist(Track track, TextView textView, View view, int i) {
        textView.setText(track.getArtist());
        return view.findViewById(i);
    }
}
