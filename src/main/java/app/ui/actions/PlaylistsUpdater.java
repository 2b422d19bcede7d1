/*
 * Fills a bottom sheet's playlist list for one of five host screens or adapters. Each constructor
 * records its host kind in type, along with the sheet's view, list, fast scroller, the tracks to
 * add and the dialog. run then casts target back to that host. Each run filters the playlists and
 * shows the empty placeholder when none are left. It then either builds a PlaylistsAdapter with a
 * host-specific callback for the chosen playlist, or refreshes the adapter that is already on the
 * list.
 */
package app.ui.actions;

import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.tracks.actions.ArtistsTabTracksPlaylistHandler;
import app.tracks.actions.AlbumsTabTracksPlaylistHandler;
import app.tracks.actions.AlbumsAdapter;
import app.tracks.actions.ArtistsAdapter;
import app.tracks.actions.PlaylistsAdapter;
import app.tracks.actions.ViewPlaylistScrollBinder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import extensions.ViewExtensions;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.AlbumsActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.MainActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

public final class PlaylistsUpdater implements Runnable {
    // host kind: 0 albums screen, 1 main screen, 2 tracks screen, 3 albums list, 4 artists list
    public final int type;
    /**
     * Playlists to show; on API 24 and later run removes entries from this same list object, so
     * the caller's list changes too.
     */
    public final ArrayList playlists;
    public final View view;
    /**
     * The host the list belongs to; its runtime class must match type, because run casts it
     * without checking.
     */
    public final Object target;
    /**
     * List inside the sheet; once it has an adapter, that adapter must be a PlaylistsAdapter,
     * because later runs cast it to one.
     */
    public final MyRecyclerView recycler;
    public final FastScroller fastScroller;
    /**
     * Tracks that run passes only into the callback it builds for the adapter.
     */
    public final ArrayList tracks;
    /**
     * Sheet passed into that callback together with the tracks.
     */
    public final BottomSheetDialog dialog;

