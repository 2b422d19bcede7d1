/*
 * Long-press on a track row opens SelectionActivity with the row position and the track as Gson
 * JSON, handing the adapter's whole track list over through the static TrackCache.tracks field
 * rather than the intent.
 */
package app.tracks.actions;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

public final class TrackLongClickListener implements View.OnLongClickListener {
    public final QueueAdapterHost host;
    public final int position;
    public final Track track;

    public TrackLongClickListener(QueueAdapterHost host, int position, Track track) {
        this.host = host;
        this.position = position;
        this.track = track;
    }

    @Override
    public final boolean onLongClick(View view) {
        QueueAdapterHost host = this.host;
        int position = this.position;
        Track track = this.track;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(track, "$track");
        Intent intent = new Intent(host.activity, SelectionActivity.class);
        intent.putExtra("SelectedItem", position);

        com.google.gson.Gson serializer = new com.google.gson.Gson();
        intent.putExtra("track", serializer.toJson(track));

        ArrayList<Track> tracks = host.tracks;
        Intrinsics.checkNotNullParameter(tracks, "data");
        // Overwrites whatever list an earlier long press stored; the field holds the adapter's
        // list reference.
        TrackCache.tracks = tracks;
        host.activity.startActivity(intent);
        // True consumes the long press, so no ordinary click follows it.
        return true;
    }
}
