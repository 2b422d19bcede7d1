/*
 * Turns a TracksAdapter's action-mode exit into a callback object. The adapter is bound at
 * construction, and finishActMode runs on every invoke.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Function0 wrapper that only calls TracksAdapter.finishActMode(). Unlike RefreshAndNotifyTracksTask, it
 * makes no notifyDataSetChanged() call.
 */
public final class FinishTracksActModeAction extends Lambda implements Function0 {
  public final TracksAdapter owner;

  /**
   * Zero arity for the Kotlin Lambda base, as Function0 expects.
   */
  public FinishTracksActModeAction(TracksAdapter adapter) {
    super(0);
    this.owner = adapter;
  }

  @Override
  public Object invoke() {
    TracksAdapter adapter = owner;

    adapter.finishActMode();
    return Unit.INSTANCE;
  }
}
