package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A Function0 wrapper that only calls TracksAdapter.refresh(). Unlike RefreshAndRedrawTracksAction, it
 * makes no a.b() call.
 */
public final class ReloadAction extends Lambda implements Function0 {
  public final TracksAdapter owner;

  public ReloadAction(TracksAdapter trackAdapter) {
    super(0);
    this.owner = trackAdapter;
  }

  @Override
  public Object invoke() {
    TracksAdapter trackAdapter = owner;

    trackAdapter.refresh();
    return Unit.INSTANCE;
  }
}
