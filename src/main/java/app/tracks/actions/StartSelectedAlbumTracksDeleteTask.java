/*
 * Function0 around an AlbumTracksAdapter that queues DeleteSelectedAlbumTracksAction on
 * BackgroundExecutor when invoked, then returns Unit.INSTANCE as Kotlin callers of a () -> Unit
 * expect.
 */
package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import helpers.BackgroundExecutor;
import kotlin.Unit;

public final class StartSelectedAlbumTracksDeleteTask extends Lambda implements Function0 {
   /**
    * The adapter whose selection the queued action works on; it is fixed at construction.
    */
   public final AlbumTracksAdapter adapter;

   public StartSelectedAlbumTracksDeleteTask(AlbumTracksAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   @Override
   public Object invoke() {
      // Runs the playlist index lookup and deletion on the background executor instead of the
      // calling thread.
      BackgroundExecutor.execute(new DeleteSelectedAlbumTracksAction(adapter));
      return Unit.INSTANCE;
   }
}
