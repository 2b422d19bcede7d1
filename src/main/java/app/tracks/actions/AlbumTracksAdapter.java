/*
 * A RecyclerView adapter for an album screen that shows one list of three row kinds: an album
 * header, a shuffle row and the album's tracks. The base adapter's selectedKeys set tracks
 * selection by each item's hashCode. That set drives the checked state of rows, getSelectedTracks
 * and the contextual action bar commands for playlist, queue and delete. Track rows read
 * MusicService.currentTrack and MusicService.isPlaying on every bind. This lets the playing track
 * get the primary title color and a visible equalizer animation.
 */
package app.tracks.actions;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import models.ListItem;
import extensions.ContextUtils;
import extensions.ViewExtensions;
import app.media.MediaStoreUris;
import app.models.AlbumHeader;
import app.models.ShuffleRow;
import models.Track;
import app.playback.AppConfig;
import app.playback.TrackOperations;
import adapters.BaseListAdapter;
import app.ui.actions.ActivityHost;
import app.ui.actions.TrackArtistBinder;
import app.ui.actions.TrackDurationBinder;
import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackUris;
import app.ui.dialogs.ActionClickListener;
import app.ui.dialogs.ConfirmationDialog;
import app.util.ViewColorUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class AlbumTracksAdapter extends BaseListAdapter {
    /**
     * Rows in display order; position 0 is expected to be the header, since isSelectable and
     * getSelectableCount both leave out exactly one row at the top.
     */
    public final ArrayList<ListItem> listItems;
    public final ArrayList<Track> tracks;
    /**
     * View type codes, with the header using the literal 0; getItemViewType and onCreateViewHolder
     * must agree on these values.
     */
    public final int viewTypeShuffle;
    public final int viewTypeTrack;
    public final Drawable musicIcon;
    public final Drawable albumIcon;
    public final int cornerRadius;
    /**
     * Position whose title is tinted with the primary color; -1 matches no row.
     */
    public int selectedPosition;

    public AlbumTracksAdapter(ActivityHost activity, ArrayList<ListItem> listItems, ArrayList<Track> tracks, MyRecyclerView recyclerView, Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        this.listItems = listItems;
        this.tracks = tracks;
        this.viewTypeShuffle = 1;
        this.viewTypeTrack = 2;
        this.musicIcon = resources.getDrawable(R.drawable.ic_music_icon);
        this.albumIcon = resources.getDrawable(R.drawable.ic_album_icon);
        this.cornerRadius = (int) resources.getDimension(R.dimen.rounded_corner_radius_small);
        this.selectedPosition = -1;
        setupDragListener(true);
    }

    public final void scheduleRefresh() {
        // new Handler() binds to the calling thread's Looper, so RefreshAlbumTracksRunnable runs
        // on that thread 300 ms later.
        new Handler().postDelayed(new RefreshAlbumTracksRunnable(this, 0), 300L);
    }

    public final List<Track> getSelectedTracks() {
        Iterable items = this.listItems;
        Collection selected = new ArrayList();
        // Only track rows whose key is currently selected
        for (Object element : items) {
            ListItem item = (ListItem) element;
            // Header and shuffle rows are skipped even if their key is in selectedKeys, so only
            // Track instances reach the action bar commands.
            if ((item instanceof Track && selectedKeys.contains(Integer.valueOf(item.hashCode())))) {
                selected.add(element);
            }
        }
        // Kotlin's toList returns a new read-only list, so callers get a snapshot that later
        // selection changes do not alter.
        return kotlin.collections.CollectionsKt.toList(selected);
    }

    @Override
    public int getItemCount() {
        return this.listItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = this.listItems.get(position);
        // For example, an AlbumHeader gives 0 and a ShuffleRow gives 1. Anything else gives 2, and
        // onBindViewHolder then casts that row to Track.
        return item instanceof AlbumHeader ? 0 : (item instanceof ShuffleRow ? this.viewTypeShuffle : this.viewTypeTrack);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
        // getOrNull returns null instead of throwing when the position is out of range, and such a
        // holder is left unbound.
        ListItem item = kotlin.collections.CollectionsKt.getOrNull(this.listItems, position);
        if (item != null) {
            if (item instanceof AlbumHeader) {
                final View itemView = holder.itemView;
                AlbumHeader header = (AlbumHeader) item;
                ((MyTextView) itemView.findViewById(R.id.album_title)).setText(header.title);
                ((MyTextView) itemView.findViewById(R.id.album_artist)).setText(header.artist);
                ((ImageView) itemView.findViewById(R.id.idImageViewBack)).setOnClickListener(new ToolbarMenuClickListener(this, 1));
                Resources resources = itemView.getResources();
                int trackCount = header.trackCnt;
                // The plural form is chosen by trackCount, and the same count fills the
                // placeholder, so 1 and 12 pick different resource forms.
                String trackCountStr = resources.getQuantityString(R.plurals.songs_plural, trackCount, Integer.valueOf(trackCount));
                ((MyTextView) itemView.findViewById(R.id.album_meta)).setText(trackCountStr);
                MyTextView[] headerViews = new MyTextView[]{(MyTextView) itemView.findViewById(R.id.album_title), (MyTextView) itemView.findViewById(R.id.album_artist), (MyTextView) itemView.findViewById(R.id.album_meta)};
                int length = headerViews.length;
                int index = 0;
                while (index < length) {
                    TextView headerView = headerViews[index];
                    ++index;
                    headerView.setTextColor(this.textColor);
                }

                String albumArtUrl = header.coverArt;
                // albumIcon serves as both placeholder and error image. thumbnail(0.3F) first
                // shows a copy at 30% of full size while the full image loads.
                RequestBuilder albumRequest = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity).load(albumArtUrl).placeholder(this.albumIcon)).error(this.albumIcon);
                albumRequest.thumbnail(0.3F);
                albumRequest.listener(new AlbumHeaderArtListener());
                albumRequest.into((ImageView) itemView.findViewById(R.id.album_image));
                ((ImageView) itemView.findViewById(R.id.album_image)).setClipToOutline(true);
                String artworkUri = header.coverArt;
                ConstraintLayout headerHolder = (ConstraintLayout) itemView.findViewById(R.id.album_header_holder);
                // The same cover art is loaded a second time as a bitmap, center-cropped and
                // rounded by cornerRadius. It goes to LayoutImageTarget for the header layout,
                // with musicIcon used on error.
                com.bumptech.glide.request.BaseRequestOptions baseOptions = new com.bumptech.glide.request.RequestOptions().error(this.musicIcon).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(this.cornerRadius));
                com.bumptech.glide.request.RequestOptions options = (com.bumptech.glide.request.RequestOptions) baseOptions;
                RequestBuilder bitmapRequest = Glide.with(this.activity).asBitmap();
                bitmapRequest.load(artworkUri);
                bitmapRequest.apply(options).into(new LayoutImageTarget(headerHolder, this));
            } else if (item instanceof ShuffleRow) {
                View itemView = holder.itemView;
                ((TextView) itemView.findViewById(R.id.idSongsItems)).setText(itemView.getResources().getString(R.string.codding_shuffle) + '(' + ((ShuffleRow) item).count + ')');
                // This cast requires the hosting activity to be a TracksActivity whenever a
                // shuffle row is bound.
                Activity tracksActivity = (TracksActivity) this.activity;
                ImageView shuffleImage = (ImageView) itemView.findViewById(R.id.idShuffleImageView);
                // When shuffle is on, the icon gets the primary tint at full alpha. When it is
                // off, it gets the text color at half alpha, and the content description names the
                // action a tap would take.
                boolean shuffleEnabled = AppConfig.getConfig(tracksActivity).isShuffleEnabled();
                ViewColorUtils.setTint(shuffleImage, shuffleEnabled ? ContextUtils.getPrimaryColor(tracksActivity) : AppConfig.getConfig(tracksActivity).getTextColor());
                shuffleImage.setAlpha(shuffleEnabled ? 1.0F : 0.5F);
                shuffleImage.setContentDescription(tracksActivity.getString(shuffleEnabled ? R.string.disable_shuffle : R.string.enable_shuffle));
                ((ConstraintLayout) itemView.findViewById(R.id.idShuffleLayoutAlbum)).setOnClickListener(new TrackDetailsClickListener(this, itemView));
                ((ImageView) itemView.findViewById(R.id.idSortAlbumSongs)).setOnClickListener(new ToolbarMenuClickListener(this, 0));
            } else {
                final View itemView = holder.itemView;
                Track track = (Track) item;
                final ConstraintLayout trackFrame = (ConstraintLayout) itemView.findViewById(R.id.track_frame);
                if (trackFrame != null) {
                    // Checked state is drawn from selectedKeys, so a rebind after selection
                    // changes updates the frame.
                    SelectionBinder.bindSelected(track, this.selectedKeys, trackFrame);
                }

                ((ConstraintLayout) itemView.findViewById(R.id.track_frame)).setOnClickListener(new ActionClickListener(track, this, itemView));
                TextView[] titleViews;
                int length;
                int index;
                TextView titleView;
                // This color holds only when MusicService.currentTrack is null, because the block
                // below then resets every title to primary or textColor.
                if (this.selectedPosition == position) {
                    titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                    length = titleViews.length;

                    for (index = 0; index < length; ++index) {
                        titleView = titleViews[index];
                        Context context = itemView.getContext();
                        titleView.setTextColor(ContextUtils.getPrimaryColor(context));
                    }
                } else {
                    titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                    length = titleViews.length;

                    for (index = 0; index < length; ++index) {
                        titleView = titleViews[index];
                        titleView.setTextColor(this.textColor);
                    }
                }

                TextView trackTitle = (TextView) itemView.findViewById(R.id.track_title);
                ((TextView) TrackArtistBinder.bindArtist(track, (TextView) TrackTitleBinder.bindTitle(track, trackTitle, itemView, R.id.idAlbumNameAllSongs), itemView, R.id.idArtistNameAllSongs)).setText(track.getArtist());
                if (MusicService.currentTrack != null) {
                    titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                    length = titleViews.length;

                    for (index = 0; index < length; ++index) {
                        titleView = titleViews[index];
                        long trackId = track.getId();
                        Track currentTrack = MusicService.currentTrack;
                        int color;
                        // Track ids are compared, not object identity, so a different Track
                        // instance with the same id still highlights.
                        if (currentTrack != null && trackId == currentTrack.getId()) {
                            Context context = itemView.getContext();
                            color = ContextUtils.getPrimaryColor(context);
                        } else {
                            color = this.textColor;
                        }

                        titleView.setTextColor(color);
                    }

                    // The equalizer shows only on the row matching the current track while the
                    // service reports playing; any other row hides it, so recycled views do not
                    // keep a stale animation.
                    if (track.getId() == MusicService.currentTrack.getId() && MusicService.isPlaying()) {
                        LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                        ViewExtensions.show(equalizer);
                    } else {
                        LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                        ViewExtensions.hide(equalizer);
                    }

                } else {
                    // With no current track no row plays.
                    ViewExtensions.hide((LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer));
                }
                ((TextView) TrackDurationBinder.bindDuration(track, false, 1, (TextView) itemView.findViewById(R.id.track_duration), itemView, R.id.track_id)).setText(String.valueOf(track.getTrackId()));

                // The album art URI comes from MediaStoreUris.ALBUM_ART_URI and the track;
                // musicIcon covers both loading and failure.
                Uri imageUri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");
                RequestBuilder loadRequest = Glide.with(this.activity).asDrawable();
                loadRequest.load(imageUri);
                RequestBuilder trackRequest = (RequestBuilder) ((RequestBuilder) loadRequest.placeholder(this.musicIcon)).error(this.musicIcon);
                trackRequest.thumbnail(0.3F);
                trackRequest.listener(new EmptyImageRequestListener());
                trackRequest.into((ImageView) itemView.findViewById(R.id.track_image));
                ((ImageView) itemView.findViewById(R.id.track_image)).setClipToOutline(true);
                ImageView trackImage = (ImageView) itemView.findViewById(R.id.track_image);
                // The artwork is shown and the track_id view hidden, so the number text set above
                // stays invisible in this layout.
                ViewExtensions.show(trackImage);
                TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
                ViewExtensions.hide(trackIdView);
                ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setOnClickListener(new TrackOptionClickListener(this, track, 0));
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated layout follows getItemViewType: 0 gives the header layout, viewTypeShuffle
        // gives the shuffle layout, and any other value gives the track layout.
        return this.createViewHolder(viewType == 0 ? R.layout.item_album_header : (viewType == this.viewTypeShuffle ? R.layout.item_shuffle_repeat : R.layout.item_track), parent);
    }

    @Override
    public int findPosition(int key) {
        // A linear scan returns the first index whose item hashCode equals the key, or -1 if none
        // matches. Items sharing a hash resolve to the earliest one.
        Iterator iterator = this.listItems.iterator();
        int index = 0;

        while (true) {
            if (iterator.hasNext()) {
                ListItem item = (ListItem) iterator.next();
                if (item.hashCode() != key) {
                    ++index;
                    continue;
                }

                return index;
            }

            return -1;
        }
    }

    @Override
    public Integer getItemKey(int position) {
        // The key is the item's hashCode, boxed, or null for an out-of-range position.
        ListItem item = kotlin.collections.CollectionsKt.getOrNull(this.listItems, position);
        return item != null ? item.hashCode() : null;
    }

    @Override
    public int getSelectableCount() {
        // One row is excluded, the header, so a list of 10 items reports 9 selectable.
        return this.listItems.size() - 1;
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_tracks_header;
    }

    @Override
    public boolean isSelectable(int position) {
        // Only position 0 is refused, which keeps the header out of selection.
        return position != 0;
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

    @Override
    public void onCabItemClicked(int itemId) {
        // With an empty selection, every command is ignored, including select-all.
        if (!this.selectedKeys.isEmpty()) {
            switch (itemId) {
                case R.id.cab_add_to_playlist:
                    // The chosen playlist receives the selected tracks, and
                    // RefreshAndNotifyAlbumTracksTask runs as the completion callback.
                    TrackOperations.addTracksToChosenPlaylist(this.activity, getSelectedTracks(), new RefreshAndNotifyAlbumTracksTask(this));
                    return;
                case R.id.cab_add_to_queue:
                    // Only tracks not already queued are added, and FinishAlbumTracksActModeAction
                    // is the callback passed along with them.
                    TrackOperations.addMissingTracksToQueue(this.activity, getSelectedTracks(), new FinishAlbumTracksActModeAction(this));
                    return;
                case R.id.cab_select_all:
                    selectAll();
                    return;
                case R.id.cab_delete:
                    // Deletion runs through StartSelectedAlbumTracksDeleteTask, which is passed to
                    // the confirmation dialog as its action.
                    new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new StartSelectedAlbumTracksDeleteTask(this), 62);
                    return;
                default:
                    return;
            }
        }
    }
}
