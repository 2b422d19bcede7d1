/*
 * Runnable that redraws a queue adapter. A mode of 0 picks refreshAfterResume and any other value
 * picks refreshAfterStart; both helpers make the same null check and the same notifyDataSetChanged
 * call.
 */
package app.tracks.actions;

import kotlin.jvm.internal.Intrinsics;

/**
 * Posted with a delay from TrackClickListener. Mode 0 follows a resume of the current track, mode
 * 1 the start of a new one. Both modes make the same call.
 */
public final class RefreshQueueRunnable implements Runnable {
  public final int mode;
  /**
   * Fixed at construction; every run reads it again.
   */
  public final QueueAdapter adapter;

  public RefreshQueueRunnable(QueueAdapter adapter, int mode) {
    this.mode = mode;
    this.adapter = adapter;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        refreshAfterResume();
        break;
      default:
        refreshAfterStart();
        break;
    }
  }

  private void refreshAfterResume() {
    QueueAdapter adapter = this.adapter;
    // Throws if the adapter is null, before any redraw.
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.notifyDataSetChanged();
  }

  private void refreshAfterStart() {
    QueueAdapter adapter = this.adapter;
    Intrinsics.checkNotNullParameter(adapter, "this$0");
    adapter.notifyDataSetChanged();
  }

}
