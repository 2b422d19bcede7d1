/*
 * RecyclerView adapter built on QueueAdapterHost for a list of tracks. Each row uses item_track
 * and shows the track's title, artist and album. The row's more icon gets an ActionClickListener
 * bound to the row view, this adapter and the track. The contextual bar uses cab_tracks, and only
 * its select-all entry is handled here.
 */
package app.tracks.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;

import adapters.BaseListAdapter;
import app.ui.actions.ActivityHost;
import app.ui.dialogs.ActionClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;

/**
 * The songs offered in a playlist's "add songs" sheet: each row's button adds its track to the
 * playlist.
 */
public final class AddTrackHandler extends QueueAdapterHost {
    public final Playlist playlist;
    /** The screen that shows the playlist; refreshed after a track is added. */
    public final Object listener;
    /**
     * The same object the constructor passes to super as the activity.
     */
    public final ActivityHost host;
    /**
     * The same list reference passed to super as the tracks.
     */
    public final ArrayList<Track> queue;

    public AddTrackHandler(ActivityHost activity, Playlist playlist, Object listener, ArrayList<Track> tracks, boolean canRemove, MyRecyclerView recyclerView, MyRecyclerView tracksList, Function1<Object, Unit> itemClick) {
        super(activity, tracks, recyclerView, itemClick);
        this.playlist = playlist;
        this.listener = listener;
        this.host = activity;
        this.queue = tracks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets item_track; viewType is not consulted.
        return createViewHolder(R.layout.item_track, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        // position indexes tracks directly, so it must lie within that list's size.
        Track track = this.tracks.get(position);
        // The listener is rebuilt on every bind, so a recycled row carries its current track, not
        // the one it showed before.
        View itemView = holder.itemView;
        ((TextView) itemView.findViewById(R.id.track_title)).setText(track.getTitle());
        ((TextView) itemView.findViewById(R.id.idArtistNameAllSongs)).setText(track.getArtist());
        ((TextView) itemView.findViewById(R.id.idAlbumNameAllSongs)).setText(track.getAlbum());
        ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setOnClickListener(new ActionClickListener(itemView, this, track));
        // Base binding runs after the row's texts and listener are set.
        bindHolder(holder);
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_tracks;
    }

    @Override
    public void onCabItemClicked(int id) {
        // Every other menu id is ignored.
        if (id == R.id.cab_select_all) {
            selectAll();
        }
    }
}
