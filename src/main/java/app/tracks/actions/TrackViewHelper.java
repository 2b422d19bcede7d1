package app.tracks.actions;

import android.view.View;
import android.widget.TextView;

import models.Track;

public final class TrackViewHelper {
   // Sets the artist on the given view and returns the view with the given id
   public static View bindArtist(Track track, TextView view, View itemView, int id) {
      view.setText(track.getArtist());
      // The returned view is not the one just written, so calls can be chained to bind the next
      // field.
      return itemView.findViewById(id);
   }
}
