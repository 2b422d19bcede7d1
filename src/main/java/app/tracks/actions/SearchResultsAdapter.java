/*
 * Shows search results for tracks, albums and artists as one sectioned RecyclerView list.
 * updateItems flattens the three groups into items, puts a HeaderItem before each group that is
 * not empty, and notifies the view. getItemViewType picks a layout from each item's class, and
 * onBindViewHolder fills the rows, highlighting searchQuery and loading artwork with Glide.
 * Selection is keyed by each item's hashCode: findPosition, getItemKey and getSelectedTracks
 * convert between keys, positions and tracks, and the contextual menu acts on the selected tracks.
 * The track that MusicService reports as current gets an accent title, and its equalizer shows
 * while playback runs.
 */
package app.tracks.actions;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import models.ListItem;
import app.clicks.ClickHandler;
import app.media.MediaStoreUris;
import app.playback.TrackOperations;
import adapters.BaseListAdapter;
import app.ui.actions.ActivityHost;
import app.ui.actions.TrackArtistBinder;
import app.ui.actions.TrackDurationBinder;
import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackUris;
import app.ui.dialogs.ActionClickListener;
import app.ui.dialogs.ConfirmationDialog;
import extensions.ContextUtils;
import extensions.StringUtils;
import extensions.ViewExtensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import models.Album;
import models.Artist;
import models.HeaderItem;
import models.Track;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;

public final class SearchResultsAdapter extends BaseListAdapter {
    /**
     * Flat list of rows that is bound to the view: after updateItems it holds the track, album and
     * artist sections in that order, each led by its header. updateItems replaces the list as a
     * whole and never edits it in place.
     */
    public ArrayList<ListItem> items;
    public ArrayList<Track> tracks;
    /**
     * View-type codes used by getItemViewType and onCreateViewHolder. Headers use 0, so these
     * codes must stay distinct from 0 and from each other.
     */
    public final int viewTypeTrack;
    public final int viewTypeAlbum;
    public final int viewTypeArtist;
    /**
     * Placeholder and error images for the Glide requests made in onBindViewHolder.
     */
    public final Drawable musicIconDrawable;
    public final Drawable albumIconDrawable;
    public final Drawable artistIconDrawable;
    /**
     * Pixel radius for the artist image's RoundedCorners transform; the dimension is truncated to
     * int.
     */
    public final int cornerRadius;
    /**
     * Position whose track title is tinted with the accent color; -1 means no row.
     */
    public int selectedPosition;
    /**
     * Text to highlight in titles; an empty string turns highlighting off. updateItems sets it.
     */
    public String searchQuery = "";

    /**
     * activity, tracks and itemClick are checked by checkNotNullParameter, which throws on null;
     * items is stored without a check.
     */
    public SearchResultsAdapter(ActivityHost activity, ArrayList<ListItem> items, ArrayList<Track> tracks, MyRecyclerView recyclerView, final Function1<Object, Unit> itemClick) {
        super(activity, recyclerView, itemClick);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(tracks, "mTracksList");
        Intrinsics.checkNotNullParameter(itemClick, "itemClick");
        this.items = items;
        this.tracks = tracks;
        this.viewTypeTrack = 1;
        this.viewTypeAlbum = 2;
        this.viewTypeArtist = 3;
        this.musicIconDrawable = resources.getDrawable(R.drawable.ic_music_icon);
        this.albumIconDrawable = resources.getDrawable(R.drawable.ic_album_icon_4dp);
        this.artistIconDrawable = resources.getDrawable(R.drawable.ic_artist_icon);
        // The (int) cast drops the fraction of the dimension value, so 6.5 px becomes 6.
        cornerRadius = (int) resources.getDimension(R.dimen.rounded_corner_radius_small);
        this.selectedPosition = -1;
        this.setupDragListener(true);
    }

    /**
     * Walks items in list order and keeps only Track rows whose hashCode is in selectedKeys, so
     * selected albums or artists are left out. The result comes back as a new list built by
     * toList.
     */
    public final List<Track> getSelectedTracks() {
        Collection selected = new ArrayList<>();
        for (ListItem item : this.items) {
            if (item instanceof Track && selectedKeys.contains(item.hashCode())) {
                selected.add(item);
            }
        }
        return (List<Track>) kotlin.collections.CollectionsKt.toList(selected);
    }

    @Override
    public int getActionMenuId() {
        return R.menu.cab_tracks_header;
    }

    @Override
    public boolean isSelectable(final int position) {
        // Header rows can never be selected; position must be in range, or get throws.
        return !(this.items.get(position) instanceof HeaderItem);
    }

