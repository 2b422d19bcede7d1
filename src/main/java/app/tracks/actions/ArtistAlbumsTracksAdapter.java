/*
 * Feeds a RecyclerView whose rows are section headers, albums and tracks, all kept in one items
 * list. The view type chooses the layout in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Selection from BaseListAdapter is keyed by each item's hashCode: getItemKey
 * and findPosition translate between keys and positions, and getSelectedAlbums and
 * getSelectedTracks filter items against selectedKeys. Action-mode menu items then hand the
 * selection to background tasks or to a confirmation dialog before deleting. Track rows also read
 * MusicService's current track and playing state to colour the title and show the equalizer.
 */
package app.tracks.actions;

import android.content.Context;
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
import com.simplemobiletools.commons.views.MyRecyclerView;
import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import adapters.BaseListAdapter;
import kotlin.collections.CollectionsKt;
import app.util.CommonUtils;
import app.util.ErrorLogger;
import app.ui.dialogs.ActionClickListener;
import app.ui.dialogs.ConfirmationDialog;
import extensions.ContextUtils;
import extensions.ViewExtensions;
import kotlin.jvm.functions.Function1;
import app.playback.AppConfig;
import models.ListItem;
import app.media.MediaStoreUris;
import models.Album;
import models.HeaderItem;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import musicplayer.audioplayer.mp3player.musicapps.views.FastScroller;
import helpers.BackgroundExecutor;
import app.ui.actions.ActivityHost;
import app.ui.actions.TrackArtistBinder;
import app.ui.actions.TrackTitleBinder;
import app.ui.actions.TrackUris;
import kotlin.Unit;

/**
 * Adapter for one list that mixes section headers, albums and tracks. Each selection key is the
 * item's hashCode, so two items with the same hash share one selection state.
 */
public final class ArtistAlbumsTracksAdapter extends BaseListAdapter {
   /**
    * Supplies row order, view types and selection keys. The deletion step removes entries from it
    * by position, so it must stay aligned with the adapter's rows.
    */
   public final ArrayList<ListItem> items;
   public final ArrayList<Track> tracks;
   /**
    * These values must stay distinct from 0 and from each other, or getItemViewType and
    * onCreateViewHolder would pick the wrong layout.
    */
   public final int albumViewType;
   public final int trackViewType;
   public final Drawable placeholderDrawable;
   public final Drawable iconPlaceholder;
   public final int corner;
   /**
    * Compared against the bound adapter position, not a media id. The starting value of -1 matches
    * no position.
    */
   public int selectedPosition;

   public ArtistAlbumsTracksAdapter(ActivityHost context, ArrayList<ListItem> items, ArrayList<Track> tracks, MyRecyclerView recyclerView, FastScroller fastScroller, Function1<Object, Unit> itemClick) {
      super(context, recyclerView, itemClick);
      this.items = items;
      this.tracks = tracks;
      // View type 0 is kept for HeaderItem in getItemViewType and onCreateViewHolder, so albums
      // and tracks use 1 and 2.
      this.albumViewType = 1;
      this.trackViewType = 2;
      this.placeholderDrawable = resources.getDrawable(R.drawable.ic_music_icon);
      this.iconPlaceholder = resources.getDrawable(R.drawable.ic_music_icon);
      this.corner = (int) resources.getDimension(R.dimen.rounded_corner_radius_small);
      this.selectedPosition = -1;
      this.setupDragListener(true);
   }

   // Selected tracks together with all tracks of the selected albums
   public static final ArrayList getAllSelectedTracks(ArtistAlbumsTracksAdapter adapter) {
      // Album tracks are added after the selected tracks. A track selected on its own and also
      // inside a selected album appears twice.
      ArrayList<Track> list = adapter.getSelectedTracks();
      // Example: two tracks selected on their own plus one selected album of five tracks give a
      // list of seven, with the album's five last. Each selected album costs one AppConfig lookup
      // by album id.
      for (Album album : adapter.getSelectedAlbums()) {
         list.addAll(AppConfig.getAlbumTracks(adapter.activity, album.id));
      }
      return list;
   }

