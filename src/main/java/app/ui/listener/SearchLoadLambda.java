/*
 * Runs as the doAsync body. It loads albums, artists and tracks, sorts the tracks by the saved
 * order and stores all three on the SearchActivity. It then hands them, with the shared items
 * list, to TracksRunnable on the UI thread; the scope argument is unused.
 */
package app.ui.listener;

import java.util.ArrayList;
import java.util.List;

import models.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Album;
import models.Artist;
import models.Track;
import app.playback.AppConfig;
import app.tracks.actions.TracksRunnable;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchLoadLambda extends Lambda implements Function1 {

    public final SearchActivity activity;

    public final ArrayList<ListItem> items;

    @Override
    public Object invoke(Object scope) {

        ArrayList<Album> albums = AppConfig.getAlbums(activity);

        ArrayList<Artist> artists = AppConfig.getArtists(activity);

        // The track list sits in an ObjectRef, so TracksRunnable receives the same holder.
        kotlin.jvm.internal.Ref.ObjectRef tracksRef = new kotlin.jvm.internal.Ref.ObjectRef();

        tracksRef.element = AppConfig.loadTracks(activity);

        int sortOrder = AppConfig.getConfig(activity).getTrackSorting();

        // The saved sort order is set on Track before the track list goes to CollectionsKt.sort.
        Track.setSorting(sortOrder);

        List sortedTracks = (List) tracksRef.element;

        kotlin.collections.CollectionsKt.sort(sortedTracks);

        // SearchQueryLambda filters these fields, so a query finds nothing until they are set.
        activity.tracks = (ArrayList) tracksRef.element;
        activity.albums = albums;
        activity.artists = artists;


        // View work is posted with runOnUiThread because this body runs off the main thread.
        activity.runOnUiThread(new TracksRunnable(activity, items, tracksRef, albums, artists));

        return Unit.INSTANCE;
    }

    public SearchLoadLambda(SearchActivity activity, ArrayList<ListItem> items) {
        super(1);
        this.activity = activity;
        this.items = items;
    }
}
