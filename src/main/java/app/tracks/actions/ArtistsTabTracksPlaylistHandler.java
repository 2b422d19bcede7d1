/*
 * Handles the playlist chosen in the bottom sheet for tracks from the artists tab. Favourites
 * queues AddArtistsTabTracksToFavouritesTask with the list unchanged. Any other playlist resets
 * each track's id to 0, stamps the playlist id, copies the references into a new list and queues
 * SaveArtistsTabTracksTask, then shows a success toast. The dialog closes after either path.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import app.ui.actions.ActivityHost;
import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import models.Playlist;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import helpers.BackgroundExecutor;
import kotlin.Unit;

/**
 * Receives the playlist picked in the sheet. Favourites go through their own action; any other
 * playlist gets the tracks inserted as playlist rows.
 */
public final class ArtistsTabTracksPlaylistHandler extends Lambda implements Function1 {
   public final ArtistsAdapter adapter;
   public final ArrayList<Track> tracks;
   public final BottomSheetDialog dialog;

   public ArtistsTabTracksPlaylistHandler(ArtistsAdapter adapter, ArrayList<Track> tracks, BottomSheetDialog dialog) {
      super(1);
      this.adapter = adapter;
      this.tracks = tracks;
      this.dialog = dialog;
   }

   @Override
   public Object invoke(Object it) {
      // There is no null check on the argument. A null makes the title read below throw before the
      // dialog is dismissed.
      ArtistsAdapter adapter = this.adapter;
      ArrayList<Track> tracks = this.tracks;
      Playlist playlist = (Playlist) it;
      AppCompatDialog dialog = this.dialog;
      // Favourites is recognised by a title equal to the localized string, so a user playlist with
      // that exact title takes this path too.
      if (Intrinsics.areEqual(playlist.title, adapter.resources.getString(R.string.favourites))) {
         // The favourites task gets the tracks untouched, without the id reset done in the other
         // branch.
         BackgroundExecutor.execute(new AddArtistsTabTracksToFavouritesTask(adapter, tracks));
      } else {
         ArrayList<Track> list = new ArrayList<>();
         for (Track track : tracks) {
            // This changes the caller's Track objects in place before they are inserted.
            track.setId(0L);
            track.setPlaylistId(playlist.id);
         }
         // The new list holds the same, already modified Track objects, not copies.
         list.addAll(tracks);
         // The insert runs in the background, and the toast below appears without waiting for it.
         BackgroundExecutor.execute(new SaveArtistsTabTracksTask(adapter, list));
         ActivityHost activity = adapter.activity;
         extensions.ToastUtils.showToast(adapter.resources, R.string.codding_Added_Successfully, activity, 0);
      }
      // The dialog is dismissed on both paths.
      dialog.dismiss();
      return Unit.INSTANCE;
   }
}
