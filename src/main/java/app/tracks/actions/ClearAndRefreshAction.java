package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Calls refresh() on the tracks adapter, then redraws its rows. It always returns Unit.
 */
public final class ClearAndRefreshAction extends Lambda implements Function0 {
  public final TracksAdapter owner;

  public ClearAndRefreshAction(TracksAdapter trackAdapter) {
    super(0);
    this.owner = trackAdapter;
  }

  @Override
  public Object invoke() {
    TracksAdapter trackAdapter = owner;

    trackAdapter.refresh();
    trackAdapter.notifyDataSetChanged();

    return Unit.INSTANCE;
  }
}
