/*
 * Writes the track's title into textView, then returns view's child with id i, or null if none.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import models.Track;

public final class TrackTitleBinder {
    public static final View bindTitle(Track track, TextView textView, View view, int i) {
        textView.setText(track.getTitle());
        return view.findViewById(i);
    }
}
