/*
 * Fast-scroller label callback for the albums screen: given a list position, it reads the
 * adapter's items, takes the Track or Album title at that position, and writes it into the
 * albums_fastscroller view found through the activity's view cache.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import java.util.List;

import app.tracks.actions.ArtistAlbumsTracksAdapter;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import models.ListItem;

import kotlin.Unit;

import models.Album;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

// Shows the label of the albums list item at the given position in the fast scroller.
public final class AlbumsScrollUpdater extends Lambda<Unit>
        implements Function1<Integer, Unit> {

    public final ArtistAlbumsTracksAdapter adapter;
    public final AlbumsActivity activity;

    public AlbumsScrollUpdater(ArtistAlbumsTracksAdapter adapter, AlbumsActivity activity) {
        super(1);
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer position) {
        int pos = position.intValue();
        // The items are read on each call, so the label follows the adapter's current list.
        List<ListItem> items = adapter.items;
        // Out-of-range positions, negative ones included, give null, which matches neither branch,
        // so the label stays as it was.
        ListItem item = CollectionsKt.getOrNull(items, pos);
        if (item instanceof Track) {
            ((FastScroller) activity.findCachedViewById(musicplayer.audioplayer.mp3player.musicapps.R.id.albums_fastscroller))
                    .setText(((Track) item).getTitle());
        } else if (item instanceof Album) {
            ((FastScroller) activity.findCachedViewById(musicplayer.audioplayer.mp3player.musicapps.R.id.albums_fastscroller))
                    .setText(((Album) item).title);
        }
        return Unit.INSTANCE;
    }
}