    @Override
    public void onCabItemClicked(final int id) {
        // With nothing selected, no menu action runs.
        if (this.selectedKeys.isEmpty()) {
            return;
        }
        switch(id) {
            case R.id.cab_add_to_playlist: {
                // Both the playlist and queue actions get only the Track rows from
                // getSelectedTracks.
                final List<Track> selectedTracks = this.getSelectedTracks();
                TrackOperations.addTracksToChosenPlaylist(activity, selectedTracks, new RefreshAndNotifySearchResultsTask(this));
                return;
            }

            case R.id.cab_add_to_queue: {
                final List<Track> selectedTracks = this.getSelectedTracks();
                TrackOperations.addMissingTracksToQueue(activity, selectedTracks, new FinishSearchResultsActModeAction(this));
                return;
            }

            case R.id.cab_delete: {
                // Deletion waits for the dialog; StartSearchResultsDeleteTask runs the rest.
                new ConfirmationDialog(activity, null, 0, 0, 0, false, new StartSearchResultsDeleteTask(this), 62);
                return;
            }

            case R.id.cab_select_all: {
                // selectAll comes from the base adapter and is bounded by isSelectable and
                // getSelectableCount.
                this.selectAll();
                return;
            }

            default:
                return;
        }
    }

    @Override
    public void onActionModeStarted() {
    }

    @Override
    public void onActionModeDestroyed() {
    }

    @Override
    public void prepareActionMenu(final Menu menu) {
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public int findPosition(int key) {
        // Linear scan that returns the index of the first row whose hashCode equals the key, or -1
        // when no row matches.
        Iterator<ListItem> iterator = this.items.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            if (iterator.next().hashCode() == key) {
                return index;
            }
            index++;
        }
        return -1;
    }

    @Override
    public Integer getItemKey(int position) {
        // getOrNull returns null for an out-of-range position instead of throwing, so such a
        // position has no key.
        ListItem listItem = kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        return listItem == null ? null : Integer.valueOf(listItem.hashCode());
    }

    @Override
    public int getSelectableCount() {
        // Counts all rows minus header rows. For example, 2 tracks and 1 album give 5 rows with 2
        // headers, so 3 rows are selectable.
        return this.items.size() - kotlin.collections.CollectionsKt.filterIsInstance(this.items, HeaderItem.class).size();
    }

