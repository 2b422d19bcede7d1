/*
 * A static helper for list rows that sets a duration text and returns another view from the same
 * row in one call.
 */
package app.ui.actions;

import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;
import models.Track;

public final class TrackDurationBinder {
    // Shows the formatted duration of the track and returns the view with the given id.
    public static View bindDuration(Track track, boolean forceShowHours, int defaults, TextView numberView, View itemView, int textId) {
        // forceShowHours and defaults go straight to CommonUtils.formatDuration.
        numberView.setText(CommonUtils.formatDuration(track.getDuration(), forceShowHours, defaults));
        // Returns null when itemView holds no view with textId.
        return itemView.findViewById(textId);
    }
}
