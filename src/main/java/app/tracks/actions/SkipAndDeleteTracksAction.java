/*
 * Checks whether the track now playing is the first of those being removed. If it is, it asks for
 * the next track by sending the NEXT action through AppConfig.sendIntent from the adapter's
 * activity. In both cases DeleteQueueHostTracksAction is then queued on BackgroundExecutor with
 * the same tracks, adapter and sheet, and invoke returns without waiting for it.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.playback.AppConfig;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import helpers.BackgroundExecutor;
import kotlin.Unit;

/**
 * Removes the given tracks from the queue and skips ahead first when the first of them is playing.
 */
public final class SkipAndDeleteTracksAction extends Lambda implements Function0 {
   public final List<Track> tracks;
   public final QueueAdapterHost adapter;
   public final BottomSheetDialog dialog;

   public SkipAndDeleteTracksAction(List<Track> tracks, QueueAdapterHost adapter, BottomSheetDialog dialog) {
      super(0);
      this.tracks = tracks;
      this.adapter = adapter;
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      // Paths are compared, not Track objects; a null current track gives null, which matches only
      // a null first path. tracks must hold at least one element, or get(0) throws.
      Track current = MusicService.currentTrack;
      // Skip to the next track first when the playing track is among those removed
      if (Intrinsics.areEqual(current == null ? null : current.getPath(), tracks.get(0).getPath())) {
         AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.NEXT");
         // The removal after the skip runs on the background executor.
         BackgroundExecutor.execute(new DeleteQueueHostTracksAction(tracks, adapter, dialog));
      } else {
         BackgroundExecutor.execute(new DeleteQueueHostTracksAction(tracks, adapter, dialog));
      }
      return Unit.INSTANCE;
   }
}