    // Bits of defaultsMask mark arguments that fall back to their defaults.
    public static void updateItems(SearchResultsAdapter adapter, ArrayList albums, ArrayList artists, ArrayList tracks, String highlightText, boolean forceRefresh, int defaultsMask) {
        // Bit 8 resets highlightText to "" and bit 16 resets forceRefresh to false; no other bit
        // is read here. A mask of 24 resets both.
        if ((defaultsMask & 8) != 0) {
            highlightText = "";
        }
        if ((defaultsMask & 16) != 0) {
            forceRefresh = false;
        }
        Intrinsics.checkNotNullParameter(albums, "newItem1");
        Intrinsics.checkNotNullParameter(artists, "newItems2");
        Intrinsics.checkNotNullParameter(tracks, "newItems");
        Intrinsics.checkNotNullParameter(highlightText, "highlightText");
        // Builds the rows in section order. For example, 2 tracks, no albums and 1 artist give
        // [songs header, t1, t2, artist header, a1]: the album header is skipped because its group
        // is empty.
        ArrayList rows = new ArrayList<>();

        String header1 = adapter.resources.getString(R.string.tracks_songs);
        Intrinsics.checkNotNullExpressionValue(header1, "resources.getString(R.string.tracks_songs)");
        HeaderItem headerItem1 = new HeaderItem(header1);
        String header2 = adapter.resources.getString(R.string.albums);
        Intrinsics.checkNotNullExpressionValue(header2, "resources.getString(R.string.albums)");
        HeaderItem headerItem2 = new HeaderItem(header2);
        String header3 = adapter.resources.getString(R.string.artist);
        Intrinsics.checkNotNullExpressionValue(header3, "resources.getString(R.string.artist)");
        HeaderItem headerItem3 = new HeaderItem(header3);
        boolean hasTracks = !tracks.isEmpty();
        if (hasTracks) {
            rows.add(headerItem1);
        }

        rows.addAll(tracks);
        if (!albums.isEmpty()) {
            rows.add(headerItem2);
        }

        rows.addAll(albums);
        if (!artists.isEmpty()) {
            rows.add(headerItem3);
        }

        rows.addAll(artists);

        // The list hashCode serves as a cheap change test, and equal hashes are taken to mean the
        // same rows. In that case only a changed query triggers a rebind, to redraw highlights,
        // and the action mode stays open. Otherwise the rows are installed, the view is rebound
        // and finishActMode is called.
        if (!forceRefresh && rows.hashCode() == adapter.items.hashCode()) {
            if (!Intrinsics.areEqual(adapter.searchQuery, highlightText)) {
                adapter.searchQuery = highlightText;
                adapter.notifyDataSetChanged();
            }
        } else {
            // clone makes a shallow copy, so the adapter shares the item objects with rows.
            adapter.items = (ArrayList) rows.clone();
            adapter.searchQuery = highlightText;
            adapter.notifyDataSetChanged();
            adapter.finishActMode();
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = items.get(position);

        // HeaderItem maps to 0, Track to viewTypeTrack and Album to viewTypeAlbum; any other row
        // falls through to viewTypeArtist.
        return item instanceof HeaderItem ? 0 : item instanceof Track ? viewTypeTrack : item instanceof Album ? viewTypeAlbum : viewTypeArtist;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");

        // Each view type maps to a layout; any type other than 0, track or album inflates
        // item_artist.
        return this.createViewHolder(viewType == 0 ? R.layout.search_item_header_layout : (viewType == this.viewTypeTrack) ? R.layout.item_track : (viewType == this.viewTypeAlbum) ? R.layout.search_item_album_layout : R.layout.item_artist, parent);

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderMy, int position) {
        Intrinsics.checkNotNullParameter(holderMy, "holderMy");
        // A position beyond the list binds nothing and leaves the recycled view as it was.
        ListItem item = kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (item != null) {
            if (item instanceof HeaderItem) {
                View itemView = holderMy.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "holderMy.itemView");
                ((TextView) itemView.findViewById(R.id.idTextViewSearchItemHeader)).setText(((HeaderItem) item).title);
            } else {
                ((BaseListAdapter.ViewHolder) holderMy).bind(item, true, true, (view, pos) -> Unit.INSTANCE);
                if (item instanceof Track) {
                    View itemView = holderMy.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holderMy.itemView");
                    Track track = (Track) item;
                    final ConstraintLayout trackFrame = (ConstraintLayout) itemView.findViewById(R.id.track_frame);
                    // Selection state is applied only when the layout has a track_frame view.
                    if (trackFrame != null) {
                        SelectionBinder.bindSelected(track, selectedKeys, trackFrame);
                    }

                    ((ConstraintLayout) itemView.findViewById(R.id.track_frame)).setOnClickListener(new ActionClickListener(track, this, itemView));

                    TextView[] titleViews;
                    // When MusicService has a current track, the block further down recolors this
                    // title again, so this selectedPosition tint only holds while no track is
                    // current.
                    if (selectedPosition == position) {
                        titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                        for (TextView titleView : titleViews) {
                            Context context = itemView.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "context");
                            titleView.setTextColor(ContextUtils.getAccentColor(context));
                        }
                    } else {
                        titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                        for (TextView titleView : titleViews) {
                            titleView.setTextColor(textColor);
                        }
                    }

                    ((TextView) TrackTitleBinder.bindTitle(track, (TextView) TrackArtistBinder.bindArtist(track, (TextView) itemView.findViewById(R.id.track_title), itemView, R.id.idAlbumNameAllSongs), itemView, R.id.idArtistNameAllSongs)).setText(track.getArtist());
                    ((TextView) itemView.findViewById(R.id.idAlbumNameAllSongs)).setText(track.getAlbum());

                    // MusicService.currentTrack is a static field that is read again below; tracks
                    // are matched by MediaStore id, not by object identity.
                    if (MusicService.currentTrack != null) {
                        titleViews = new TextView[]{(TextView) itemView.findViewById(R.id.track_title)};
                        for (TextView titleView : titleViews) {
                            long trackId = track.getMediaStoreId();
                            Track currentTrack = MusicService.currentTrack;
                            int color;
                            // The matching track gets the accent color, and every other row gets
                            // the default text color, which resets recycled views.
                            if (currentTrack != null && trackId == currentTrack.getMediaStoreId()) {
                                Context context = itemView.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "context");
                                color = ContextUtils.getAccentColor(context);
                            } else {
                                color = textColor;
                            }

                            titleView.setTextColor(color);
                        }

                        Track currentTrack = MusicService.currentTrack;
                        // checkNotNull throws if currentTrack became null after the check above.
                        Intrinsics.checkNotNull(currentTrack);
                        // The equalizer shows only for the current track while playing. For
                        // example, a paused current track keeps its accent title but hides its
                        // equalizer.
                        if (track.getMediaStoreId() == currentTrack.getMediaStoreId() && MusicService.isPlaying()) {
                            LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                            Intrinsics.checkNotNullExpressionValue(equalizer, "idPlayedSongEqualizer");
                            ViewExtensions.show(equalizer);
                        } else {
                            LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
                            Intrinsics.checkNotNullExpressionValue(equalizer, "idPlayedSongEqualizer");
                            ViewExtensions.hide(equalizer);
                        }

                    } else {
                        // With no current track no row plays.
                        ViewExtensions.hide((LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer));
                    }
                    ((TextView) TrackDurationBinder.bindDuration(track, false, 1, (TextView) itemView.findViewById(R.id.track_duration), itemView, R.id.track_id)).setText(String.valueOf(track.getTrackId()));

                    // The artwork Uri is built by TrackUris from MediaStoreUris.ALBUM_ART_URI for
                    // this track.
                    Uri artworkUri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");

                    RequestBuilder trackRequest = Glide.with(activity).asDrawable();
                    trackRequest.load(artworkUri);
                    // musicIconDrawable shows while the image loads and stays when the load fails.
                    RequestBuilder trackImageRequest = (RequestBuilder) ((RequestBuilder) trackRequest.placeholder(musicIconDrawable)).error(musicIconDrawable);
                    // thumbnail(0.3F) first loads a copy at 30% of the target size, shown until
                    // the full image arrives.
                    trackImageRequest.thumbnail(0.3F);
                    trackImageRequest.listener(new TrackImageRequestListener());
                    trackImageRequest.into((ImageView) itemView.findViewById(R.id.track_image));
                    ((ImageView) itemView.findViewById(R.id.track_image)).setClipToOutline(true);
                    ImageView trackImage = (ImageView) itemView.findViewById(R.id.track_image);
                    Intrinsics.checkNotNullExpressionValue(trackImage, "track_image");
                    ViewExtensions.show(trackImage);
                    TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
                    Intrinsics.checkNotNullExpressionValue(trackIdView, "track_id");
                    ViewExtensions.hide(trackIdView);
                    ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setOnClickListener(new TrackMoreOptionsClickListener(this, track, 0));
                    boolean noQuery;
                    // An empty query shows the plain title. Otherwise StringUtils.highlight marks
                    // the query in the title, using the theme accent color for track rows.
                    if (this.searchQuery.length() == 0) {
                        noQuery = true;
                    } else {
                        noQuery = false;
                    }

                    TextView titleView = (TextView) itemView.findViewById(R.id.track_title);
                    CharSequence title;
                    if (noQuery) {
                        title = track.getTitle();
                    } else {
                        title = StringUtils.highlight(track.getTitle(), this.searchQuery, ContextUtils.getAccentColor(activity), false, false, 12);
                    }

                    titleView.setText(title);

                } else if (item instanceof Album) {
                    View itemView = holderMy.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holderMy.itemView");
                    Album album = (Album) item;
                    ((ConstraintLayout) itemView.findViewById(R.id.album_frame_search)).setOnClickListener(new ClickHandler(this, album));
                    ((TextView) itemView.findViewById(R.id.idAlbumTitle)).setText(album.title);
                    // The plural form is chosen from trackCount, and the same count fills the text.
                    String songsText = itemView.getResources().getQuantityString(R.plurals.songs_plural, album.trackCount, album.trackCount);
                    Intrinsics.checkNotNullExpressionValue(songsText, "resources.getQuantityStr\u2026trackCnt, album.trackCnt)");
                    ((TextView) itemView.findViewById(R.id.idAlbumNoOfSongs)).setText(songsText);

                    boolean noQuery;
                    if (this.searchQuery.length() == 0) {
                        noQuery = true;
                    } else {
                        noQuery = false;
                    }

                    TextView albumTitleView = (TextView) itemView.findViewById(R.id.idAlbumTitle);
                    CharSequence albumTitle;
                    if (noQuery) {
                        albumTitle = album.title;
                    } else {
                        // Album and artist rows highlight with the adapter's highlightColor, not
                        // the accent color used for track rows.
                        albumTitle = StringUtils.highlight(album.title, this.searchQuery, this.highlightColor, false, false, 12);
                    }

                    albumTitleView.setText(albumTitle);
                    // Album covers load from album.coverArt, with albumIconDrawable as placeholder
                    // and error image and a 20% thumbnail.
                    RequestBuilder albumRequest = (RequestBuilder) ((RequestBuilder) Glide.with(activity).load(album.coverArt).placeholder(albumIconDrawable)).error(albumIconDrawable);
                    albumRequest.thumbnail(0.2F);
                    albumRequest.listener(new DrawableLoadListener());
                    albumRequest.into((ImageView) itemView.findViewById(R.id.idAlbumCover));
                    ((ImageView) itemView.findViewById(R.id.idAlbumCover)).setClipToOutline(true);
                    TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
                    Intrinsics.checkNotNullExpressionValue(trackIdView, "track_id");
                    // The album layout's track_id view is always hidden for album rows.
                    ViewExtensions.hide(trackIdView);

                } else {
                    View itemView = holderMy.itemView;
                    Intrinsics.checkNotNullExpressionValue(itemView, "holderMy.itemView");
                    // Every row that is not a header, track or album is cast to Artist; any other
                    // ListItem type would throw ClassCastException here.
                    Artist artist = (Artist) item;
                    FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.artist_frame);
                    if (frameLayout != null) {
                        // Selected state follows membership of the artist's hashCode in
                        // selectedKeys, the same key that findPosition uses.
                        frameLayout.setSelected(selectedKeys.contains(artist.hashCode()));
                    }

                    ((FrameLayout) itemView.findViewById(R.id.artist_frame)).setOnClickListener(new ClickHandler(this, artist));

                    Resources itemResources = itemView.getResources();
                    int albumCount = artist.albumCount;
                    String albumsText = itemResources.getQuantityString(R.plurals.albums_plural, albumCount, albumCount);
                    Intrinsics.checkNotNullExpressionValue(albumsText, "resources.getQuantityStr\u2026lbumCnt, artist.albumCnt)");
                    itemResources = itemView.getResources();
                    int trackCount = artist.trackCount;
                    // The row shows songsText: the plural form is chosen from trackCount, and the
                    // same count is substituted into the text.
                    String songsText = itemResources.getQuantityString(R.plurals.songs_plural, trackCount, trackCount);
                    Intrinsics.checkNotNullExpressionValue(songsText, "resources.getQuantityStr\u2026rackCnt, artist.trackCnt)");
                    ((MyTextView) itemView.findViewById(R.id.artist_albums_tracks)).setText(songsText);

                    ((MyTextView) itemView.findViewById(R.id.artist_albums_tracks)).setTextColor(textColor);

                    CharSequence artistTitle;
                    if (this.searchQuery.length() == 0) {
                        artistTitle = artist.name;
                    } else {
                        artistTitle = StringUtils.highlight(artist.name, this.searchQuery, this.highlightColor, false, false, 12);
                    }

                    ((MyTextView) itemView.findViewById(R.id.artist_title)).setText(artistTitle);
                    ((MyTextView) itemView.findViewById(R.id.artist_title)).setTextColor(textColor);
                    // The artist image Uri appends artist.albumArtId to the MediaStore album-art
                    // content Uri.
                    Uri artistArtUri = ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), artist.albumArtId);
                    Intrinsics.checkNotNullExpressionValue(artistArtUri, "withAppendedId(artworkUri, artist.albumArtId)");
                    // These options center-crop the image, then round its corners by cornerRadius,
                    // and show artistIconDrawable on error.
                    BaseRequestOptions baseOptions = new RequestOptions().error(this.artistIconDrawable).transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new RoundedCorners(this.cornerRadius));
                    Intrinsics.checkNotNullExpressionValue(baseOptions, "RequestOptions()\n       \u2026dedCorners(cornerRadius))");
                    RequestOptions requestOptions = (RequestOptions) baseOptions;
                    RequestBuilder artistRequest = Glide.with(activity).asDrawable();
                    artistRequest.load(artistArtUri);
                    artistRequest.apply(requestOptions).into((ImageView) itemView.findViewById(R.id.artist_image));
                    RequestBuilder placeholderRequest = Glide.with(activity).asDrawable();
                    placeholderRequest.load(artistArtUri);
                    // This request shows artistIconDrawable as placeholder and error image and
                    // loads a thumbnail at 20% of the target size first.
                    RequestBuilder artistImageRequest = (RequestBuilder) ((RequestBuilder) placeholderRequest.placeholder(artistIconDrawable)).error(artistIconDrawable);
                    artistImageRequest.thumbnail(0.2F);
                    artistImageRequest.listener(new ImageRequestListener());
                    artistImageRequest.into((ImageView) itemView.findViewById(R.id.artist_image));
                    ((ImageView) itemView.findViewById(R.id.artist_image)).setClipToOutline(true);
                }

            }
        }
    }


}