   /**
    * Keeps albums whose hashCode is among the selected keys. Headers and tracks never match.
    */
   public final List<Album> getSelectedAlbums() {
      // Items are cast to ListItem, so every entry of items must be a ListItem.
      Iterable items = this.items;
      Collection collection = new ArrayList<>();
      for (Object element : items) {
         ListItem item = (ListItem) element;
         if (item instanceof Album && selectedKeys.contains(Integer.valueOf(item.hashCode()))) {
            collection.add(element);
         }
      }
      // The result is a read-only Kotlin list copy, unlike getSelectedTracks, which returns a
      // mutable list.
      return CollectionsKt.toList(collection);
   }

   /**
    * Same filter for tracks. The result follows the order of items, not the order in which rows
    * were selected.
    */
   public final ArrayList<Track> getSelectedTracks() {
      Iterable items = this.items;
      Collection collection = new ArrayList<>();
      for (Object element : items) {
         ListItem item = (ListItem) element;
         if (item instanceof Track && selectedKeys.contains(Integer.valueOf(item.hashCode()))) {
            collection.add(element);
         }
      }
      // Returned as a mutable ArrayList because getAllSelectedTracks appends album tracks to this
      // same object.
      return (ArrayList) CollectionsKt.toMutableList(collection);
   }

   @Override
   public int getItemCount() {
      // Headers are counted as rows too, unlike in getSelectableCount.
      return this.items.size();
   }

