/*
 * Runnable with two unrelated jobs, chosen by which constructor built it: one saves a folder's
 * tracks as the queue and closes a bottom-sheet dialog, the other fills or refreshes the search
 * results list of a SearchActivity. Each constructor stores its five arguments in untyped fields
 * and sets kind, and run casts them back by kind, so what each field holds depends on the
 * constructor used. The null checks at the start of each branch throw if any captured value is
 * null.
 */
package app.tracks.actions;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ui.actions.ActivityHost;
import musicplayer.audioplayer.mp3player.musicapps.activities.EmptyCallback;
import androidx.appcompat.app.AppCompatDialog;
import app.ui.actions.ActivityHost;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.HeaderItem;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.views.SearchActivity;
import app.playback.AppConfig;
import kotlin.jvm.internal.Intrinsics;

public final class TracksRunnable implements Runnable {
    // 0: play the tracks chosen in a dialog, 1: show the search results
    public final int kind;
    /**
     * owner, items, value, extra and last change role with kind; the two constructors give their
     * types for each case.
     */
    public final Object owner;
    public final Object items;
    public final Object value;
    public final Object extra;
    public final Object last;

    @Override
    public final void run() {
        // Every kind other than 0 falls to the search branch, so only the first constructor
        // reaches case 0.
        switch (kind) {
            case 0:
                {
                    FolderAdapter adapter = (FolderAdapter) this.owner;
                    List tracks = (List) items;
                    String name = (String) this.value;
                    ActivityHost host = (ActivityHost) this.extra;
                    // Held as AppCompatDialog only to call dismiss; the cast holds because the
                    // kind-0 constructor accepts only a BottomSheetDialog.
                    AppCompatDialog dialog = (BottomSheetDialog) this.last;
                    Intrinsics.checkNotNullParameter(adapter, "this$0");
                    Intrinsics.checkNotNullParameter(tracks, "$tracks");
                    Intrinsics.checkNotNullParameter(name, "$name");
                    Intrinsics.checkNotNullParameter(host, "$this_run");
                    Intrinsics.checkNotNullParameter(dialog, "$dialog");
                    // Saves the tracks as the queue through AppConfig, passing a
                    // PlayFolderTracksTask built from the same tracks and adapter.
                    AppConfig.saveQueue(adapter.activity, tracks, new PlayFolderTracksTask(tracks, adapter));
                    // The message is the folder name, a space, then the localized played string,
                    // so a folder named Rock shows Rock followed by that string.
                    Toast.makeText(adapter.activity, name + " " + host.getResources().getString(R.string.codding_Played), Toast.LENGTH_SHORT).show();
                    // Dismissed last, after the queue save has been started and the toast shown.
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    SearchActivity searchActivity = (SearchActivity) this.owner;
                    ArrayList listItems = (ArrayList) items;
                    ObjectRef tracksRef = (ObjectRef) this.value;
                    ArrayList cachedAlbums = (ArrayList) this.extra;
                    ArrayList cachedArtists = (ArrayList) this.last;
                    Intrinsics.checkNotNullParameter(searchActivity, "$this_runCatching");
                    Intrinsics.checkNotNullParameter(listItems, "$listItems");
                    Intrinsics.checkNotNullParameter(tracksRef, "$tracks1");
                    Intrinsics.checkNotNullParameter(cachedAlbums, "$cachedAlbums");
                    Intrinsics.checkNotNullParameter(cachedArtists, "$cachedArtists");
                    // An adapter already set on tracks_list1 means results were shown before; the
                    // first branch builds the adapter only when none exists yet.
                    RecyclerView.Adapter adapter = ((MyRecyclerView) searchActivity.findCachedViewById(R.id.tracks_list1)).getAdapter();
                    if (adapter == null) {
                        String tracksTitle = searchActivity.getResources().getString(R.string.tracks_songs);
                        Intrinsics.checkNotNullExpressionValue(tracksTitle, "resources.getString(R.string.tracks_songs)");
                        HeaderItem tracksHeader = new HeaderItem(tracksTitle);
                        String albumsTitle = searchActivity.getResources().getString(R.string.albums);
                        Intrinsics.checkNotNullExpressionValue(albumsTitle, "resources.getString(R.string.albums)");
                        HeaderItem albumsHeader = new HeaderItem(albumsTitle);
                        String artistsTitle = searchActivity.getResources().getString(R.string.artist);
                        Intrinsics.checkNotNullExpressionValue(artistsTitle, "resources.getString(R.string.artist)");
                        HeaderItem artistsHeader = new HeaderItem(artistsTitle);
                        // Builds one flat list of header, tracks, header, albums, header, artists;
                        // with 3 tracks, 2 albums and 1 artist added to an empty list it ends with
                        // 9 entries, 3 of them headers.
                        listItems.add(tracksHeader);
                        // tracksRef.element is read when run executes, not when the runnable was
                        // made, so it sees whatever list was assigned to it in between.
                        listItems.addAll((Collection) tracksRef.element);
                        listItems.add(albumsHeader);
                        listItems.addAll(cachedAlbums);
                        listItems.add(artistsHeader);
                        listItems.addAll(cachedArtists);
                        // The same sequence, headers included, is appended to the activity's
                        // allItems, so allItems grows each time this first-time build runs.
                        searchActivity.allItems.addAll(listItems);
                        SearchActivity activity = searchActivity;
                        ArrayList tracks = (ArrayList) tracksRef.element;
                        MyRecyclerView tracksList = (MyRecyclerView) searchActivity.findCachedViewById(R.id.tracks_list1);
                        Intrinsics.checkNotNullExpressionValue(tracksList, "tracks_list1");
                        EmptyCallback clickHandler = EmptyCallback.INSTANCE;
                        // The adapter gets the mixed list and the plain track list separately,
                        // with the shared EmptyCallback instance as its click handler.
                        SearchResultsAdapter resultsAdapter = new SearchResultsAdapter(activity, listItems, tracks, tracksList, clickHandler);
                        ((MyRecyclerView) searchActivity.findCachedViewById(R.id.tracks_list1)).setAdapter(resultsAdapter);
                    } else {
                        // Any other adapter type leaves the list untouched.
                        SearchResultsAdapter resultsAdapter = adapter instanceof SearchResultsAdapter ? (SearchResultsAdapter) adapter : null;
                        if (resultsAdapter != null) {
                            // The refresh reads the activity's current albums, artists and tracks
                            // fields instead of the lists captured here, so listItems, tracksRef
                            // and the cached lists go unused on this path.
                            SearchResultsAdapter.updateItems(resultsAdapter, searchActivity.albums, searchActivity.artists, searchActivity.tracks, null, false, 24);
                        }
                    }
                    return;
                }
        }
    }

    /**
     * Builds the kind-0 job: the adapter whose activity is used, the tracks to queue, the folder
     * name for the toast, the host for string resources, and the dialog to close.
     */
    public TracksRunnable(FolderAdapter owner, List items, String value, ActivityHost extra, BottomSheetDialog last) {
        kind = 0;
        this.owner = owner;
        this.items = items;
        this.value = value;
        this.extra = extra;
        this.last = last;
    }

    /**
     * Builds the kind-1 job: the activity, the list to fill, a reference holding the track list,
     * and the cached albums and artists.
     */
    public TracksRunnable(SearchActivity owner, ArrayList items, ObjectRef value, ArrayList extra, ArrayList last) {
        kind = 1;
        this.owner = owner;
        this.items = items;
        this.value = value;
        this.extra = extra;
        this.last = last;
    }
}
