package app.tracks.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted with a delay from TrackClickListener. Mode 0 follows a resume of the current track, mode
 * 1 the start of a new one. Both modes make the same call.
 */
public final class RefreshQueueRunnable implements Runnable {
  public final int mode;
  public final QueueAdapter adapter;

  public RefreshQueueRunnable(QueueAdapter mAdapter, int i) {
    this.mode = i;
    this.adapter = mAdapter;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        run0();
        break;
      default:
        run1();
        break;
    }
  }

  private void run0() {
    QueueAdapter mAdapter = adapter;
    Intrinsics.checkNotNullParameter(mAdapter, "this$0");
    mAdapter.notifyDataSetChanged();
  }

  private void run1() {
    QueueAdapter mAdapter = adapter;
    Intrinsics.checkNotNullParameter(mAdapter, "this$0");
    mAdapter.notifyDataSetChanged();
  }

}