   @Override
   public int getItemViewType(int position) {
      ListItem item = this.items.get(position);
      // Anything that is neither a header nor an album gets the track type, which matches the
      // Track cast in onBindViewHolder.
      return item instanceof HeaderItem ? 0 : item instanceof Album ? this.albumViewType : this.trackViewType;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      // The cast holds because every holder comes from createViewHolder in onCreateViewHolder.
      BaseListAdapter.ViewHolder holder = (BaseListAdapter.ViewHolder) viewHolder;
      // A position past the end of items leaves the row unbound instead of throwing.
      ListItem item = CollectionsKt.getOrNull(this.items, position);
      if (item != null) {
         if (item instanceof HeaderItem) {
            View itemView = holder.itemView;
            ((MyTextView) itemView.findViewById(R.id.item_section)).setText(((HeaderItem) item).title);
            ((MyTextView) itemView.findViewById(R.id.item_section)).setTextColor(this.textColor);
         } else if (item instanceof Album) {
            View itemView = holder.itemView;
            Album album = (Album) item;
            // The null check lets the album branch bind even if the layout has no album_frame
            // view.
            FrameLayout albumFrame = (FrameLayout) itemView.findViewById(R.id.album_frame);
            if (albumFrame != null) {
               // The frame's selected state mirrors selectedKeys, which holds item hashCodes.
               albumFrame.setSelected(this.selectedKeys.contains(album.hashCode()));
            }

            ((TextView) itemView.findViewById(R.id.album_title)).setText(album.title);
            // If the cover load throws, the error is logged and the row keeps the title it already
            // has.
            try {
               // Placeholder and error use the same drawable, so a missing or failed cover looks
               // the same as one still loading.
               RequestBuilder request = (RequestBuilder) ((RequestBuilder) Glide.with(this.activity)
                     .load(album.coverArt).placeholder(this.placeholderDrawable)).error(this.placeholderDrawable);
               // Glide first loads a copy at 30% of the target size as a quick preview.
               request.thumbnail(0.3F);
               request.listener(new GlideImageListener());
               request.into((ImageView) itemView.findViewById(R.id.album_image));
               ((ImageView) itemView.findViewById(R.id.album_image)).setClipToOutline(true);
            } catch (Throwable e) {
               ErrorLogger.log(e);
            }
            // As in AlbumsAdapter: a tap hands the album to itemClick, a long click selects it.
            holder.bind(album, true, true, (view, pos) -> Unit.INSTANCE);
         } else {
            View itemView = holder.itemView;
            Track track = (Track) item;
            ConstraintLayout trackFrame = (ConstraintLayout) itemView.findViewById(R.id.track_frame);
            if (trackFrame != null) {
               // Skipped when the layout has no track_frame. The click listener set just after
               // looks the view up again without a null check.
               SelectionBinder.bindSelected(track, this.selectedKeys, trackFrame);
            }

            ((ConstraintLayout) itemView.findViewById(R.id.track_frame)).setOnClickListener(new ActionClickListener(track, this, itemView));
            // This compares selectedPosition with the adapter position.
            if (this.selectedPosition == position) {
               // The one-element array and the while loop run the body exactly once, on the title
               // view.
               TextView[] views = {(TextView) itemView.findViewById(R.id.track_title)};
               int index = 0;
               while (index < 1) {
                  TextView view = views[index];
                  index++;
                  Context context = itemView.getContext();
                  view.setTextColor(ContextUtils.getPrimaryColor(context));
               }
            } else {
               TextView[] views = {(TextView) itemView.findViewById(R.id.track_title)};
               int index = 0;
               while (index < 1) {
                  TextView view = views[index];
                  index++;
                  view.setTextColor(this.textColor);
               }
            }

            ((TextView) TrackArtistBinder.bindArtist(track,
                  (TextView) TrackTitleBinder.bindTitle(track, (TextView) itemView.findViewById(R.id.track_title), itemView,
                  R.id.idAlbumNameAllSongs), itemView, R.id.idArtistNameAllSongs)).setText(track.getArtist());

            // This pass overwrites the position-based colour above. The title ends up in the
            // primary colour only when its MediaStore id equals the playing track's.
            TextView[] titleViews = {(TextView) itemView.findViewById(R.id.track_title)};
            // Same single pass as above, this time deciding the colour by MediaStore id instead of
            // by position.
            int titleIndex = 0;
            while (titleIndex < 1) {
               TextView view = titleViews[titleIndex];
               titleIndex++;
               long trackId = track.getMediaStoreId();
               Track current = MusicService.currentTrack;
               int color;
               // Example: if the row's MediaStore id is 42 and the playing track's is 42, the
               // title gets the primary colour. With no current track, it gets textColor.
               if (current != null && trackId == current.getMediaStoreId()) {
                  Context context = itemView.getContext();
                  color = ContextUtils.getPrimaryColor(context);
               } else {
                  color = this.textColor;
               }
               view.setTextColor(color);
            }

            long trackId = track.getMediaStoreId();
            Track current = MusicService.currentTrack;
            // The equalizer shows only for the current track while playback is running. Every
            // other case hides it, so a recycled row does not keep it.
            if (current != null && trackId == current.getMediaStoreId() && MusicService.isPlaying()) {
               LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
               ViewExtensions.show(equalizer);
            } else {
               LottieAnimationView equalizer = (LottieAnimationView) itemView.findViewById(R.id.idPlayedSongEqualizer);
               ViewExtensions.hide(equalizer);
            }

            ((ImageView) itemView.findViewById(R.id.idMoreAboutSongsAllSongs)).setOnClickListener(new TrackOptionClickListener(this, track, 0));
            TextView trackIdView = (TextView) itemView.findViewById(R.id.track_id);
            // Track rows always hide the number view and show the artwork.
            ViewExtensions.hide(trackIdView);
            ImageView trackImage = (ImageView) itemView.findViewById(R.id.track_image);
            ViewExtensions.show(trackImage);
            ((TextView) itemView.findViewById(R.id.track_duration)).setText(CommonUtils.formatDuration(track.getDuration(), false, 1));
            // The artwork URI is derived from the track and the album-art base URI; the string
            // argument is passed through unchanged.
            Uri uri = TrackUris.buildAlbumUri(track, MediaStoreUris.ALBUM_ART_URI, "withAppendedId(artworkUri, track.albumId)");
            // Built with asDrawable, unlike the album branch, which loads through Glide.with
            // directly.
            RequestBuilder request = Glide.with(this.activity).asDrawable();
            request.load(uri);
            RequestBuilder imageRequest = (RequestBuilder) ((RequestBuilder) request.placeholder(this.iconPlaceholder)).error(this.iconPlaceholder);
            imageRequest.thumbnail(0.3F);
            // Wiring matches the album cover request: same thumbnail factor, with placeholder and
            // error both set to iconPlaceholder.
            imageRequest.listener(new GlideRequestListener());
            imageRequest.into((ImageView) itemView.findViewById(R.id.track_image));
            ((ImageView) itemView.findViewById(R.id.track_image)).setClipToOutline(true);
         }
      }
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Layouts are picked with the same view-type values that getItemViewType returns.
      return this.createViewHolder(viewType == 0 ? R.layout.item_section : viewType == this.albumViewType ? R.layout.item_album : R.layout.item_track, parent);
   }

