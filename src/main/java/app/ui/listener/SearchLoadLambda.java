package app.ui.listener;

import java.util.ArrayList;
import java.util.List;

import models.ListItem;
import models.Album;
import models.Artist;
import models.Track;
import app.playback.AppConfig;
import app.tracks.actions.TracksRunnable;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

/**
 * Loads albums, artists and tracks for the search screen and posts them to the UI.
 */
public final class SearchLoadLambda extends x9.j_2 implements w9.l_2 {

    public final SearchActivity activity;

    public final ArrayList<ListItem> tracks;

    @Override
    public Object i(Object scope) {

        ArrayList<Album> albums = AppConfig.getAlbums(activity);

        ArrayList<Artist> artists = AppConfig.getArtists(activity);

        kotlin.jvm.internal.Ref.ObjectRef trackss = new kotlin.jvm.internal.Ref.ObjectRef();
        trackss.element = new ArrayList();

        trackss.element = AppConfig.loadTracks(activity);

        int sortOrder = AppConfig.getConfig(activity).getTrackSorting();

        // The saved sort order is set on Track before the track list goes to CollectionsKt.sort.
        Track.setSorting(sortOrder);

        List sortedTracks = (List) trackss.element;

        kotlin.collections.CollectionsKt.sort(sortedTracks);

        // The lists are stored on the activity, where query filtering reads them, before the UI
        // task is posted.
        activity.tracks = (ArrayList) trackss.element;
        activity.albums = albums;
        activity.artists = artists;

        SearchActivity activity = this.activity;
        ArrayList<ListItem> tracks = this.tracks;

        // Views are touched only through runOnUiThread.
        activity.runOnUiThread(new TracksRunnable(activity, tracks, trackss, albums, artists));

        return n9.k_2.a;
    }

    public SearchLoadLambda(SearchActivity activity, ArrayList<ListItem> tracks) {
        super(1);
        this.activity = activity;
        this.tracks = tracks;
    }
}
