/*
 * Carries one of five UI or scheduling jobs as a Runnable: each constructor stores four values in
 * untyped fields and fixes kind, and run casts the fields back by kind. Kind 0 shows a populated
 * native ad and logs an analytics event, kind 1 hands an event to a transport backend, kind 2
 * toggles the current track's favourite state, kind 3 fills the playlists sheet and kind 4 fills a
 * track list. Each constructor sets kind and field order together, so run's casts match the types
 * that constructor took.
 */
package ads;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import app.tracks.actions.AddTrackHandler;
import app.tracks.actions.PlaylistsAdapter;
import app.ui.actions.AddCurrentTrackToFavouritesTask;
import musicplayer.audioplayer.mp3player.musicapps.activities.EmptyCallback;
import app.ui.actions.RemoveCurrentTrackFromFavouritesTask;
import app.ui.actions.SameIdTrackPredicate;

import extensions.ViewExtensions;

import helpers.BackgroundExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import logging.AppLog;

import models.Playlist;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;

import o4.l_2;
import o4.p_2;

import p4.i_2;

public final class UiActionRunnable implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                FrameLayout frameLayout = (FrameLayout) first;
                j5.b_2 nativeAd = (j5.b_2) second;
                com.google.android.gms.ads.nativead.a_2 adView = (com.google.android.gms.ads.nativead.a_2) third;
                Context context = (Context) fourth;
                // Clearing first leaves adView as the frame's only child; it is populated before
                // it is added, and the frame is shown only after that.
                frameLayout.removeAllViews();
                NativeAdViews.populateNativeAdView(nativeAd, adView);
                frameLayout.addView(adView);
                frameLayout.setVisibility(View.VISIBLE);
                Object result;
                // Analytics errors are captured as a Result failure and only logged, so a failing
                // event log cannot interrupt the ad display above.
                try {
                    AppLog.log("Send Firebase event called");
                    Bundle params = new Bundle();
                    FirebaseAnalytics.getInstance(context).a.b(null, "ad_impr_native_AM", params, false, true, null);
                    result = Unit.INSTANCE;
                } catch (Throwable e) {
                    result = kotlin.ResultKt.createFailure(e);
                }
                // A failure's exception is pulled out of the Result; a success yields null and
                // nothing is logged.
                Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
                if (error != null) {
                    AppLog.log("on Event log " + error);
                }
                return;
            }
            case 1: {
                t4.b_2 scheduler = (t4.b_2) first;
                p_2 transportContext = (p_2) second;
                i1.h_2 callback = (i1.h_2) third;
                l_2 event = (l_2) fourth;
                Objects.requireNonNull(scheduler);
                try {
                    // The backend is looked up by the name from transportContext.b(); when none is
                    // registered, the caller gets an IllegalArgumentException whose message names
                    // it, and nothing is queued.
                    i_2 backend = scheduler.c.a(transportContext.b());
                    if (backend == null) {
                        String format = String.format("Transport backend '%s' is not registered", transportContext.b());
                        t4.b_2.f.warning(format);
                        callback.a(new IllegalArgumentException(format));
                    } else {
                        // callback.a receives null only after the queueing call returns; an
                        // exception from the lookup, from backend.b or from q reaches callback.a
                        // through the catch below instead.
                        scheduler.e.q(new t4.a_2(scheduler, transportContext, backend.b(event)));
                        callback.a(null);
                    }
                } catch (Exception e) {
                    t4.b_2.f.warning("Error scheduling event " + e.getMessage());
                    callback.a(e);
                }
                return;
            }
            case 2: {
                Track track = (Track) first;
                List favourites = (List) second;
                TrackActivity trackActivity = (TrackActivity) third;
                Track track2 = (Track) fourth;
                // A null track is only logged; neither favourites nor the activity is touched.
                if (track == null) {
                    AppLog.log("No Track Found!!");
                } else {
                    boolean favourite;
                    // Streams need API 24 (N), so older devices use the loop, which compares
                    // getId() values; for example, with favourite ids 3 and 7 and track id 7, it
                    // stops at the second item with favourite true.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        favourite = favourites.stream().anyMatch(new SameIdTrackPredicate(track, 0));
                    } else {
                        favourite = false;
                        for (Object item : favourites) {
                            if (((Track) item).getId() == track.getId()) {
                                favourite = true;
                                break;
                            }
                        }
                    }
                    // Either change is handed to BackgroundExecutor as a task built from the
                    // activity, so run returns without waiting for it.
                    if (favourite) {
                        AppLog.log("Favourite-> Remove->" + favourites);
                        BackgroundExecutor.execute(new RemoveCurrentTrackFromFavouritesTask(trackActivity));
                    } else {
                        AppLog.log("Favourite-> Add->" + favourites);
                        ImageView imageView = (ImageView) trackActivity.findCachedViewById(R.id.activity_track_favourite);
                        ((MyRecyclerView) trackActivity.getLayoutInflater().inflate(R.layout.bottom_sheet_add_playlist, null).findViewById(R.id.playlists_list_new)).getAdapter();
                        BackgroundExecutor.execute(new AddCurrentTrackToFavouritesTask(trackActivity));
                    }
                }
                return;
            }
            case 3: {
                View view = (View) first;
                TrackActivity trackActivity = (TrackActivity) second;
                ArrayList playlists = (ArrayList) third;
                MyRecyclerView myRecyclerView = (MyRecyclerView) fourth;
                MyTextView myTextView = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                Context applicationContext = trackActivity.getApplicationContext();
                // The placeholder text is always set, but the view is shown only when playlists is
                // empty.
                myTextView.setText(applicationContext.getString(R.string.no_items_found));
                MyTextView playlists_placeholder = (MyTextView) view.findViewById(R.id.playlists_placeholder);
                ViewExtensions.beVisibleIf(playlists_placeholder, playlists.isEmpty());
                RecyclerView.Adapter adapter = myRecyclerView.getAdapter();
                // The first run creates and installs a PlaylistsAdapter over playlists; later runs
                // pass the new list to the existing adapter through updatePlaylists, which
                // requires that adapter to be a PlaylistsAdapter.
                if (adapter == null) {
                    FastScroller fastScroller = (FastScroller) view.findViewById(R.id.playlists_fastscroller_new);
                    EmptyCallback clickHandler = EmptyCallback.INSTANCE;
                    RecyclerView.Adapter playlistsAdapter = new PlaylistsAdapter(trackActivity, playlists, myRecyclerView, fastScroller, false, clickHandler);
                    myRecyclerView.setAdapter(playlistsAdapter);
                    // notifyDataSetChanged makes the list redraw with the data the adapter now
                    // holds.
                    playlistsAdapter.notifyDataSetChanged();
                } else {
                    PlaylistsAdapter playlistsAdapter = (PlaylistsAdapter) adapter;
                    PlaylistsAdapter.updatePlaylists(playlistsAdapter, playlists, null, false, 6);
                    playlistsAdapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                TracksActivity tracksActivity = (TracksActivity) first;
                MyRecyclerView recyclerView = (MyRecyclerView) second;
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) third;
                Ref.ObjectRef objectRef = (Ref.ObjectRef) fourth;
                // objectRef.element must hold a non-null ArrayList of tracks by now, because the
                // check throws otherwise.
                Object element = objectRef.element;
                Intrinsics.checkNotNull(element);
                ArrayList tracks = (ArrayList) element;
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter == null) {
                    // When no adapter exists yet, the activity's playlist must be set, since the
                    // check throws on null; the new AddTrackHandler receives the tracks list.
                    Playlist playlist = tracksActivity.playlist;
                    Intrinsics.checkNotNull(playlist);
                    recyclerView.setAdapter(new AddTrackHandler(tracksActivity, playlist, tracksActivity, tracks, false, recyclerView, (MyRecyclerView) tracksActivity.findCachedViewById(R.id.tracks_list), EmptyCallback.INSTANCE));
                } else {
                    // An existing adapter is only notified; it is not handed tracks, so it
                    // must already share that list.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Kind 3: the sheet view, the activity, the playlists and the list view that shows them.
     */
    public UiActionRunnable(View view, TrackActivity trackActivity, ArrayList playlists, MyRecyclerView myRecyclerView) {
        this.kind = 3;
        this.first = view;
        this.second = trackActivity;
        this.third = playlists;
        this.fourth = myRecyclerView;
    }

    /**
     * Kind 0: the frame to fill, the ad, the view to populate and the context used for analytics.
     */
    public UiActionRunnable(FrameLayout frameLayout, j5.b_2 nativeAd, com.google.android.gms.ads.nativead.a_2 adView, Context context) {
        this.kind = 0;
        this.first = frameLayout;
        this.second = nativeAd;
        this.third = adView;
        this.fourth = context;
    }

    /**
     * Kind 4: the activity, the list view, the dialog and a reference whose element holds the
     * tracks.
     */
    public UiActionRunnable(TracksActivity tracksActivity, MyRecyclerView myRecyclerView, BottomSheetDialog bottomSheetDialog, Ref.ObjectRef objectRef) {
        this.kind = 4;
        this.first = tracksActivity;
        this.second = myRecyclerView;
        this.third = bottomSheetDialog;
        this.fourth = objectRef;
    }

    /**
     * Kind 1: the scheduler, the transport context, the completion callback and the event to send.
     */
    public UiActionRunnable(t4.b_2 scheduler, p_2 transportContext, i1.h_2 callback, l_2 event) {
        this.kind = 1;
        this.first = scheduler;
        this.second = transportContext;
        this.third = callback;
        this.fourth = event;
    }

    /**
     * Kind 2: the track to toggle, the current favourites, the activity and a further track.
     */
    public UiActionRunnable(Track track, List favourites, TrackActivity trackActivity, Track track2) {
        this.kind = 2;
        this.first = track;
        this.second = favourites;
        this.third = trackActivity;
        this.fourth = track2;
    }
}
