/*
 * Handles taps on track rows for two adapters. In mode 0 a tap on a queue row either resumes the
 * track already loaded in MusicService or asks the service to play the tapped track. It then
 * highlights the row title and schedules a queue refresh 300 ms later. In mode 1 a tap toggles the
 * row's selection checkbox and keeps the adapter's position and track lists in step with it. It
 * then reports whether anything is still selected to the adapter's context, if that context
 * implements OnSelectionChanged.
 */
package app.tracks.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.simplemobiletools.commons.views.MyTextView;

import java.util.ArrayList;

import app.playback.AppConfig;
import extensions.ContextUtils;
import logging.AppLog;
import models.Track;
import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.services.MusicService;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for track rows. mode picks the behaviour and what owner holds: a QueueAdapter in
 * mode 0, a SelectionTracksAdapter in mode 1. Casting owner to the other type throws ClassCastException.
 */
public final class TrackClickListener implements View.OnClickListener {

  public final int mode;
  public final Object owner; // Type depends on mode
  public final Track track;
  public final int position;
  /**
   * This is the row view captured when the listener was built; the handlers look up the title and
   * the checkbox in it, not in the clicked view argument.
   */
  public final View view;

  /**
   * The two constructors differ only in argument order, and that order alone fixes the mode.
   */
  public TrackClickListener(Track track, QueueAdapter adapter, int position, View view) {
    this.mode = 0;
    this.track = track;
    this.owner = adapter;
    this.position = position;
    this.view = view;
  }

  public TrackClickListener(View view, SelectionTracksAdapter adapter, int position, Track track) {
    this.mode = 1;
    this.owner = adapter;
    this.position = position;
    this.view = view;
    this.track = track;
  }

  @Override
  public final void onClick(View view) {
    switch (mode) {
      case 0:
        onClick0(view);
        break;
      case 1:
        onClick1(view);
        break;
    }
  }

  private void onClick0(View view) {
    Track track = this.track;
    QueueAdapter adapter = (QueueAdapter) owner;
    int position = this.position;
    View rowView = this.view;

    Intrinsics.checkNotNullParameter(track, "$track");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(rowView, "$this_apply");

    Track currentTrack = MusicService.currentTrack;
    boolean isPlaying;
    // Tracks are compared by id, not by reference, so a separate Track object for the same id
    // still counts as the current track.
    if (currentTrack != null && currentTrack.getId() == track.getId()) {
      AppLog.log("Already Playing!!!");
      isPlaying = MusicService.isPlaying();
      // If the track is already playing, the tap only logs; if it is paused, the PLAYPAUSE action
      // is sent to resume it.
      if (isPlaying) {
        AppLog.log("Already Playing!!!");
      } else {
        AppConfig.sendIntent(adapter.activity, "musicplayer.audioplayer.mp3player.musicapps.action.PLAYPAUSE");
        Handler handler = new Handler();
        // new Handler() binds to the calling thread's Looper, so the refresh runs 300 ms later on
        // that same thread.
        handler.postDelayed(new RefreshQueueRunnable(adapter, 0), 300L);
      }
    } else {
      // currentPosition is set before the service starts, so the adapter already holds the new row
      // when the delayed refresh runs.
      adapter.currentPosition = position;
      Intent intent = new Intent(adapter.activity, MusicService.class);
      intent.setAction("musicplayer.audioplayer.mp3player.musicapps.action.PLAY_TRACK");
      intent.putExtra("track_id", track.getId());
      adapter.activity.startService(intent);

      // findViewById returns null if the row has no view with this id, and setTextColor in the
      // loop would then throw.
      MyTextView[] titleViews = {rowView.findViewById(R.id.track_queue_title1)};
      for (TextView titleView : titleViews) {
        Context context = rowView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        titleView.setTextColor(ContextUtils.getPrimaryColor(context));
      }

      Handler handler = new Handler();
      handler.postDelayed(new RefreshQueueRunnable(adapter, 1), 300L);
    }
  }

  private void onClick1(View view) {
    View rowView = this.view;
    SelectionTracksAdapter adapter = (SelectionTracksAdapter) owner;
    int position = this.position;
    Track track = this.track;

    Intrinsics.checkNotNullParameter(rowView, "$this_apply");
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(track, "$track");

    // The state is read before the checkbox is flipped below, so true here means the row is being
    // deselected.
    CheckBox checkBox = rowView.findViewById(R.id.idCheckBoxSelection);
    boolean isChecked = checkBox.isChecked();

    if (isChecked) {
      ArrayList<Integer> selectedIdList = adapter.selectedIdList;
      if (selectedIdList != null && selectedIdList.contains(position)) {
        if (adapter.selectedIdList != null) {
          // Boxing makes remove() delete the value position, not the element at that index; for
          // example, with a list of [5, 2] and position 2, the 2 is removed and [5] is left.
          adapter.selectedIdList.remove((Integer) position);
        }
        // The track is removed only when its position was found in selectedIdList, and
        // Track.equals decides which entry goes.
        adapter.selectedTrackList.remove(track);
      }
    } else {
      // Adding does not check for duplicates, so the lists stay correct only while the checkbox
      // state matches them.
      if (adapter.selectedIdList != null) {
        adapter.selectedIdList.add(position);
      }
      adapter.selectedTrackList.add(track);
    }

    CheckBox checkBox2 = rowView.findViewById(R.id.idCheckBoxSelection);
    // The checkbox is flipped in code only after both lists have been updated.
    boolean shouldEnable = !checkBox2.isChecked();
    CheckBox checkBox3 = rowView.findViewById(R.id.idCheckBoxSelection);
    checkBox3.setChecked(shouldEnable);

    // For example, deselecting the only selected row empties the list, so false is logged and
    // sent.
    boolean isAnySelected = !(adapter.selectedIdList.isEmpty());
    AppLog.log(Intrinsics.stringPlus("Status--->>", isAnySelected));

    Context context = adapter.context;
    // If the context does not implement OnSelectionChanged, the change is only logged.
    if (context instanceof SelectionTracksAdapter.OnSelectionChanged) {
      ((SelectionTracksAdapter.OnSelectionChanged) context).onSelectionChanged(isAnySelected, adapter.selectedTrackList);
    }
  }
}
