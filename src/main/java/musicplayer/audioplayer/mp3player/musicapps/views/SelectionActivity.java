/*
 * Shows a selectable track list that opens with one row already selected and offers actions on
 * that selection. onCreate reads the row index from the intent, seeds tracks and selectedIds with
 * it, and builds a SelectionTracksAdapter over the full list in TrackCache.tracks. The activity
 * implements SelectionTracksAdapter.OnSelectionChanged, and onSelectionChanged stores or clears
 * the selected list while swapping the disabled overlay against the bottom action bar.
 * setupBottomButtons attaches four tagged listeners plus a ClickHandler on the add-all text.
 * addTracksToPlaylist copies the selected tracks into a playlist through BackgroundExecutor, then
 * dismisses the sheet and closes the activity.
 */
package musicplayer.audioplayer.mp3player.musicapps.views;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import kotlin.ResultKt;

import helpers.BackgroundExecutor;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import app.ui.actions.ActivityHost;

import app.tracks.actions.SelectionTracksAdapter;
import app.tracks.actions.TrackCache;

import musicplayer.audioplayer.mp3player.musicapps.R;

import kotlin.collections.CollectionsKt;

import app.playback.AppConfig;

import app.clicks.ClickHandler;

import models.Track;
import models.Playlist;

import com.google.gson.Gson;

import app.ui.listener.AddTracksToPlaylistLambda;
import app.ui.listener.SelectionClickListener;
import app.ui.listener.PostAddToFavouritesLambda;
import app.ui.listener.TrackTypeToken;
import musicplayer.audioplayer.mp3player.musicapps.activities.EmptyCallback;

import logging.AppLog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import contracts.ActivityContract;

