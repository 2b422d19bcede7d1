/*
 * Callback bound to one TracksAdapter that ends its action mode and rebinds all rows each time it
 * is invoked.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls finishActMode() on the tracks adapter, then redraws its rows. It always returns Unit.
 */
public final class RefreshAndNotifyTracksTask extends Lambda implements Function0 {
  /**
   * Fixed at construction and shared by every invoke.
   */
  public final TracksAdapter owner;

  public RefreshAndNotifyTracksTask(TracksAdapter owner) {
    super(0);
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    TracksAdapter owner = this.owner;

    owner.finishActMode();
    owner.notifyDataSetChanged();

    return Unit.INSTANCE;
  }
}
