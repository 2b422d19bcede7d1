/*
 * One Runnable class stands for several follow-up steps that run on the UI thread after background
 * reads. Each constructor stores its three arguments in untyped fields and records which step it
 * is in kind. run switches on kind and casts the fields back, so each field's type is fixed by the
 * constructor that filled it. Steps either start more background work, such as toggling or saving
 * favourites, or show a toast and close a sheet; kind 3 also runs a row-removal runnable that was
 * built at construction.
 */
package helpers;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Toast;

import com.simplemobiletools.commons.helpers.ConstantsKt;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import adapters.BaseListAdapter;
import app.tasks.TaskRunnable;
import app.tracks.actions.ArtistAlbumsTracksAdapter;
import app.tracks.actions.RemoveListPositionsRunnable;
import app.tracks.actions.SearchResultsAdapter;
import app.tracks.actions.ArtistAlbumsTracksUiStep;
import app.tracks.actions.TracksAdapter;
import app.ui.actions.AddCurrentTrackToFavouritesTask;
import app.ui.actions.SavePlaylistTracksTask;
import app.ui.actions.RemoveCurrentTrackFromFavouritesTask;
import com.simplemobiletools.commons.views.MyRecyclerView;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;
import musicplayer.audioplayer.mp3player.musicapps.fragments.TracksFragment;

/**
 * The app's merged UI-thread step after a background read: the constructor used fixes kind, and
 * kind says how first, second and third are cast in run.
 */
public final class UiThreadStep implements Runnable {
    /**
     * Set only by the constructors, always to a value from 0 to 3; run does nothing for any other
     * value.
     */
    public final int kind;
    /**
     * Untyped so that one class can hold every step's data; run casts them according to kind, so
     * the fields must keep the types their constructor gave them.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /** Kind 0 (ToggleFavouriteTask): the favourites, the player screen and its track. */
    public UiThreadStep(List<Track> favourites, TrackActivity activity, Track track) {
        this.kind = 0;
        this.first = favourites;
        this.second = activity;
        this.third = track;
    }

    /**
     * Kind 1 (the add-to-favourites loaders of the list screens): the favourites, the screen and the
     * tracks to add.
     */
    public UiThreadStep(List<Track> favourites, Activity activity, List<Track> tracks) {
        this.kind = 1;
        this.first = favourites;
        this.second = activity;
        this.third = tracks;
    }

    /** Kind 1 for the add-to-favourites loaders of the list adapters: the adapter's screen. */
    public UiThreadStep(List<Track> favourites, BaseListAdapter adapter, List<Track> tracks) {
        // Delegates to the Activity form; adapter.activity is cast to Activity and kind stays 1.
        this(favourites, (Activity) adapter.activity, tracks);
    }

    /** Kind 2 (LoadFolderTracksTask): the list found no tracks to play; the sheet closes. */
    public UiThreadStep(BaseListAdapter adapter, Activity activity, Dialog dialog) {
        this.kind = 2;
        this.first = adapter;
        this.second = activity;
        this.third = dialog;
    }

    /** Kind 1 for one track (the favourites choice of the track sheets and pickers). */
    public UiThreadStep(List<Track> favourites, BaseListAdapter adapter, Track track) {
        // Wraps the single track in a one-element list. Case 1 only iterates that list and changes
        // the track's own fields, so the fixed size of the list is never a problem.
        this(favourites, (Activity) adapter.activity, Collections.singletonList(track));
    }

    /** Kind 3 (after a delete from a track sheet): the list's removal of the deleted rows, and the sheet. */
    public UiThreadStep(ArrayList<Integer> positions, ArtistAlbumsTracksAdapter adapter, Dialog sheet) {
        this.kind = 3;
        // The removal runnable is built now from these positions and this adapter, and run only
        // calls it.
        this.first = new ArtistAlbumsTracksUiStep(positions, adapter);
        this.second = adapter;
        this.third = sheet;
    }

