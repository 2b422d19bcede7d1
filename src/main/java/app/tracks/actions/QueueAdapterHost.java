/*
 * Backs a selectable list of tracks for subclasses that draw the rows. Selection lives in the base
 * adapter's selectedKeys, and each row's key is its Track's hashCode. getItemKey turns a position
 * into a key and findPosition turns a key back into a position, and both scan tracks, so two
 * tracks with equal hashCode share one key and findPosition always returns the first of them.
 * getSelectedTracks and both counts read the same tracks list, and clearItems empties it and
 * leaves action mode. The action-mode hooks do nothing here.
 */
package app.tracks.actions;

import android.graphics.drawable.Drawable;
import android.view.Menu;

import androidx.core.content.ContextCompat;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseListAdapter;
import app.ui.actions.ActivityHost;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * Adapter over a list of tracks whose rows the caller removes by position (a playlist's tracks, the
 * queue sheet). Selection is keyed by Track.hashCode(); items and tracks are the one list, the
 * adapter's current one.
 */
public abstract class QueueAdapterHost extends BaseListAdapter {
    public final Drawable placeholder;
    /**
     * The constructor sets this to the same list object as items. clearItems empties that shared
     * list, which is also the list the caller passed in.
     */
    public ArrayList<Track> tracks;
    public ArrayList<Track> items;

    public QueueAdapterHost(ActivityHost activity, ArrayList<Track> tracks, MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        this.placeholder = ContextCompat.getDrawable(activity, R.drawable.ic_music_icon);
        this.tracks = tracks;
        this.items = tracks;
    }

    /** Selected tracks in list order. */
    public final List<Track> getSelectedTracks() {
        // Walks tracks rather than selectedKeys, so the result keeps list order, and every track
        // whose hash matches a selected key is included.
        ArrayList<Track> selected = new ArrayList<>();
        for (Track track : this.tracks) {
            if (selectedKeys.contains(track.hashCode())) {
                selected.add(track);
            }
        }
        return CollectionsKt.toList(selected);
    }

    public final void clearItems() {
        this.tracks.clear();
        notifyDataSetChanged();
        finishActMode();
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public boolean isSelectable(int position) {
        return true;
    }

    @Override
    public int findPosition(int key) {
        // Example: hashes [11,22,11] with key 11 give 0, and key 33 gives -1.
        int position = 0;
        for (Track track : this.tracks) {
            if (track.hashCode() == key) {
                return position;
            }
            position++;
        }
        return -1;
    }

    @Override
    public Integer getItemKey(int position) {
        // getOrNull yields null for a negative or too-large position, so an out-of-range position
        // gets a null key instead of throwing.
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        return track != null ? track.hashCode() : null;
    }

    @Override
    public int getSelectableCount() {
        return this.tracks.size();
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void prepareActionMenu(Menu menu) {
    }
}
