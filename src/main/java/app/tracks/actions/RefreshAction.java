package app.tracks.actions;

import core.Unit;
import functions.Function0;
import util.collections.SuspendLambda;

/**
 * Wraps ArtistsAdapter.refresh() as a no-argument action returning Unit, for code that takes a
 * Function0.
 */
public final class RefreshAction extends SuspendLambda implements Function0 {
  public final ArtistsAdapter owner;

  public RefreshAction(ArtistsAdapter artistsAdapter) {
    super(0);
    this.owner = artistsAdapter;
  }

  @Override
  public Object invoke() {
    ArtistsAdapter artistsAdapter = owner;
    artistsAdapter.refresh();
    return Unit.INSTANCE;
  }
}
