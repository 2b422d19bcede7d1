/*
 * A no-argument task that passes a single path to MediaScannerConnection.scanFile with the
 * activity's application context.
 */
package app.ui.actions;

import android.media.MediaScannerConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.activities.TrackActivity;

/**
 * Hands the track's file to the system media scanner, so the media store reads it again.
 */
public final class ScanTrackFileTask extends Lambda implements Function0 {
  public final TrackActivity activity;
  public final Track track;

  public ScanTrackFileTask(TrackActivity trackActivity, Track track) {
    super(0);
    this.activity = trackActivity;
    this.track = track;
  }

  @Override
  public final Object invoke() {
    // Null MIME types let the scanner infer each type from the file. The null callback means
    // completion is never reported back here.
    MediaScannerConnection.scanFile(this.activity.getApplicationContext(), new String[]{this.track.getPath()}, null, null);
    return Unit.INSTANCE;
  }
}
