package musicplayer.audioplayer.mp3player.musicapps.activities;

import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.TracksAdapter;

import adapters.BaseListAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import models.ListItem;

import kotlin.Unit;

import models.Artist;
import app.models.ShuffleRow;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

/**
 * Fast-scroller label for the tracks list, read from whichever adapter the list has.
 */
public final class TrackScrollUpdater extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final BaseListAdapter adapter;
    public final TracksActivity activity;

    public TrackScrollUpdater(BaseListAdapter adapter, TracksActivity activity) {
        super(1);
        this.adapter = adapter;
        this.activity = activity;
    }

    // Shows the label of the list item at the given position in the fast scroller;
    // only TracksAdapter and AlbumTracksAdapter are handled.
    @Override
    public Unit invoke(Integer position) {
        ListItem item;
        int pos = position.intValue();
        if (adapter instanceof TracksAdapter) {
            // getOrNull gives null for an out-of-range position, so no branch below matches and
            // the bubble is unchanged.
            item = CollectionsKt.getOrNull(((TracksAdapter) adapter).tracks, pos);
        } else if (adapter instanceof AlbumTracksAdapter) {
            AlbumTracksAdapter albumAdapter = (AlbumTracksAdapter) adapter;
            item = CollectionsKt.getOrNull(albumAdapter.listItems, pos);
        } else {
            return Unit.INSTANCE;
        }
        // Tracks show their title, artists their name and ShuffleRow its number as text; other
        // item kinds leave the bubble alone.
        if (item instanceof Track) {
            ((FastScroller) this.activity.findCachedViewById(R.id.tracks_fastscroller)).setText(((Track) item).getTitle());
        } else if (item instanceof Artist) {
            ((FastScroller) this.activity.findCachedViewById(R.id.tracks_fastscroller)).setText(((Artist) item).name);
        } else if (item instanceof ShuffleRow) {
            // An ShuffleRow with value 5 shows "5".
            String label = String.valueOf(((ShuffleRow) item).count);
            ((FastScroller) this.activity.findCachedViewById(R.id.tracks_fastscroller)).setText(label);
        }
        return Unit.INSTANCE;
    }
}