    public UiThreadStep(ArrayList<Integer> positions, SearchResultsAdapter adapter, Dialog sheet) {
        this.kind = 3;
        // The same kind 3 layout for search results, with a TaskRunnable as the removal step.
        this.first = new TaskRunnable(positions, adapter);
        this.second = adapter;
        this.third = sheet;
    }

    /** Kind 3 for the songs tab (FragmentTracksDeletedCallback): its adapter's removal of the deleted rows. */
    public UiThreadStep(ArrayList<Integer> positions, TracksFragment fragment, Dialog sheet) {
        this.kind = 3;
        // The list view is found through the fragment's view cache and its adapter is taken now,
        // cast to TracksAdapter, so the removal acts on the adapter present at construction. The
        // runnable's last argument is 0 here and 1 in the adapter form below.
        this.first = new RemoveListPositionsRunnable(positions, (TracksAdapter) ((MyRecyclerView) fragment.findCachedViewById(R.id.tracks_list)).getAdapter(), 0);
        this.second = fragment;
        this.third = sheet;
    }

    public UiThreadStep(ArrayList<Integer> positions, TracksAdapter adapter, Dialog sheet) {
        this.kind = 3;
        this.first = new RemoveListPositionsRunnable(positions, adapter, 1);
        this.second = adapter;
        this.third = sheet;
    }

    @Override
    public final void run() {
        // Every case returns, and an unknown kind falls to the empty default.
        switch (kind) {
            case 0: {
                // The favourite button toggles: a track already in favourites is taken out,
                // otherwise it is added. A favourite is a row of its own, so it is the same song
                // by path, as in case 1.
                List<Track> favourites = (List<Track>) first;
                TrackActivity activity = (TrackActivity) second;
                Track track = (Track) third;
                boolean favourite = false;
                for (Track item : favourites) {
                    if (item.getPath().equals(track.getPath())) {
                        favourite = true;
                        break;
                    }
                }
                // The task is only chosen here and runs off the main thread; this step neither
                // waits for it nor updates the button itself.
                if (favourite) {
                    BackgroundExecutor.execute(new RemoveCurrentTrackFromFavouritesTask(activity));
                } else {
                    BackgroundExecutor.execute(new AddCurrentTrackToFavouritesTask(activity));
                }
                return;
            }
            case 1: {
                // Tracks already in favourites (same path) are left out; the others are saved as
                // new rows of playlist 1.
                List<Track> favourites = (List<Track>) first;
                Activity activity = (Activity) second;
                // Only tracks not yet in favourites go into added; for example, with tracks A, B
                // and C and B already a favourite, A and C are saved.
                ArrayList<Track> added = new ArrayList<>();
                for (Track track : (List<Track>) third) {
                    boolean favourite = false;
                    for (Track item : favourites) {
                        if (item.getPath().equals(track.getPath())) {
                            favourite = true;
                            break;
                        }
                    }
                    if (!favourite) {
                        // The caller's Track objects are changed in place, so after this step they
                        // carry id 0 and playlist 1 in any list that still holds them.
                        track.setId(0L);
                        track.setPlaylistId(1);
                        added.add(track);
                    }
                }
                // The save starts on another thread and the toast appears at once, without waiting
                // for it. If every track was already a favourite, added is empty and the same
                // toast still shows.
                ConstantsKt.ensureBackgroundThread(new SavePlaylistTracksTask(activity, added));
                Toast.makeText(activity, activity.getResources().getString(R.string.codding_Added_Successfully), Toast.LENGTH_SHORT).show();
                return;
            }
            case 2: {
                Activity activity = (Activity) second;
                // The toast is tied to the activity, not the sheet, so it stays visible after the
                // dismiss on the next line.
                Toast.makeText(activity, activity.getString(R.string.no_items_found), Toast.LENGTH_SHORT).show();
                ((Dialog) third).dismiss();
                return;
            }
            // The removal runs synchronously on this thread, so the rows are gone before the sheet
            // is dismissed.
            case 3: {
                // The list's own row-removal step, then the sheet closes.
                ((Runnable) first).run();
                ((Dialog) third).dismiss();
                return;
            }
            default:
        }
    }
}
