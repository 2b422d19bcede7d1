/*
 * Shows the play-queue list it was given as rows and keeps that list in step with user edits. A
 * drag reorders tracks in place through onItemMove and sends UPDATE_NEXT_TRACK. The final order is
 * saved with AppConfig.saveQueue once the row is dropped. The action menu adds selected tracks to
 * a chosen playlist or removes them from the queue, passing their row positions to
 * RemoveSelectedTask.
 */
package app.tracks.actions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import adapters.BaseListAdapter;
import app.clicks.ClickHandler;
import app.playback.AppConfig;
import app.playback.TrackOperations;
import app.ui.actions.ActivityHost;
import dragdrop.DragCallback;
import dragdrop.DragStartListener;
import dragdrop.ItemTouchAdapter;
import extensions.ContextUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

/**
 * The play queue in the queue sheet: a tap plays the row's track, the handle drags it to another
 * place (saved when it is dropped), the delete button takes it out of the queue; the playing track
 * is drawn in the accent colour.
 */
public final class QueueAdapter extends QueueAdapterHost implements ItemTouchAdapter {
    public final BottomSheetDialog dialog;
    public DragStartListener touchCallback;
    public int currentPosition = -1;

    public QueueAdapter(BottomSheetDialog dialog, ActivityHost activity, ArrayList<Track> queue, MyRecyclerView recyclerView, Function1 itemClick) {
        super(activity, queue, recyclerView, itemClick);
        this.dialog = dialog;
        // The helper is attached to the recycler view passed in, and this adapter is handed to
        // DragCallback.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new DragCallback(this, false, 2));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        this.touchCallback = new DragStarter(itemTouchHelper);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(R.layout.items_track_queue_new, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        Track track = this.tracks.get(position);
        View itemView = holder.itemView;
        // The playing row is found by comparing ids with MusicService.currentTrack, so a null
        // current track marks no row.
        boolean playing = MusicService.currentTrack != null && MusicService.currentTrack.getId() == track.getId();
        TextView title = itemView.findViewById(R.id.track_queue_title1);
        title.setText(track.getTitle());
        title.setTextColor(playing ? ContextUtils.getAccentColor(itemView.getContext()) : this.textColor);
        ((TextView) itemView.findViewById(R.id.idTextViewArtistNameCurrentSong)).setText(track.getArtist());
        // The equalizer shows only when this row is the current track and the service reports it
        // is playing. A paused current track keeps its accent-coloured title but hides the
        // equalizer.
        itemView.findViewById(R.id.idPlayedSongEqualizerQueue).setVisibility(playing && MusicService.isPlaying() ? View.VISIBLE : View.GONE);
        // Listeners are set again on every bind, because recycled holders still carry the
        // listeners of their previous track.
        itemView.findViewById(R.id.idDelSongFromQueue).setOnClickListener(new ClickHandler(this, track));
        itemView.findViewById(R.id.track_queue_drag_handle).setOnTouchListener(new HolderTouchListener(this, holder));
        itemView.setOnClickListener(new TrackClickListener(track, this, position, itemView));
        bindHolder(holder);
    }

    @Override
    public void onItemMove(int from, int to) {
        // Removing and then adding at the target index moves one item. For example, moving from 1
        // to 3 in A,B,C,D removes B to give A,C,D, and inserting at 3 gives A,C,D,B.
        this.tracks.add(to, this.tracks.remove(from));
        notifyItemMoved(from, to);
        // Sent after every call, so each reorder is followed by an UPDATE_NEXT_TRACK action.
        AppConfig.sendIntent(this.activity, "musicplayer.audioplayer.mp3player.musicapps.action.UPDATE_NEXT_TRACK");
    }

    @Override
    public void onItemSelected(BaseListAdapter.ViewHolder viewHolder) {
    }

    /** A dragged row was dropped: the queue is saved in its new order. */
    @Override
    public void onItemCleared(BaseListAdapter.ViewHolder viewHolder) {
        // A new ArrayList snapshot is saved so later edits to tracks don't change what is written.
        // The completion callback does nothing.
        AppConfig.saveQueue(this.activity, new ArrayList<>(this.tracks), () -> Unit.INSTANCE);
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_queue;
    }

    @Override
    public void onCabItemClicked(int id) {
        // With nothing selected every menu item does nothing, select all included.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        if (id == R.id.cab_add_to_playlist) {
            TrackOperations.addTracksToChosenPlaylist(this.activity, getSelectedTracks(), new RefreshAndNotifyQueueTask(this));
        } else if (id == R.id.cab_remove_from_queue) {
            List<Track> selected = getSelectedTracks();
            // Positions are collected before removal, while indexOf can still find each track.
            // Tracks not in the list are skipped, so positions can be shorter than selected.
            ArrayList<Integer> positions = new ArrayList<>();
            for (Track track : selected) {
                int position = this.tracks.indexOf(track);
                if (position != -1) {
                    positions.add(position);
                }
            }
            // The removal itself is done by AppConfig, which is given RemoveSelectedTask built
            // from the selection and the positions.
            AppConfig.removeFromQueue(this.activity, selected, new RemoveSelectedTask(this, selected, positions));
        } else if (id == R.id.cab_select_all) {
            selectAll();
        }
    }
}
