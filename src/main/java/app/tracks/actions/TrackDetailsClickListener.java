/*
 * Click handler for the header of an AlbumTracksAdapter. The constructor used decides its job.
 * With the adapter first, it toggles shuffle through the TracksActivity and passes along the
 * header's shuffle icon. With the view first, it expands or collapses the advanced-info section
 * and swaps the label between the advance and Less strings.
 */
package app.tracks.actions;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import musicplayer.audioplayer.mp3player.musicapps.R;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;
import kotlin.jvm.internal.Intrinsics;

public final class TrackDetailsClickListener implements View.OnClickListener {
  public final int mode;
  public final AlbumTracksAdapter host;
  public final View itemView;

  public TrackDetailsClickListener(final AlbumTracksAdapter adapter, final View itemView) {
    this.mode = 0;
    this.host = adapter;
    this.itemView = itemView;
  }

  public TrackDetailsClickListener(final View itemView, final AlbumTracksAdapter adapter) {
    this.mode = 1;
    this.host = adapter;
    this.itemView = itemView;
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
    AlbumTracksAdapter adapter = host;
    final View headerView = itemView;

    Intrinsics.checkNotNullParameter(adapter, "this$0");
    Intrinsics.checkNotNullParameter(headerView, "$this_apply");

    // The cast throws ClassCastException if the adapter's activity is not a TracksActivity.
    final TracksActivity tracksActivity = (TracksActivity) adapter.activity;
    ImageView imageView = headerView.findViewById(R.id.idShuffleImageView);
    Intrinsics.checkNotNullExpressionValue(imageView, "idShuffleImageView");
    tracksActivity.toggleShuffle(imageView);
  }

  private void onClick1(View view) {
    View headerView = itemView;
    AlbumTracksAdapter adapter = host;

    // Only the adapter is checked here; a null headerView fails at the first findViewById.
    Intrinsics.checkNotNullParameter(adapter, "this$0");

    LinearLayout linearLayout = headerView.findViewById(R.id.idLinearLayoutAdvanceInfo);
    int visibility = (linearLayout).getVisibility();

    // Only VISIBLE counts as expanded, so an INVISIBLE or GONE section is expanded by the code
    // below.
    if (visibility == View.VISIBLE) {
      ((TextView) headerView.findViewById(R.id.idTextViewAdvanceInfo)).setText(adapter.resources.getString(R.string.advance));
      ((LinearLayout) headerView.findViewById(R.id.idLinearLayoutAdvanceInfo)).setVisibility(View.GONE);
      // Without this return, the expand steps below would undo the collapse straight away.
      return;
    }
    ((TextView) headerView.findViewById(R.id.idTextViewAdvanceInfo)).setText(adapter.resources.getString(R.string.Less));
    ((LinearLayout) headerView.findViewById(R.id.idLinearLayoutAdvanceInfo)).setVisibility(View.VISIBLE);
  }
}