   @Override
   public void onCabItemClicked(int menuId) {
      // With no selection, every action returns early, select all included.
      if (this.selectedKeys.isEmpty()) {
         return;
      }

      switch (menuId) {
         case R.id.cab_add_to_playlist:
            // Adding to a playlist and adding to the queue both run on the background executor.
            BackgroundExecutor.execute(new AddSelectionToPlaylistTask(this));
            break;
         case R.id.cab_add_to_queue:
            // The queue action receives the adapter and works out the selection itself.
            BackgroundExecutor.execute(new QueueSelectedArtistAlbumsTracksAction(this));
            break;
         case R.id.cab_delete:
            // Deletion is handed to the dialog as a runnable instead of running here.
            new ConfirmationDialog(this.activity, null, 0, 0, 0, false, new StartSelectedArtistAlbumsTracksDeleteTask(this), 62);
            break;
         case R.id.cab_select_all:
            // Reached only when something is already selected, because of the early return above.
            this.selectAll();
            break;
         default:
            break;
      }
   }

   @Override
   public boolean isSelectable(int position) {
      // Headers can never be selected. getSelectableCount also leaves them out.
      return !(this.items.get(position) instanceof HeaderItem);
   }

   @Override
   public int findPosition(int key) {
      // Linear scan that returns the first item whose hashCode equals the key, or -1.
      Iterator<ListItem> iterator = this.items.iterator();
      int index = 0;
      while (iterator.hasNext()) {
         // With duplicate hashCodes, the first match wins, so a key always resolves to the
         // earliest item that has it.
         if (iterator.next().hashCode() == key) {
            return index;
         }
         index++;
      }
      return -1;
   }

   @Override
   public Integer getItemKey(int position) {
      ListItem item = CollectionsKt.getOrNull(this.items, position);
      // The key is the item's hashCode. Out-of-range positions give null.
      return item == null ? null : Integer.valueOf(item.hashCode());
   }

   @Override
   public int getSelectableCount() {
      // Counts every item that is not a header. For example, 2 headers and 8 other items give 8.
      Iterable items = this.items;
      ArrayList list = new ArrayList<>();
      for (Object element : items) {
         if (!(element instanceof HeaderItem)) {
            list.add(element);
         }
      }
      return list.size();
   }

   @Override
   public int getActionMenuId() {
      // The action mode uses this menu, whose item ids are the ones handled in onCabItemClicked.
      return R.menu.cab_albums_tracks;
   }

   /**
    * Left empty: this adapter does no extra work when the action mode starts.
    */
   @Override
   public void onActionModeStarted() {
   }

   /**
    * Left empty: this adapter does no extra work when the action mode ends.
    */
   @Override
   public void onActionModeDestroyed() {
   }

   /**
    * Left empty: the menu is shown without changes.
    */
   @Override
   public void prepareActionMenu(Menu menu) {
   }
}
