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
public final class ExportTracksAction extends Lambda implements Function0 {
    public final TracksAdapter owner;

    public final ArrayList<Track> tracks;

    public ExportTracksAction(TracksAdapter tracksadapter, ArrayList<Track> arraylist) {
        super(0);
        owner = tracksadapter;
        tracks = arraylist;
    }

    @Override
    public final Object invoke() {
        Object obj = owner;
        ArrayList<Track> list = tracks;
        ActivityHost context = ((BaseFolderAdapter) obj).activity;
        Intrinsics.checkNotNullParameter(context, "context");
        // The same list goes in as both list arguments, under the fixed label "tracks".
        EventPoster.post(TrackListFactory.create(list, "tracks", context, list));
        return Unit.INSTANCE;
    }
}