    /**
     * The five constructors differ only in the host parameter type and the type code they store,
     * and that code picks the branch in run.
     */
    public PlaylistsUpdater(ArrayList playlists, View view, TracksActivity target,
                     MyRecyclerView recycler, FastScroller fastScroller, ArrayList tracks, BottomSheetDialog dialog) {
        this.type = 2;
        this.playlists = playlists;
        this.view = view;
        this.target = target;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    public PlaylistsUpdater(ArrayList playlists, View view, MainActivity target,
                     MyRecyclerView recycler, FastScroller fastScroller, ArrayList tracks, BottomSheetDialog dialog) {
        this.type = 1;
        this.playlists = playlists;
        this.view = view;
        this.target = target;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    public PlaylistsUpdater(ArrayList playlists, View view, AlbumsActivity target,
                     MyRecyclerView recycler, FastScroller fastScroller, ArrayList tracks, BottomSheetDialog dialog) {
        this.type = 0;
        this.playlists = playlists;
        this.view = view;
        this.target = target;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    public PlaylistsUpdater(ArrayList playlists, View view, AlbumsAdapter target,
                     MyRecyclerView recycler, FastScroller fastScroller, ArrayList tracks, BottomSheetDialog dialog) {
        this.type = 3;
        this.playlists = playlists;
        this.view = view;
        this.target = target;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    public PlaylistsUpdater(ArrayList playlists, View view, ArtistsAdapter target,
                     MyRecyclerView recycler, FastScroller fastScroller, ArrayList tracks, BottomSheetDialog dialog) {
        this.type = 4;
        this.playlists = playlists;
        this.view = view;
        this.target = target;
        this.recycler = recycler;
        this.fastScroller = fastScroller;
        this.tracks = tracks;
        this.dialog = dialog;
    }

    /**
     * It touches views, so it has to run on the main thread. Runs can repeat on the same list: the
     * first installs the adapter and later ones only swap in the new data.
     */
    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ArrayList playlists = this.playlists;
                View view = this.view;
                AlbumsActivity host = (AlbumsActivity) this.target;
                MyRecyclerView recycler = this.recycler;
                FastScroller fastScroller = this.fastScroller;
                ArrayList tracks = this.tracks;
                BottomSheetDialog dialog = this.dialog;
                // removeIf exists only from API 24. On older devices the list keeps every entry
                // RecentsPlaylistPredicate would drop.
                if (Build.VERSION.SDK_INT >= 24) {
                    // Drops whatever RecentsPlaylistPredicate, built with this host, matches. This
                    // happens before the empty check and before the list reaches the adapter.
                    playlists.removeIf(new RecentsPlaylistPredicate(host));
                }

                ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(host.getApplicationContext().getString(R.string.no_items_found));
                MyTextView placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                // The placeholder shows only when the list is empty after filtering; on older
                // devices the unfiltered list decides.
                ViewExtensions.beVisibleIf(placeholder, playlists.isEmpty());

                RecyclerView.Adapter adapter = recycler.getAdapter();
                // A missing adapter means the first run for this list, so everything is built.
                // Otherwise the existing adapter is cast to PlaylistsAdapter, and any other
                // adapter type here would throw.
                if (adapter == null) {
                    // Bundles the host, tracks and dialog into the callback given to the new
                    // adapter.
                    AlbumAddToPlaylistAction onPlaylistChosen = new AlbumAddToPlaylistAction(host, tracks, dialog);
                    recycler.setAdapter(new PlaylistsAdapter(host, playlists, recycler, fastScroller, false, onPlaylistChosen));

                    // The layout animation is scheduled only when the adapter is first set, so
                    // refreshes do not replay it.
                    recycler.scheduleLayoutAnimation();
                    // The fast scroller is bound once, together with the new adapter, and later
                    // runs keep that binding.
                    FastScroller.setViews(fastScroller, recycler, null, new PlaylistScrollerBinder(view, fastScroller), 2);
                } else {
                    // Reuses the adapter and gives it the filtered list instead of rebuilding it.
                    PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, playlists, null, false, 6);
                }
                break;
            }
            // Main-screen host: same steps as the albums-screen branch, with
            // MainAddToPlaylistAction as the callback.
            case 1: {
                ArrayList playlists = this.playlists;
                View view = this.view;
                MainActivity host = (MainActivity) this.target;
                MyRecyclerView recycler = this.recycler;
                FastScroller fastScroller = this.fastScroller;
                ArrayList tracks = this.tracks;
                BottomSheetDialog dialog = this.dialog;
                // Filtering, the placeholder and the adapter choice follow the same rules as in
                // the albums-screen branch.
                if (Build.VERSION.SDK_INT >= 24) {
                    playlists.removeIf(new RecentsPlaylistPredicate(host));
                }

                ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(host.getApplicationContext().getString(R.string.no_items_found));
                MyTextView placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                ViewExtensions.beVisibleIf(placeholder, playlists.isEmpty());

                RecyclerView.Adapter adapter = recycler.getAdapter();
                if (adapter == null) {
                    MainAddToPlaylistAction onPlaylistChosen = new MainAddToPlaylistAction(host, tracks, dialog);
                    recycler.setAdapter(new PlaylistsAdapter(host, playlists, recycler, fastScroller, false, onPlaylistChosen));

                    recycler.scheduleLayoutAnimation();
                    FastScroller.setViews(fastScroller, recycler, null, new PlaylistScrollerBinder(view, fastScroller), 2);
                } else {
                    PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, playlists, null, false, 6);
                }
                break;
            }
            // Tracks-screen host: same steps again, with TracksAddToPlaylistAction as the
            // callback.
            case 2: {
                ArrayList playlists = this.playlists;
                View view = this.view;
                TracksActivity host = (TracksActivity) this.target;
                MyRecyclerView recycler = this.recycler;
                FastScroller fastScroller = this.fastScroller;
                ArrayList tracks = this.tracks;
                BottomSheetDialog dialog = this.dialog;

                if (Build.VERSION.SDK_INT >= 24) {
                    playlists.removeIf(new RecentsPlaylistPredicate(host));
                }

                ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(host.getApplicationContext().getString(R.string.no_items_found));
                MyTextView placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                ViewExtensions.beVisibleIf(placeholder, playlists.isEmpty());

                RecyclerView.Adapter adapter = recycler.getAdapter();
                if (adapter == null) {
                    TracksAddToPlaylistAction onPlaylistChosen = new TracksAddToPlaylistAction(host, tracks, dialog);
                    recycler.setAdapter(new PlaylistsAdapter(host, playlists, recycler, fastScroller, false, onPlaylistChosen));

                    recycler.scheduleLayoutAnimation();
                    FastScroller.setViews(fastScroller, recycler, null, new PlaylistScrollerBinder(view, fastScroller), 2);
                } else {
                    PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, playlists, null, false, 6);
                }
                break;
            }
            // Album-list host: the placeholder text and the adapter's context come from the
            // adapter's activity field rather than an activity host. The scroller uses
            // ViewPlaylistScrollBinder instead of PlaylistScrollerBinder.
            case 3: {
                ArrayList playlists = this.playlists;
                View view = this.view;
                AlbumsAdapter host = (AlbumsAdapter) this.target;
                MyRecyclerView recycler = this.recycler;
                FastScroller fastScroller = this.fastScroller;
                ArrayList tracks = this.tracks;
                BottomSheetDialog dialog = this.dialog;

                if (Build.VERSION.SDK_INT >= 24) {
                    playlists.removeIf(new RecentsPlaylistPredicate(host));
                }
                ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(host.activity.getString(R.string.no_items_found));
                MyTextView placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                ViewExtensions.beVisibleIf(placeholder, playlists.isEmpty());

                RecyclerView.Adapter adapter = recycler.getAdapter();
                if (adapter == null) {
                    AlbumsTabTracksPlaylistHandler onPlaylistChosen = new AlbumsTabTracksPlaylistHandler(host, tracks, dialog);
                    // The adapter's activity field must be an ActivityHost, or this cast throws.
                    recycler.setAdapter(new PlaylistsAdapter((ActivityHost) host.activity, playlists, recycler, fastScroller, false, onPlaylistChosen));

                    recycler.scheduleLayoutAnimation();
                    FastScroller.setViews(fastScroller, recycler, null, new ViewPlaylistScrollBinder(view, fastScroller), 2);
                } else {
                    PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, playlists, null, false, 6);
                }
                break;
            }
            // Reached by the artists-list host, type 4, the only value the constructors leave; the
            // steps match the album-list branch.
            default: {
                ArrayList playlists = this.playlists;
                View view = this.view;
                ArtistsAdapter host = (ArtistsAdapter) this.target;
                MyRecyclerView recycler = this.recycler;
                FastScroller fastScroller = this.fastScroller;
                ArrayList tracks = this.tracks;
                BottomSheetDialog dialog = this.dialog;

                if (Build.VERSION.SDK_INT >= 24) {
                    playlists.removeIf(new RecentsPlaylistPredicate(host));
                }

                ((MyTextView) view.findViewById(R.id.playlists_placeholder)).setText(host.activity.getString(R.string.no_items_found));
                MyTextView placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                ViewExtensions.beVisibleIf(placeholder, playlists.isEmpty());

                RecyclerView.Adapter adapter = recycler.getAdapter();
                if (adapter == null) {
                    ArtistsTabTracksPlaylistHandler onPlaylistChosen = new ArtistsTabTracksPlaylistHandler(host, tracks, dialog);
                    // The callback is ArtistsTabTracksPlaylistHandler, built from the artists
                    // adapter rather than from an activity.
                    recycler.setAdapter(new PlaylistsAdapter((ActivityHost) host.activity, playlists, recycler, fastScroller, false, onPlaylistChosen));

                    recycler.scheduleLayoutAnimation();
                    // As in the album-list branch, the binder here is ViewPlaylistScrollBinder.
                    FastScroller.setViews(fastScroller, recycler, null, new ViewPlaylistScrollBinder(view, fastScroller), 2);
                } else {
                    PlaylistsAdapter.updatePlaylists((PlaylistsAdapter) adapter, playlists, null, false, 6);
                }
                break;
            }
        }
    }
}
