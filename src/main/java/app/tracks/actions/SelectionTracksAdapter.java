/*
 * RecyclerView adapter for a selectable track list with a contextual action menu. onBindViewHolder
 * fills each row from tracks and ticks its checkbox from selectedIdList. onCabItemClicked turns
 * the selectedKeys selection into queue, playlist, delete, remove and properties actions.
 * getItemKey and findPosition convert between list positions and the hash-code keys held in
 * selectedKeys. filterText only changes title highlighting, never which rows appear.
 */
package app.tracks.actions;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import adapters.BaseListAdapter;
import helpers.BackgroundExecutor;
import kotlin.collections.CollectionsKt;
import app.ui.dialogs.ConfirmationDialog;
import app.ui.dialogs.PropertiesDialog;
import extensions.ContextUtils;
import extensions.StringUtils;
import extensions.ViewExtensions;
import app.ui.actions.ActivityHost;
import app.ui.actions.TrackArtistBinder;
import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackUris;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.media.MediaStoreUris;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import app.playback.TrackOperations;

/**
 * Multi-select adapter over `tracks`. Selection in `selectedKeys` is keyed by `Track.hashCode()`,
 * so tracks with equal hash codes are always selected together. Also supplies the fast-scroller
 * popup text.
 */
public final class SelectionTracksAdapter extends BaseListAdapter implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Position list shared with the caller by reference. onBindViewHolder reads it and may remove
     * -1 entries from it, which changes the caller's list too.
     */
    public ArrayList<Integer> selectedIdList;
    /**
     * Backing list for every count, bind, key and lookup; nothing in this class notifies the
     * RecyclerView when it is replaced or mutated.
     */
    public ArrayList<Track> tracks;
    public ArrayList<Track> selectedTrackList;
    public final boolean showRemoveFromPlaylist;
    /**
     * Starts empty; any non-empty value makes bind highlight matching parts of each title in the
     * accent colour.
     */
    public String filterText;
    /**
     * Loaded once in the constructor and reused for every row.
     */
    public final Drawable placeholderDrawable;
    public final Context context;

    /**
     * The lists are stored as given, not copied. setupDragListener(true) runs last, after all
     * fields are set.
     */
    public SelectionTracksAdapter(Context context, ActivityHost activity, ArrayList<Integer> selectedIds,
            ArrayList<Track> tracks, ArrayList<Track> selectedTracks, boolean showRemoveFromPlaylist,
            MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        this.selectedIdList = selectedIds;
        this.tracks = tracks;
        this.selectedTrackList = selectedTracks;
        this.showRemoveFromPlaylist = showRemoveFromPlaylist;
        this.filterText = "";
        this.placeholderDrawable = ContextCompat.getDrawable(activity, R.drawable.ic_music_icon);
        resources.getDimension(R.dimen.rounded_corner_radius_small);
        this.context = context;
        setupDragListener(true);
    }

    /**
     * Keeps the tracks whose hash code is in `selectedKeys`, walking `tracks` in list order, then
     * returns them sorted by `CollectionsKt.sorted`. The result is empty when nothing is selected.
     */
    public final List<Track> selectedTracks() {
        Collection<Track> selected = new ArrayList<>();
        for (Track track : this.tracks) {
            // A track whose hash code changes after being selected no longer matches its key and
            // drops out of the result.
            if (this.selectedKeys.contains(track.hashCode())) {
                selected.add(track);
            }
        }
        // sorted uses Track's natural ordering, so the result follows that ordering rather than
        // list order.
        return CollectionsKt.sorted(selected);
    }

    @Override
    public boolean isSelectable(int position) {
        // Every position counts as selectable.
        return true;
    }

    /**
     * Counts every track; filterText does not reduce the row count.
     */
    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public BaseListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows use selection_item_track, so viewType is ignored.
        return createViewHolder(R.layout.selection_item_track, parent);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Log.e("TracksAdapter", "onBind " + holder + " position " + position);
        // A null track skips the whole bind, so a recycled row keeps whatever it showed last.
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        if (track != null) {
            View itemView = holder.itemView;
            // Row views are found by id on every bind, not cached in the holder.
            ConstraintLayout selectionFrame = (ConstraintLayout) itemView.findViewById(R.id.track_frame_selection);
            if (selectionFrame != null) {
                SelectionBinder.bindSelected(track, this.selectedKeys, selectionFrame);
            }
            ((TextView) TrackArtistBinder.bindArtist(track, (TextView) itemView.findViewById(R.id.track_title), itemView, R.id.idAlbumNameAllSongs)).setText(track.getAlbum());
            ((TextView) itemView.findViewById(R.id.track_title))
                    .setText(this.filterText.length() == 0 ? track.getTitle()
                    : StringUtils.highlight(track.getTitle(), this.filterText, ContextUtils.getAccentColor(this.activity), false, false, 12));
            // Artwork is looked up per track from the album art base uri. The loaded image goes
            // into `track_image`, not the options icon set just below.
            Uri artworkUri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");
            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setImageResource(R.drawable.ic_round_add_circle_outline_24);
            // Glide is tied to the activity, so the request follows the activity's lifecycle.
            RequestBuilder requestBuilder = Glide.with(this.activity).asDrawable();
            requestBuilder.load(artworkUri);
            // The music icon is shown both while loading and when loading fails, so tracks without
            // art still get an image.
            RequestBuilder loadBuilder = (RequestBuilder) ((RequestBuilder) requestBuilder.placeholder(this.placeholderDrawable)).error(this.placeholderDrawable);
            // Glide first shows a copy at 30% of the target size, then replaces it with the full
            // image.
            loadBuilder.thumbnail(0.3F);
            loadBuilder.listener(new TrackArtListener());
            // Starting a new request into the same ImageView cancels that view's earlier Glide
            // request, so a recycled row does not end up showing art from its previous track.
            loadBuilder.into((ImageView) itemView.findViewById(R.id.track_image));
            ((ImageView) itemView.findViewById(R.id.track_image)).setClipToOutline(true);
            TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
            ViewExtensions.hide(trackIdView);
            // `selectedIds` holds adapter positions, unlike `selectedKeys`, which holds hash codes.
            // A null list leaves the checkbox untouched.
            ArrayList<Integer> selectedIds = this.selectedIdList;
            if (selectedIds != null) {
                // -1 is not a real position, so it is dropped before the check state is read
                if (selectedIds.contains(-1)) {
                    // Boxing with Integer.valueOf makes remove drop the value -1 rather than the
                    // element at index -1. Only the first -1 is removed per bind.
                    selectedIds.remove(Integer.valueOf(-1));
                }
                ((CheckBox) itemView.findViewById(R.id.idCheckBoxSelection)).setChecked(selectedIds.contains(position));
            }

            ((ConstraintLayout) itemView.findViewById(R.id.track_frame_selection)).setOnClickListener(new TrackClickListener(itemView, this, position, track));
        }

    }

    /**
     * Dispatches the action-menu item. Every branch except select all works on the
     * selectedTracks() snapshot taken at click time.
     */
    @Override
    public void onCabItemClicked(int itemId) {
        // With an empty selection every action returns here, including select all.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        switch (itemId) {
            case R.id.cab_add_to_playlist:
                // Both queue and playlist actions receive the sorted snapshot from
                // `selectedTracks()`. The given task runs as their callback.
                TrackOperations.addTracksToChosenPlaylist(this.activity, this.selectedTracks(), new RefreshAndNotifySelectionTask(this));
                break;
            case R.id.cab_add_to_queue:
                TrackOperations.addMissingTracksToQueue(this.activity, this.selectedTracks(), new FinishSelectionActModeAction(this));
                break;
            case R.id.cab_delete:
                // Deletion waits for the confirmation dialog, but StartSelectionTracksDeleteTask
                // gets the snapshot taken now, before the user answers.
                new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new StartSelectionTracksDeleteTask(this.selectedTracks(), this), 62);
                break;
            case R.id.cab_remove_from_playlist:
                // Removal from the playlist runs on the background executor, off the UI thread.
                BackgroundExecutor.execute(new RemoveSelectedFromPlaylistTask(this));
                break;
            case R.id.cab_select_all:
                this.selectAll();
                break;
            case R.id.cab_properties: {
                // One snapshot is used, so paths is in the same order as selectedTracks().
                List<Track> selected = this.selectedTracks();
                ArrayList<String> paths = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selected, 10));
                for (Track track : selected) {
                    String path;
                    // Tracks without a file path fall back to their MediaStore content uri
                    if (track.getPath().length() > 0) {
                        path = track.getPath();
                    } else {
                        // For example, a track with an empty path and MediaStore id 42 becomes the
                        // external audio content uri with 42 appended as its last segment.
                        path = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.getMediaStoreId()).toString();
                    }
                    paths.add(path);
                }

                // Zero or one path goes through `toDisplayList` first. Two or more are shown as
                // collected.
                if (paths.size() <= 1) {
                    new PropertiesDialog(this.activity, CollectionsKt.toList(paths), false);
                    break;
                }
                new PropertiesDialog(this.activity, paths, false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Nothing is set up or torn down when the action mode starts or ends.
     */
    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void prepareActionMenu(Menu menu) {
        // The remove entry is visible only when the adapter was built with
        // `showRemoveFromPlaylist`.
        menu.findItem(R.id.cab_remove_from_playlist).setVisible(this.showRemoveFromPlaylist);
    }

    @Override
    public int getActionMenuId() {
        // The menu whose items prepareActionMenu and onCabItemClicked refer to.
        return R.menu.cab_tracks;
    }

    @Override
    public CharSequence onChange(int position) {
        // Popup text for the fast scroller. Returns an empty string when the position has no
        // track.
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        return track == null ? "" : track.getBubbleText();
    }

    /**
     * Linear scan that returns the index of the first track whose hash code equals `id`, or `-1`
     * if there is none.
     */
    @Override
    public int findPosition(int id) {
        Iterator<Track> iterator = this.tracks.iterator();
        int index = 0;

        while (iterator.hasNext()) {
            // With duplicate hash codes only the first match is found: for tracks hashing to 7, 9
            // and 7, findPosition(7) returns 0, and findPosition(5) returns -1.
            if (iterator.next().hashCode() == id) {
                return index;
            }
            index++;
        }

        return -1;
    }

    /**
     * Keys are hash codes, the same values selectedTracks and findPosition compare against.
     */
    @Override
    public Integer getItemKey(int position) {
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        // Returns null when the position has no track.
        return track == null ? null : Integer.valueOf(track.hashCode());
    }

    @Override
    public int getSelectableCount() {
        // Returns the track count: with five tracks this is 5, while indices run from 0 to 4.
        return this.tracks.size();
    }

    /**
     * Callback carrying a selection flag and the current selected tracks.
     */
    public interface OnSelectionChanged {
        void onSelectionChanged(boolean isSelected, ArrayList<Track> selectedTracks);
    }
}
