/*
 * Updates the search screen for each query string. An empty query resets the screen. Any other
 * query filters the track, album and artist lists held on SearchActivity by case-insensitive
 * substring, pushes the matches to the results adapter, and shows a no-items message when all
 * three are empty. Exceptions in either branch are caught and not rethrown.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Album;
import models.Artist;
import models.Track;
import app.tracks.actions.SearchResultsAdapter;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;

public final class SearchQueryLambda extends Lambda implements Function1 {

    public final SearchActivity activity;

    @Override
    public Object invoke(Object query) {

        // The argument must be a String; a null throws at length() before either try block.
        String text = (String) query;

        // An empty query hides the list, the card and
        // the message, and shows the search icon.
        if (text.length() == 0) {


            try {

                ((MyRecyclerView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.tracks_list1)).setVisibility(View.GONE);
                activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idYoutubeCard).setVisibility(View.GONE);
                ((TextView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idAllSongs)).setVisibility(View.GONE);
                ((ImageView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSearchActivityCross))
                        .setImageResource(musicplayer.audioplayer.mp3player.musicapps.R.drawable.ic_search_vector);
            } catch (Throwable e) {

                // A failure leaves the views partly updated. It is passed to ResultKt.createFailure, and the call
                // still returns normally.
                kotlin.ResultKt.createFailure(e);
            }
        } else {


            // A non-empty query first swaps the icon to the cross.
            try {

                ((ImageView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSearchActivityCross))
                        .setImageResource(musicplayer.audioplayer.mp3player.musicapps.R.drawable.ic_cross_vector);
                // The card stays hidden here too, and the query text is written into its label.
                activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idYoutubeCard).setVisibility(View.GONE);
                ((TextView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idTextYoutubeSearch)).setText(text);
                ((MyRecyclerView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.tracks_list1)).setVisibility(View.VISIBLE);

                // Keep the tracks, albums and artists whose title or name contains the query, ignoring case.
                ArrayList<Track> matchingTracks = new ArrayList<>();

                // SearchLoadLambda sets activity.tracks, albums and artists. A match is a
                // substring test that ignores case, so the query "ro" keeps the title "Rock Song".
                for (Object item : activity.tracks) {

                    if (kotlin.text.StringsKt.contains(((Track) item).getTitle(), text, true)) {
                        matchingTracks.add((Track) item);
                    }
                }

                // toMutableList copies the matches into a new list, so a later change to one list
                // does not reach the other.
                ArrayList<Track> foundTracks = (ArrayList<Track>) kotlin.collections.CollectionsKt.toMutableList(matchingTracks);

                ArrayList<Album> matchingAlbums = new ArrayList<>();

                for (Object item : activity.albums) {

                    if (kotlin.text.StringsKt.contains(((Album) item).title, text, true)) {
                        matchingAlbums.add((Album) item);
                    }
                }

                ArrayList<Album> foundAlbums = (ArrayList<Album>) kotlin.collections.CollectionsKt.toMutableList(matchingAlbums);

                ArrayList<Artist> matchingArtists = new ArrayList<>();

                // Artists are matched on name, while tracks and albums are matched on title.
                for (Object item : activity.artists) {

                    if (kotlin.text.StringsKt.contains(((Artist) item).name, text, true)) {
                        matchingArtists.add((Artist) item);
                    }
                }

                ArrayList<Artist> foundArtists = (ArrayList<Artist>) kotlin.collections.CollectionsKt.toMutableList(matchingArtists);

                RecyclerView.Adapter adapter = ((MyRecyclerView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.tracks_list1))
                        .getAdapter();

                SearchResultsAdapter resultsAdapter;

                // Results reach the list only when its adapter is a SearchResultsAdapter. With any
                // other adapter, or none, the filtered lists serve only the empty check below.
                if (adapter instanceof SearchResultsAdapter) {
                    resultsAdapter = (SearchResultsAdapter) adapter;
                } else {
                    resultsAdapter = null;
                }

                if (resultsAdapter != null) {
                    SearchResultsAdapter.updateItems(resultsAdapter, foundAlbums, foundArtists, foundTracks, text, false, 16);
                }

                // The message shows only when all three lists are empty, for example for a query
                // "zzz" that matches no title or name.
                if (foundTracks.isEmpty() && foundAlbums.isEmpty() && foundArtists.isEmpty()) {

                    ((TextView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idAllSongs)).setVisibility(View.VISIBLE);
                    ((TextView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idAllSongs))
                            .setText(activity.getResources()
                            .getString(musicplayer.audioplayer.mp3player.musicapps.R.string.no_items_found));
                } else {

                    ((TextView) activity.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idAllSongs)).setVisibility(View.GONE);
                }
            } catch (Throwable e) {

                // A failure here can leave the cross icon and the visible list already changed
                // while the results are not refreshed.
                kotlin.ResultKt.createFailure(e);
            }
        }

        // Unit is returned from both branches.
        return Unit.INSTANCE;
    }

    public SearchQueryLambda(SearchActivity activity) {
        super(1);
        this.activity = activity;
    }
}
