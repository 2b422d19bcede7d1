/*
 * Fills a bottom sheet's playlist picker on behalf of one owner, for either one track or a
 * selection of tracks. Each run filters the held playlist list in place, sets the placeholder text
 * and shows the placeholder only when nothing is left. It then either builds a PlaylistsAdapter
 * around a handler tied to the owner, track and dialog, or hands the filtered list to the adapter
 * the recycler already has. The recycler's adapter is the only state that tells a first run from a
 * later one, and the playlist list is shared with the caller.
 */
package app.ui.actions;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.extensions.ViewKt;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import models.Track;
import app.tracks.actions.AlbumTracksAdapter;
import app.tracks.actions.AlbumTracksPlaylistHandler;
import app.tracks.actions.ArtistAlbumsTracksAdapter;
import app.tracks.actions.ArtistAlbumsTrackPlaylistHandler;
import app.tracks.actions.SearchResultsAdapter;
import app.tracks.actions.SearchResultPlaylistHandler;
import app.tracks.actions.RecyclerPlaylistScrollBinder;
import app.tracks.actions.PlaylistsAdapter;
import app.tracks.actions.QueueAdapter;
import app.tracks.actions.QueueTrackPlaylistHandler;
import app.tracks.actions.TracksAdapter;
import app.tracks.actions.TracksPlaylistHandler;
import app.ui.listener.AddToChosenPlaylistLambda;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.PlaylistAddHandler;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * One Runnable serves seven picker owners. kind is set only by the chosen constructor and decides
 * how owner and track are cast in run. Kinds 0 to 5 carry a single Track; kind 6 carries a list of
 * tracks. Every run repeats the same work, so the same instance can be posted again to refresh the
 * picker.
 */
public final class PlaylistRefreshTask implements Runnable {
    /**
     * Declared as Object so that one field can hold any of the seven owner types. run casts it
     * back according to kind, and a mismatch throws ClassCastException.
     */
    public final Object owner;
    /**
     * Holds 0 to 6, one value per constructor, and selects the switch branch in run.
     */
    public final int kind;
    /**
     * A Track for kinds 0 to 5 and an ArrayList of tracks for kind 6. It is only read through a
     * cast.
     */
    public final Object track;
    /**
     * Target of the picker. Whether getAdapter returns null decides between building a new adapter
     * and updating the one already set.
     */
    public final MyRecyclerView recyclerView;
    /**
     * On API 24 and above, run removes entries from this list in place, so the caller's list loses
     * them too.
     */
    public final ArrayList playlists;
    /**
     * Root of the picker layout. run looks up the placeholder and the fast scroller in it by id,
     * and kinds 1, 2 and 5 also hand it to RecyclerPlaylistScrollBinder.
     */
    public final View view;
    /**
     * Holds the bottom sheet dialog that is handed to the playlist handler.
     */
    public final BottomSheetDialog dialog;

