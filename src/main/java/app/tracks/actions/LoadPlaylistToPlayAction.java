/*
 * Chooses what to play when a playlist's play action runs off the UI thread. It queries the tapped
 * playlist's items and the favourites items, then decides by title which set applies. It posts
 * PlaylistEmptyRunnable to the UI thread when that set is empty, or PlaylistPlayRunnable with the
 * tracks, playlist and sheet when it is not. Favourites are copied and sorted with the saved track
 * sorting before they are handed over. An ordinary playlist keeps its stored order, and its first
 * track is also wrapped in an ObjectRef.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import app.playback.AppConfig;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import kotlin.Unit;

/**
 * Loads the tracks of a playlist or of favourites and hands them to the UI thread.
 */
public final class LoadPlaylistToPlayAction extends Lambda implements Function0 {
   public final PlaylistsAdapter adapter;
   public final Playlist playlist;
   public final BottomSheetDialog dialog;

   public LoadPlaylistToPlayAction(PlaylistsAdapter adapter, Playlist playlist, BottomSheetDialog dialog) {
      super(0);
      this.adapter = adapter;
      this.playlist = playlist;
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      PlaylistsAdapter adapter = this.adapter;
      Playlist playlist = this.playlist;
      BottomSheetDialog dialog = this.dialog;
      // Both queries run before the title check, even though each path uses only one result.
      List playlistTracks = AppConfig.getPlaylistItemDao(adapter.activity).getByPlaylist(playlist.id);
      // Favourite tracks are always read with the fixed playlist id 1, whichever playlist was
      // tapped.
      List<Track> favouriteTracks = AppConfig.getPlaylistItemDao(adapter.activity).getByPlaylist(1);
      // Favourites is recognised by a title equal to the localized string, not by its id.
      if (Intrinsics.areEqual(playlist.title, adapter.resources.getString(R.string.favourites))) {
         if (favouriteTracks.isEmpty()) {
            // An empty result is handed to PlaylistEmptyRunnable on the UI thread. The favourites path
            // passes 0 and the playlist path passes 1.
            adapter.activity.runOnUiThread(new PlaylistEmptyRunnable(adapter, dialog, 0));
         } else {
            // ObjectRef is Kotlin's holder for a captured mutable local, and the runnable reads
            // the list through its element field.
            ObjectRef tracksRef = new ObjectRef<>();
            tracksRef.element = new ArrayList<>();
            ArrayList list = new ArrayList<>();
            tracksRef.element = list;
            list.addAll(favouriteTracks);
            int sorting = AppConfig.getConfig(adapter.activity).getTrackSorting();
            // The saved track-sorting value is set on Track before the copied favourites list is
            // sorted.
            Track.setSorting(sorting);
            Object element = tracksRef.element;
            // The sort runs on the new ArrayList, so favouriteTracks itself keeps the order the
            // DAO returned.
            CollectionsKt.sort((List) element);
            // The sorted ref goes second and the unsorted favouriteTracks goes last.
            adapter.activity.runOnUiThread(new PlaylistPlayRunnable(adapter, tracksRef, playlist, dialog, favouriteTracks));
         }
      } else if (playlistTracks.isEmpty()) {
         adapter.activity.runOnUiThread(new PlaylistEmptyRunnable(adapter, dialog, 1));
      } else {
         ObjectRef tracksRef = new ObjectRef<>();
         tracksRef.element = new ArrayList<>();
         ArrayList list = new ArrayList<>();
         tracksRef.element = list;
         // Only the first playlist track goes into the ref. The full list is passed separately.
         list.add(playlistTracks.get(0));
         // Here the full list goes second and the one-track ref goes last, the reverse of the
         // favourites call.
         adapter.activity.runOnUiThread(new PlaylistPlayRunnable(adapter, playlistTracks, playlist, dialog, tracksRef));
      }
      return Unit.INSTANCE;
   }
}