public final class SelectionActivity extends ActivityHost implements ActivityContract,
        SelectionTracksAdapter.OnSelectionChanged {
    /**
     * Holds the row index from the "SelectedItem" extra. It is -1 before onCreate runs, and also
     * when that extra is absent.
     */
    public int selectedPosition = -1;

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * toMutableList on a Collection returns a new ArrayList, so both casts hold and both lists
     * start empty. selectedIds stores row positions and tracks stores the selected Track objects.
     * tracks becomes null while the selection is hidden.
     */
    public final ArrayList<Integer> selectedIds = (ArrayList) CollectionsKt.toMutableList(new ArrayList<Integer>())
    ;
    public ArrayList<Track> tracks = (ArrayList) CollectionsKt.toMutableList(new ArrayList<Track>());


    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = getDelegate().findViewById(id);
            if (view != null) {
                viewCache.put(id, view);
            }
        }
        return view;
    }

    /**
     * The add-all ClickHandler receives the whole list passed in, which onCreate supplies as
     * TrackCache.tracks, not the current selection. The other four views share
     * SelectionClickListener and are told apart only by the integers 0 to 3.
     */
    public final void setupBottomButtons(ArrayList<Track> tracks) {
        ((ImageView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idImageBackAddToPlaylistSheet)).setOnClickListener(new SelectionClickListener(this, 0));
        ((TextView)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idTextViewAddAll)).setOnClickListener(new ClickHandler(this,tracks));
        this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSelectionPlayNext).setOnClickListener(new SelectionClickListener(this, 1));
        this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSelectionAddTo).setOnClickListener(new SelectionClickListener(this, 2));
        this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idSelectionDelete).setOnClickListener(new SelectionClickListener(this, 3));
    }

    @Override
    public void onSelectionChanged(boolean isVisible, ArrayList<Track> tracks) {
        // When isVisible is true, the passed list becomes the selection, idDisabledLayout is
        // hidden and the bottom bar animates in. When it is false, the selection is nulled, the
        // overlay is shown and raised above its siblings with bringToFront, and the bar animates
        // out. Any Throwable is swallowed through ResultKt.createFailure.
        try {
            if (isVisible) {
                this.tracks = tracks;
                ((ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idDisabledLayout)).setVisibility(View.GONE);
                ConstraintLayout bottomLayout = (ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idConstraintSelectionBottom);
                AppConfig.animateVisibility(this, bottomLayout, true);
            } else {
                this.tracks = null;
                ((ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idDisabledLayout)).setVisibility(View.VISIBLE);
                ((ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idDisabledLayout)).bringToFront();
                ConstraintLayout bottomLayout = (ConstraintLayout)this.findCachedView(musicplayer.audioplayer.mp3player.musicapps.R.id.idConstraintSelectionBottom);
                AppConfig.animateVisibility(this, bottomLayout, false);
            }
        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityCreated = true;
        setContentView(R.layout.activity_selection);
        try {
            ArrayList<Track> cachedTracks = TrackCache.tracks;
            Log.e("ContentValues", "initActivity:00000000");
            // A missing extra leaves -1, which makes cachedTracks.get throw at the add below. The
            // catch then swallows it, so neither the adapter nor the bottom buttons get set up.
            this.selectedPosition = this.getIntent().getIntExtra("SelectedItem", -1);
            Type trackType = new TrackTypeToken().getType();
            // The "track" extra is JSON. It is parsed using the Type held by TrackTypeToken.
            Track track = (Track) (new Gson()).fromJson((getIntent().getStringExtra("track")), trackType);


            // tracks starts as an empty list, so the long-pressed row is added. If tracks was set to
            // null, it is skipped.
            ArrayList<Track> tracksList = this.tracks;
            if (tracksList != null) {
                tracksList.add(cachedTracks.get(this.selectedPosition));
            }

            // selectedIds and tracks receive the same row, one as a position and one as a Track,
            // so the two start in step.
            this.selectedIds.add(this.selectedPosition);
            String message = "List Found By Alex Doe->" + cachedTracks.size();

            AppLog.log(message);


            ArrayList<Track> selection = this.tracks;
            if (selection != null) {
                MyRecyclerView list = (MyRecyclerView) findCachedView(R.id.allTracks_List);
                ArrayList<Integer> selected = this.selectedIds;
                RecyclerView.Adapter adapter = list.getAdapter();
                // If the list already has an adapter, it is only told that its data changed. The
                // first pass builds the adapter from the selected positions, the full cached list
                // and the selection list, which is the same object as this.tracks.
                if (adapter == null) {

                    SelectionTracksAdapter tracksAdapter = new SelectionTracksAdapter(this, this, selected, cachedTracks, selection, false, list, EmptyCallback.INSTANCE);
                    list.setAdapter(tracksAdapter);
                    list.scheduleLayoutAnimation();
                    // Position 0 is already the first row shown, so only a later row needs
                    // scrolling into view.
                    if (this.selectedPosition > 0) {
                        list.scrollToPosition(this.selectedPosition);
                    }
                } else {
                    adapter.notifyDataSetChanged();
                }
            }


            setupBottomButtons(cachedTracks);

        } catch (Throwable throwable) {
            ResultKt.createFailure(throwable);
        }

    }

    /**
     * There are three paths. A playlist named like the favourites string starts PostAddToFavouritesLambda.
     * With no explicit id, tracks take the playlist's own id. Otherwise they take playlistId. The
     * playlist gets copies of the passed Track objects, so the lists on screen keep their ids.
     */
    public static final void addTracksToPlaylist(SelectionActivity activity, ArrayList list, Playlist playlist, BottomSheetDialog dialog, Integer playlistId) {
        // Objects.equals turns a null playlist into a non-match here instead of throwing. The
        // favourites branch passes the original list, not copies.
        if (Objects.equals(playlist == null ? null : playlist.title, activity.getResources().getString(R.string.favourites))) {
            BackgroundExecutor.execute(new PostAddToFavouritesLambda(activity,list));
        } else if (playlistId == null) {
            // For example, three selected tracks and playlist id 5 give three copies, each with id
            // 0 and playlistId 5. They are queued as one AddTracksToPlaylistLambda.
            ArrayList<Track> tracks = new ArrayList<Track>();
            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {
                Track track = ((Track) iterator.next()).copy();
                track.setId(0L);
                track.setPlaylistId(playlist.id);

                tracks.add(track);
            }

            BackgroundExecutor.execute(new AddTracksToPlaylistLambda(activity, tracks));

            // When a selection is showing, passing false hides the bar and sets activity.tracks to
            // null.
            if (activity.tracks != null) {
                activity.onSelectionChanged(false, activity.tracks);
            }

            Toast.makeText(activity, activity.getResources().getString(R.string.codding_Added_Successfully), Toast.LENGTH_SHORT).show();
        } else {
            ArrayList<Track> tracks = new ArrayList<Track>();

            Iterator iterator = list.iterator();

            while (iterator.hasNext()) {

                // Uses the same copy rule as the branch above, but the target is the explicit
                // playlistId. This branch never reads playlist's fields.
                Track track = ((Track) iterator.next()).copy();
                track.setId(0L);
                track.setPlaylistId(playlistId);

                tracks.add(track);

            }

            BackgroundExecutor.execute(new AddTracksToPlaylistLambda(activity, tracks));
            dialog.dismiss();
            activity.finish();
            if (activity.tracks != null) {
                activity.onSelectionChanged(false, activity.tracks);
            }

            Toast.makeText(activity, activity.getResources().getString(R.string.codding_Added_Successfully), Toast.LENGTH_SHORT).show();
        }

        // Runs after every branch, so the sheet is closed and the screen finished whichever path
        // was taken.
        dialog.dismiss();
        activity.finish();
    }
}