 // Fills the playlist picker of the dialog; the owner type is selected by kind
 @Override
 public final void run() {
    // Each branch copies the fields to locals, checks them, filters, updates the placeholder and
    // then builds or updates the adapter. The branches differ in the owner cast, the context for
    // the string, the handler class, whether the animation and fast scroller are set up and, for
    // kind 6, the track cast.
    switch (this.kind) {
        case 0:
            ArrayList arrayList = this.playlists;
            View view = this.view;
            // A kind that does not match this owner fails at this cast, before any check or
            // filtering runs.
            TrackActivity trackActivity = (TrackActivity) this.owner;
            MyRecyclerView myRecyclerView = this.recyclerView;
            Track track = (Track) this.track;
            BottomSheetDialog bottomDialog = this.dialog;
            // These checks throw when the list, owner, track or dialog is null, with the quoted
            // name in the message; view and recyclerView get no such check.
            Intrinsics.checkNotNullParameter(arrayList, "$playlists");
            Intrinsics.checkNotNullParameter(trackActivity, "this$0");
            // The track is only checked here; it is used again only when the first run builds the
            // handler.
            Intrinsics.checkNotNullParameter(track, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog, "$dialog");
            // Collection.removeIf exists only from API 24. On older devices the list is shown
            // unfiltered, and the emptiness check below sees every playlist.
            if (Build.VERSION.SDK_INT >= 24) {
                // Removes in place every playlist accepted by the predicate built from this owner,
                // before anything counts or displays the list.
                arrayList.removeIf(new RecentsPlaylistPredicate(trackActivity));
            }
            ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(trackActivity.getApplicationContext().getString(R.string.no_items_found));
            // Fetched again by the same id as the line above, so both refer to the same
            // placeholder view.
            MyTextView myTextView = (MyTextView) view.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView, "view.playlists_placeholder");
            // Emptiness is checked after filtering, so a list holding only filtered-out playlists
            // counts as empty.
            ViewKt.beVisibleIf(myTextView, arrayList.isEmpty());
            // Worked case: with five playlists of which the predicate removes two, three remain
            // and the placeholder is hidden, and on a first run the adapter starts with those
            // three. If all five are removed, the placeholder shows and the adapter is still
            // built, with an empty list.
            RecyclerView.Adapter adapter = myRecyclerView.getAdapter();
            // Only the first run builds the adapter, with a handler bound to this run's track and
            // dialog. Later runs pass no new handler, so the handler from that first run stays in
            // place.
            if (adapter == null) {
                FastScroller fastScroller = (FastScroller) view.findViewById(R.id.playlists_fastscroller_new);
                // Throws if playlists_fastscroller_new is missing from the view, before any
                // adapter is set.
                Intrinsics.checkNotNullExpressionValue(fastScroller, "view.playlists_fastscroller_new");
                // Binds the activity, this run's track and the dialog, so a choice in the picker
                // reaches the handler with that track and dialog.
                PlaylistAddHandler playlistAddHandler = new PlaylistAddHandler(trackActivity, track, bottomDialog);
                // Kinds 0, 3, 4 and 6 neither schedule a layout animation nor attach the fast
                // scroller; kinds 1, 2 and 5 do both.
                myRecyclerView.setAdapter(new PlaylistsAdapter(trackActivity, arrayList, myRecyclerView, fastScroller, false, playlistAddHandler));
                // Returning here keeps a freshly built adapter from also receiving updatePlaylists
                // in the same run.
                return;
            }
            // Assumes any adapter already on this recycler is a PlaylistsAdapter. Another adapter
            // type throws ClassCastException.
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, arrayList, null, false, 6);
            return;
        // Same steps as kind 0, but the context is the adapter's activity rather than the
        // application context.
        case 1:
            ArrayList arrayList2 = this.playlists;
            View view2 = this.view;
            // Casts owner back to the adapter stored by the kind 1 constructor.
            TracksAdapter tracksAdapter = (TracksAdapter) this.owner;
            MyRecyclerView myRecyclerView2 = this.recyclerView;
            Track track2 = (Track) this.track;
            BottomSheetDialog bottomDialog2 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList2, "$playlists");
            Intrinsics.checkNotNullParameter(tracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(track2, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog2, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                // The predicate here is built from the tracks adapter, not from an activity.
                arrayList2.removeIf(new RecentsPlaylistPredicate(tracksAdapter));
            }
            ((MyTextView) view2.findViewById(R.id.playlists_placeholder)).setText(tracksAdapter.activity.getString(R.string.no_items_found));
            MyTextView myTextView2 = (MyTextView) view2.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView2, "view.playlists_placeholder");
            ViewKt.beVisibleIf(myTextView2, arrayList2.isEmpty());
            RecyclerView.Adapter adapter2 = myRecyclerView2.getAdapter();
            if (adapter2 == null) {
                // The adapter's ActivityHost, not the adapter itself, becomes the
                // PlaylistsAdapter's context.
                ActivityHost activity = tracksAdapter.activity;
                FastScroller fastScroller2 = (FastScroller) view2.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller2, "view.playlists_fastscroller_new");
                // This handler keeps the tracks adapter as owner, together with the track and
                // dialog of the run that built it.
                TracksPlaylistHandler tracksPlaylistHandler = new TracksPlaylistHandler(tracksAdapter, track2, bottomDialog2);
                myRecyclerView2.setAdapter(new PlaylistsAdapter(activity, arrayList2, myRecyclerView2, fastScroller2, false, tracksPlaylistHandler));
                // The animation is scheduled right after the adapter is set and only on this first
                // build; later refreshes through updatePlaylists skip it.
                myRecyclerView2.scheduleLayoutAnimation();
                // A second lookup of the same fast scroller id, this time to attach it to the
                // recycler once the adapter exists.
                FastScroller fastScroller3 = (FastScroller) view2.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller3, "view.playlists_fastscroller_new");
                // The callback receives the recycler and the dialog view used for this run.
                FastScroller.setViews(fastScroller3, myRecyclerView2, null, new RecyclerPlaylistScrollBinder(myRecyclerView2, view2), 2);
                return;
            }
            // Later runs land here with the list filtered again; the trailing null, false and 6
            // are the same in every kind.
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter2, arrayList2, null, false, 6);
            return;
        // Queue variant. Its steps match kind 1, including the animation and the fast scroller.
        case 2:
            ArrayList arrayList3 = this.playlists;
            View view3 = this.view;
            // The owner is the queue adapter from the kind 2 constructor.
            QueueAdapter queueAdapter = (QueueAdapter) this.owner;
            MyRecyclerView myRecyclerView3 = this.recyclerView;
            Track track3 = (Track) this.track;
            BottomSheetDialog bottomDialog3 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList3, "$playlists");
            Intrinsics.checkNotNullParameter(queueAdapter, "this$0");
            Intrinsics.checkNotNullParameter(track3, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog3, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                arrayList3.removeIf(new RecentsPlaylistPredicate(queueAdapter));
            }
            ((MyTextView) view3.findViewById(R.id.playlists_placeholder)).setText(queueAdapter.activity.getString(R.string.no_items_found));
            MyTextView myTextView3 = (MyTextView) view3.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView3, "view.playlists_placeholder");
            // The queue picker shows its placeholder under the same rule: only when the filtered
            // list is empty.
            ViewKt.beVisibleIf(myTextView3, arrayList3.isEmpty());
            RecyclerView.Adapter adapter3 = myRecyclerView3.getAdapter();
            if (adapter3 == null) {
                // As in kind 1, the adapter's activity supplies the context.
                ActivityHost activity2 = queueAdapter.activity;
                FastScroller fastScroller4 = (FastScroller) view3.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller4, "view.playlists_fastscroller_new");
                // Bound to the queue adapter plus this run's track and dialog.
                QueueTrackPlaylistHandler queuePlaylistHandler = new QueueTrackPlaylistHandler(queueAdapter, track3, bottomDialog3);
                myRecyclerView3.setAdapter(new PlaylistsAdapter(activity2, arrayList3, myRecyclerView3, fastScroller4, false, queuePlaylistHandler));
                myRecyclerView3.scheduleLayoutAnimation();
                FastScroller fastScroller5 = (FastScroller) view3.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller5, "view.playlists_fastscroller_new");
                // Same scroll binding as kind 1, tied to this kind's recycler and view.
                FastScroller.setViews(fastScroller5, myRecyclerView3, null, new RecyclerPlaylistScrollBinder(myRecyclerView3, view3), 2);
                return;
            }
            // The same list object is passed every time, so changes the caller made to it between
            // runs show up here after filtering.
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter3, arrayList3, null, false, 6);
            return;
        // Album variant. It follows kind 1 but leaves out the layout animation and the fast
        // scroller attachment.
        case 3:
            ArrayList arrayList4 = this.playlists;
            View view4 = this.view;
            // The owner is an AlbumTracksAdapter. Beyond the null check and the predicate, it is
            // used for its activity and for the handler.
            AlbumTracksAdapter albumTracksAdapter = (AlbumTracksAdapter) this.owner;
            MyRecyclerView myRecyclerView4 = this.recyclerView;
            Track track4 = (Track) this.track;
            BottomSheetDialog bottomDialog4 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList4, "$playlists");
            Intrinsics.checkNotNullParameter(albumTracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(track4, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog4, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                // Filtering uses a predicate built from the album adapter.
                arrayList4.removeIf(new RecentsPlaylistPredicate(albumTracksAdapter));
            }
            ((MyTextView) view4.findViewById(R.id.playlists_placeholder)).setText(albumTracksAdapter.activity.getString(R.string.no_items_found));
            MyTextView myTextView4 = (MyTextView) view4.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView4, "view.playlists_placeholder");
            ViewKt.beVisibleIf(myTextView4, arrayList4.isEmpty());
            RecyclerView.Adapter adapter4 = myRecyclerView4.getAdapter();
            if (adapter4 == null) {
                ActivityHost activity3 = albumTracksAdapter.activity;
                FastScroller fastScroller6 = (FastScroller) view4.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller6, "view.playlists_fastscroller_new");
                // Bound to the album adapter, the track and the dialog.
                AlbumTracksPlaylistHandler albumPlaylistHandler = new AlbumTracksPlaylistHandler(albumTracksAdapter, track4, bottomDialog4);
                // The album picker's adapter takes the album adapter's activity as context, like
                // kinds 1, 2, 4 and 5.
                myRecyclerView4.setAdapter(new PlaylistsAdapter(activity3, arrayList4, myRecyclerView4, fastScroller6, false, albumPlaylistHandler));
                return;
            }
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter4, arrayList4, null, false, 6);
            return;
        // Artist variant. Like kind 3, it has no animation and no fast scroller attachment.
        case 4:
            ArrayList arrayList5 = this.playlists;
            View view5 = this.view;
            // The owner is the ArtistAlbumsTracksAdapter set by the kind 4 constructor.
            ArtistAlbumsTracksAdapter artistTracksAdapter = (ArtistAlbumsTracksAdapter) this.owner;
            MyRecyclerView myRecyclerView5 = this.recyclerView;
            Track track5 = (Track) this.track;
            BottomSheetDialog bottomDialog5 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList5, "$playlists");
            Intrinsics.checkNotNullParameter(artistTracksAdapter, "this$0");
            Intrinsics.checkNotNullParameter(track5, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog5, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                // The predicate is built from the artist adapter.
                arrayList5.removeIf(new RecentsPlaylistPredicate(artistTracksAdapter));
            }
            ((MyTextView) view5.findViewById(R.id.playlists_placeholder)).setText(artistTracksAdapter.activity.getString(R.string.no_items_found));
            MyTextView myTextView5 = (MyTextView) view5.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView5, "view.playlists_placeholder");
            ViewKt.beVisibleIf(myTextView5, arrayList5.isEmpty());
            RecyclerView.Adapter adapter5 = myRecyclerView5.getAdapter();
            if (adapter5 == null) {
                ActivityHost activity4 = artistTracksAdapter.activity;
                FastScroller fastScroller7 = (FastScroller) view5.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller7, "view.playlists_fastscroller_new");
                // The handler is tied to the artist adapter, this track and this dialog.
                ArtistAlbumsTrackPlaylistHandler artistPlaylistHandler = new ArtistAlbumsTrackPlaylistHandler(artistTracksAdapter, track5, bottomDialog5);
                myRecyclerView5.setAdapter(new PlaylistsAdapter(activity4, arrayList5, myRecyclerView5, fastScroller7, false, artistPlaylistHandler));
                return;
            }
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter5, arrayList5, null, false, 6);
            return;
        // Folder variant. Its steps match kind 1, including the animation and the fast scroller.
        case 5:
            ArrayList arrayList6 = this.playlists;
            View view6 = this.view;
            // The owner is a SearchResultsAdapter; its activity supplies the string and the
            // adapter context.
            SearchResultsAdapter searchResultsAdapter = (SearchResultsAdapter) this.owner;
            MyRecyclerView myRecyclerView6 = this.recyclerView;
            Track track6 = (Track) this.track;
            BottomSheetDialog bottomDialog6 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList6, "$playlists");
            Intrinsics.checkNotNullParameter(searchResultsAdapter, "this$0");
            Intrinsics.checkNotNullParameter(track6, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog6, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                // The predicate is built from the search results adapter.
                arrayList6.removeIf(new RecentsPlaylistPredicate(searchResultsAdapter));
            }
            ((MyTextView) view6.findViewById(R.id.playlists_placeholder)).setText(searchResultsAdapter.activity.getString(R.string.no_items_found));
            MyTextView myTextView6 = (MyTextView) view6.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView6, "view.playlists_placeholder");
            ViewKt.beVisibleIf(myTextView6, arrayList6.isEmpty());
            RecyclerView.Adapter adapter6 = myRecyclerView6.getAdapter();
            if (adapter6 == null) {
                ActivityHost activity5 = searchResultsAdapter.activity;
                FastScroller fastScroller8 = (FastScroller) view6.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller8, "view.playlists_fastscroller_new");
                // The handler is tied to the search results adapter, this track and this dialog.
                SearchResultPlaylistHandler searchResultPlaylistHandler = new SearchResultPlaylistHandler(searchResultsAdapter, track6, bottomDialog6);
                myRecyclerView6.setAdapter(new PlaylistsAdapter(activity5, arrayList6, myRecyclerView6, fastScroller8, false, searchResultPlaylistHandler));
                myRecyclerView6.scheduleLayoutAnimation();
                FastScroller fastScroller9 = (FastScroller) view6.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller9, "view.playlists_fastscroller_new");
                // The fast scroller is attached after the animation is scheduled, the same order
                // as in kinds 1 and 2.
                FastScroller.setViews(fastScroller9, myRecyclerView6, null, new RecyclerPlaylistScrollBinder(myRecyclerView6, view6), 2);
                return;
            }
            // On a refresh, the scroll binding set on the first run is left as it was.
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter6, arrayList6, null, false, 6);
            return;
        // Only kind 6 reaches here, because the constructors set no other value. In this case the
        // track field holds a list of tracks, not a single Track.
        default:
            // Local names mirror the other branches, but arrayList8 here is the selection list
            // read from the track field.
            ArrayList arrayList7 = this.playlists;
            View view7 = this.view;
            // The owner is the SelectionActivity stored by the kind 6 constructor.
            SelectionActivity selectionActivity = (SelectionActivity) this.owner;
            MyRecyclerView myRecyclerView7 = this.recyclerView;
            // This cast fails if a single Track was stored, which can only happen if kind and the
            // stored types are mismatched.
            ArrayList arrayList8 = (ArrayList) this.track;
            BottomSheetDialog bottomDialog7 = this.dialog;
            Intrinsics.checkNotNullParameter(arrayList7, "$playlists");
            Intrinsics.checkNotNullParameter(selectionActivity, "this$0");
            // The checked value is the whole selection list, so an empty list passes while null
            // throws.
            Intrinsics.checkNotNullParameter(arrayList8, "$track");
            Intrinsics.checkNotNullParameter(bottomDialog7, "$dialog");
            if (Build.VERSION.SDK_INT >= 24) {
                // Filtering works the same for a selection as for a single track.
                arrayList7.removeIf(new RecentsPlaylistPredicate(selectionActivity));
            }
            ((MyTextView) view7.findViewById(R.id.playlists_placeholder)).setText(selectionActivity.getApplicationContext().getString(R.string.no_items_found));
            MyTextView myTextView7 = (MyTextView) view7.findViewById(R.id.playlists_placeholder);
            Intrinsics.checkNotNullExpressionValue(myTextView7, "view.playlists_placeholder");
            ViewKt.beVisibleIf(myTextView7, arrayList7.isEmpty());
            RecyclerView.Adapter adapter7 = myRecyclerView7.getAdapter();
            // On a first run, a selection task builds the picker as kind 0 does, apart from the
            // handler.
            if (adapter7 == null) {
                FastScroller fastScroller10 = (FastScroller) view7.findViewById(R.id.playlists_fastscroller_new);
                Intrinsics.checkNotNullExpressionValue(fastScroller10, "view.playlists_fastscroller_new");
                // The handler gets the whole selection list, so one choice applies to every
                // selected track.
                AddToChosenPlaylistLambda selectionPlaylistHandler = new AddToChosenPlaylistLambda(selectionActivity, arrayList8, bottomDialog7);
                // The activity itself, not a separate host object, is the adapter's context here.
                myRecyclerView7.setAdapter(new PlaylistsAdapter(selectionActivity, arrayList7, myRecyclerView7, fastScroller10, false, selectionPlaylistHandler));
                return;
            }
            PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter7, arrayList7, null, false, 6);
            return;
    }
}

    /**
     * Each overload fixes kind to match its owner type. run relies on that pairing when it casts
     * owner.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, TrackActivity trackActivity, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        // Every field besides kind is copied from the arguments with no checks, so null values
        // surface only when run executes.
        this.kind = 0;
        this.playlists = playlists;
        this.view = view;
        this.owner = trackActivity;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * Kind 1: the owner is a TracksAdapter and track is a single Track.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, TracksAdapter tracksAdapter, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        this.kind = 1;
        this.playlists = playlists;
        this.view = view;
        this.owner = tracksAdapter;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * Kind 2: a QueueAdapter owner with a single Track.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, QueueAdapter queueAdapter, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        this.kind = 2;
        this.playlists = playlists;
        this.view = view;
        this.owner = queueAdapter;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * Kind 3: an AlbumTracksAdapter owner with a single Track.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, AlbumTracksAdapter albumTracksAdapter, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        this.kind = 3;
        this.playlists = playlists;
        this.view = view;
        this.owner = albumTracksAdapter;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * Kind 4: an ArtistAlbumsTracksAdapter owner with a single Track.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, ArtistAlbumsTracksAdapter artistTracksAdapter, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        this.kind = 4;
        this.playlists = playlists;
        this.view = view;
        this.owner = artistTracksAdapter;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * Kind 5: a SearchResultsAdapter owner with a single Track.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, SearchResultsAdapter searchResultsAdapter, MyRecyclerView recyclerView, Track track, BottomSheetDialog bottomDialog) {
        this.kind = 5;
        this.playlists = playlists;
        this.view = view;
        this.owner = searchResultsAdapter;
        this.recyclerView = recyclerView;
        this.track = track;
        this.dialog = bottomDialog;
    }

    /**
     * This is the only overload that stores a list of tracks in the track field.
     */
    public PlaylistRefreshTask(ArrayList playlists, View view, SelectionActivity selectionActivity, MyRecyclerView recyclerView, ArrayList tracks, BottomSheetDialog bottomDialog) {
        // The tracks list is stored by reference in the same Object field that the other overloads
        // use for a Track.
        this.kind = 6;
        this.playlists = playlists;
        this.view = view;
        this.owner = selectionActivity;
        this.recyclerView = recyclerView;
        this.track = tracks;
        this.dialog = bottomDialog;
    }
}
