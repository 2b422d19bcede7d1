/*
 * Binds a list of tracks into RecyclerView rows and manages a contextual action bar over the
 * selected rows. Each bind sets the click and long-click handlers and an optionally highlighted
 * title. It colors the row that matches MusicService's current track and shows the equalizer only
 * while that track plays. It also loads album art through Glide with a placeholder. Selection keys
 * are Track.hashCode values, and getItemKey, findPosition and getCheckedTracks all depend on that
 * same key. updateItems is the way to replace the list: it clones the new list, refreshes the rows
 * and ends any action mode.
 */
package app.tracks.actions;

import android.app.Activity;
import android.content.ContentUris;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaStoreUris;
import app.playback.TrackOperations;
import adapters.BaseListAdapter;
import app.ui.actions.SelectionLongClickListener;
import app.ui.actions.ActivityHost;
import app.ui.actions.TrackArtistBinder;
import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackUris;
import app.ui.dialogs.PropertiesDialog;
import app.ui.dialogs.ConfirmationDialog;
import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.simplemobiletools.commons.views.MyRecyclerView;
import extensions.ContextUtils;
import extensions.StringUtils;
import extensions.ViewExtensions;
import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import models.Track;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class TracksAdapter extends QueueAdapterHost implements RecyclerViewFastScroller.OnPopupTextUpdate {
    /**
     * Decides two things at once: whether a long click starts selection, and whether the
     * remove-from-playlist menu item is shown.
     */
    public final boolean canRemoveFromPlaylist;
    /**
     * An empty string means titles are shown unhighlighted.
     */
    public String highlightText;
    public final Drawable placeholderDrawable;

    public TracksAdapter(ActivityHost activity, ArrayList<Track> tracks, boolean canRemove, MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        super(activity, tracks, recyclerView,itemClick);
        this.tracks = tracks;
        this.canRemoveFromPlaylist = canRemove;
        this.highlightText = "";
        placeholderDrawable = ContextCompat.getDrawable(activity,R.drawable.ic_music_icon);
        resources.getDimension(R.dimen.rounded_corner_radius_small);
        // The true argument is passed to the base class's drag setup.
        setupDragListener(true);
    }

    @Override
    public int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LottieAnimationView equalizer;
        RecyclerView.ViewHolder holderMy = holder;
        StringBuilder sb = new StringBuilder();
        sb.append("onBind ");
        sb.append(holderMy);
        sb.append(" position ");
        sb.append(position);
        Log.e("TracksAdapter", sb.toString());
        // getOrNull yields null for an out-of-range position, so a stale position binds nothing
        // and leaves the row as it was.
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        if (track != null) {
            final View itemView =holderMy.itemView;
            final ConstraintLayout trackFrame = (ConstraintLayout) itemView.findViewById(R.id.track_frame);
            // Selection state is applied only when the row has a track_frame view.
            if (trackFrame != null) {
                SelectionBinder.bindSelected(track,this.selectedKeys,trackFrame);
            }
            ((ConstraintLayout) itemView.findViewById(R.id.track_frame)).setOnClickListener(new TrackActionListener(track, this));
            if (this.canRemoveFromPlaylist) {
                // On a playlist's screen a long click starts the selection menu (remove from playlist).
                ((ConstraintLayout) itemView.findViewById(R.id.track_frame)).setOnLongClickListener(new SelectionLongClickListener(true, (BaseListAdapter.ViewHolder) holderMy, track));
            } else {
                // Outside a playlist, the long-click handler also receives the bound position.
                itemView.findViewById(R.id.track_frame).setOnLongClickListener(new TrackLongClickListener(this, position, track));
            }
            TextView trackTitleView = (TextView) itemView.findViewById(R.id.track_title);
            // The view returned for idAlbumNameAllSongs by TrackArtistBinder.bindArtist is the one
            // that receives the album name.
            TextView albumView = (TextView) TrackArtistBinder.bindArtist(track,trackTitleView, itemView, R.id.idAlbumNameAllSongs);
            albumView.setText(track.getAlbum()); TextView artistView = (TextView) itemView.findViewById(R.id.idArtistNameAllSongs);
            TextView titleView = (TextView) TrackViewHelper.bindArtist(track, artistView, itemView, R.id.track_title);
            boolean noHighlight;
            // With a non-empty search text, the title is passed to StringUtils.highlight with the
            // text and the theme's primary color; otherwise the plain title is used.
            int highlightTextLen = this.highlightText.length();
            noHighlight = highlightTextLen== 0? true :false;
            CharSequence titleText;
            if (noHighlight) {
                titleText = track.getTitle();
            } else {
                int accentColor = ContextUtils.getPrimaryColor(this.activity);
                titleText = StringUtils.highlight(track.getTitle(), this.highlightText, accentColor, false, false, 12);
            }
            titleView.setText(titleText);
            // The playing track's title gets the primary color, all others the normal text color
            if (MusicService.mediaPlayer != null) {
                if (MusicService.currentTrack != null) {
                    TextView[] views = new TextView[1];
                    views[0] = (TextView) itemView.findViewById(R.id.track_title);
                    // The array has one element, so this loop runs exactly once, for the
                    // track_title view.
                    int index = 0 ;
                    while (index < 1) {
                        titleView = views[index];
                        index++;
                        titleView.setTextColor(track.getMediaStoreId() == MusicService.currentTrack.getMediaStoreId()
                                ? ContextUtils.getPrimaryColor(this.activity) : this.textColor);
                    }
                    if (track.getMediaStoreId() == MusicService.currentTrack.getMediaStoreId() && MusicService.isPlaying()) {
                        ((LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer)).setVisibility(View.VISIBLE);
                    } else {
                        ((LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer)).setVisibility(View.GONE);
                    }
                } else {
                    TextView[] textViews = new TextView[1];
                    textViews[0] = (TextView) itemView.findViewById(R.id.track_title);
                    int index = 0;
                    while (index < 1) {
                        titleView = textViews[index];
                        index++;
                        titleView.setTextColor(this.textColor);
                    }
                    equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                    ViewExtensions.hide(equalizer);
                }
            } else {
                TextView[] views = new TextView[1];
                views[0] = (TextView) itemView.findViewById(R.id.track_title);
                int index = 0;
                while (index < 1) {
                    titleView = views[index];
                    index++;
                    titleView.setTextColor(this.textColor);
                }
                equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                ViewExtensions.hide(equalizer);
            }
            // Runs after the block above, so an uninitialized service overrides any coloring with
            // the normal color and a hidden equalizer.
            if (!MusicService.isInitialized) {
                TextView[] views = new TextView[1];
                views[0] = (TextView) itemView.findViewById(R.id.track_title);
                int index = 0;
                while (index < 1) {
                    titleView = views[index];
                    index++;
                    titleView.setTextColor(this.textColor);
                }
                equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                ViewExtensions.hide(equalizer);
            }
            // The album-art uri is built from the album-art base uri and the track.
            Uri artworkUri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");
            RequestBuilder requestBuilder = Glide.with(this.activity).asDrawable();
            requestBuilder.load(artworkUri);
            RequestBuilder placeholderRequest = (RequestBuilder) requestBuilder.placeholder(this.placeholderDrawable);
            // The same music icon stands in both while loading and after a failed load.
            RequestBuilder  imageRequest = (RequestBuilder) placeholderRequest.error(this.placeholderDrawable);
            // Glide first loads a preview at 0.3 of the target size, then the full image.
            imageRequest.thumbnail(0.3f);
            imageRequest.listener(new ImageLoadListener());
            imageRequest.into((ImageView) itemView.findViewById(R.id.track_image));
            ((ImageView) itemView.findViewById(R.id.track_image)).setClipToOutline(true);
            TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
            ViewExtensions.hide(trackIdView);
            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setOnClickListener(new TrackActionListener(this, track, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createViewHolder(R.layout.item_track,parent);
    }


    @Override
    public void onCabItemClicked(int id) {
        // No action runs with an empty selection.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        switch (id) {
            case R.id.cab_add_to_playlist:

                    Activity playlistHost = this.activity;
                    List<Track> trackList = getCheckedTracks();
                    // Once the tracks are added, RefreshAndNotifyTracksTask is handed to the
                    // playlist flow as its callback.
                    TrackOperations.addTracksToChosenPlaylist(playlistHost, trackList, new RefreshAndNotifyTracksTask(this));

                return;
            case R.id.cab_add_to_queue:
                Activity queueHost = this.activity;
                List<Track> queueTracks = getCheckedTracks();
                TrackOperations.addMissingTracksToQueue(queueHost, queueTracks,
                        new FinishTracksActModeAction(this));
                return;
            case R.id.cab_delete:
                // The checked tracks are deleted only through the task given to the confirmation
                // dialog.
                new ConfirmationDialog(activity,null,0,0, 0, false,new StartCheckedListTracksDeleteTask(this),62);

                return;
            case R.id.cab_properties:

                    Collection<Track> checkedTracks = this.getCheckedTracks();
                    // For a Collection, collectionSizeOrDefault returns its size, so the list is
                    // presized to the number of checked tracks.
                    ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedTracks, 10));
                    Iterator<Track> trackIterator = checkedTracks.iterator();

                    // Tracks without a file path are shown by their media store uri
                    String path;
                    while (trackIterator.hasNext()
                            ) {
                        Track track = trackIterator.next();

                        // A track with an empty path falls back to its media-store uri, for
                        // example mediaStoreId 42 becomes the external audio content uri with /42
                        // appended.
                        path =  track.getPath().length() > 0 ?
                        track.getPath() :
                                ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, track.getMediaStoreId()).toString();

                        paths.add(path);
                    }

                    // A single path goes to the single-path constructor of PropertiesDialog; two
                    // or more go to the list constructor.
                    if (paths.size() <= 1) {
                        PropertiesDialog fileDialog = new PropertiesDialog(this.activity,CollectionsKt.first(paths),false);
                        return;
                    }

                    PropertiesDialog mapsFragment = new PropertiesDialog(this.activity,paths,false);

                    return;
            case R.id.cab_remove_from_playlist:

                // Removal runs on BackgroundExecutor instead of the UI thread.
                BackgroundExecutor.execute(new RemoveCheckedFromPlaylistTask(this));

                return;
            case R.id.cab_select_all:
                selectAll();
                return;
            default:
                return;

        }
    }

    @Override
    public CharSequence onChange(int position) {
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        // Text for the fast-scroller bubble; it is empty for a position outside the list.
        return track == null ? "" : track.getBubbleText();
    }


    /**
     * Scans in list order and returns the first track whose hashCode equals the key, or -1 when
     * none matches.
     */
    @Override
    public int findPosition(int id) {
        Iterator<Track> it = this.tracks.iterator();
        int index = 0;
        while (it.hasNext()) {
            if (it.next().hashCode() == id) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Integer getItemKey(int position) {
        // Returns null instead of a key for a position outside the list.
        Track track = CollectionsKt.getOrNull(this.tracks, position);
        if (track != null) {
            return Integer.valueOf(track.hashCode());
        }
        return null;
    }

    @Override
    public int getSelectableCount() {
        return this.tracks.size();
    }

    @Override
    public void prepareActionMenu(Menu menu) {
        MenuItem removeItem = menu.findItem(R.id.cab_remove_from_playlist);
        // The remove item is shown only on lists built with canRemove set.
        removeItem.setVisible(this.canRemoveFromPlaylist);
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_tracks;
    }

    @Override
    public boolean isSelectable(int position) {
        // Every row can be selected.
        return true;
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    // Bits 2 and 4 of the mask fall back to an empty highlight text and no forced update
    public static void updateItems(TracksAdapter adapter,ArrayList newTracks, String highlightText, boolean forceUpdate, int defaults) {
        if ((defaults & 2) != 0) {
            highlightText = "";
        }
        if ((defaults & 4) != 0) {
            forceUpdate = false;
        }
        if (!forceUpdate) {
            // ArrayList hash codes are computed from their elements, so equal hashes are treated
            // as the same tracks. In that case only a change in the search text refreshes the
            // rows, and the current selection and action mode stay.
            if (newTracks.hashCode() == adapter.tracks.hashCode()) {
                if (!Objects.equals(adapter.highlightText, highlightText)) {
                    adapter.highlightText = highlightText;
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
        }
        // ArrayList.clone is shallow: the adapter owns its list, but the Track objects are shared
        // with the caller's list.
        Object clone = newTracks.clone();
        adapter.tracks = (ArrayList<Track>) clone;
        // items is kept pointing at the same list as tracks, for the base class.
        adapter.items = adapter.tracks;
        adapter.highlightText = highlightText;
        adapter.notifyDataSetChanged();
        // The action mode ends because the selected keys may no longer match rows in the new list.
        adapter.finishActMode();
    }

    /**
     * Returns the checked tracks in list order, not in the order they were selected, as an
     * immutable copy.
     */
    public final List<Track> getCheckedTracks() {
        Iterable<Track> allTracks = this.tracks;
        Collection<Track> checked = new ArrayList<>();
        for (Track track : allTracks) {
            if (selectedKeys.contains(track.hashCode())) {
                checked.add(track);
            }
        }
        return CollectionsKt.toList(checked);
    }
}
