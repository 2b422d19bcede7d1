/*
 * Gives ArtistsAdapter's action-mode exit the Kotlin callback shape. The adapter is fixed at
 * construction and used on every invoke.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps ArtistsAdapter.finishActMode() as a no-argument action returning Unit, for code that takes a
 * Function0.
 */
public final class FinishArtistsActModeAction extends Lambda implements Function0 {
  public final ArtistsAdapter owner;

  /**
   * The Kotlin Lambda arity is set to 0, matching Function0.
   */
  public FinishArtistsActModeAction(ArtistsAdapter artistsAdapter) {
    super(0);
    this.owner = artistsAdapter;
  }

  @Override
  public Object invoke() {
    ArtistsAdapter artistsAdapter = owner;
    artistsAdapter.finishActMode();
    return Unit.INSTANCE;
  }
}
