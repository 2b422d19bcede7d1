package app.tracks.actions;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import adapters.BaseFolderAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;
import app.ui.actions.EventPoster;

/**
 * Posts an event built from the given tracks, using the owning adapter's activity as context.
 */
public final class ExportTracksTask extends Lambda implements Function0 {
    public final ArtistsAdapter owner;

    public final ArrayList<Track> tracks;

    public ExportTracksTask(ArtistsAdapter artistsadapter, ArrayList<Track> arraylist) {
        super(0);
        owner = artistsadapter;
        tracks = arraylist;
    }

    @Override
    public final Object invoke() {
        Object obj = owner;
        ActivityHost context = ((BaseFolderAdapter) obj).activity;
        Intrinsics.checkNotNullParameter(context, "context");
        ArrayList<Track> list = tracks;
        // The same list goes in as both list arguments, under the fixed label "tracks".
        EventPoster.post(TrackListFactory.create(list, "tracks", context, list));
        return Unit.INSTANCE;
    }
}
