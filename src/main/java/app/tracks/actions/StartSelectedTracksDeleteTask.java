/*
 * Function0 bound to a TracksAdapter that queues DeleteSelectedTracksAction for it when invoked
 * and returns Unit. StartCheckedListTracksDeleteTask takes the same adapter type but queues
 * DeleteCheckedListTracksTask instead.
 */
package app.tracks.actions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import helpers.BackgroundExecutor;
import kotlin.Unit;

public final class StartSelectedTracksDeleteTask extends Lambda implements Function0 {
   public final TracksAdapter adapter;

   public StartSelectedTracksDeleteTask(TracksAdapter adapter) {
      super(0);
      this.adapter = adapter;
   }

   /**
    * Moves the index lookup and deletion onto the background executor instead of the calling
    * thread.
    */
   @Override
   public Object invoke() {
      BackgroundExecutor.execute(new DeleteSelectedTracksAction(adapter));
      return Unit.INSTANCE;
   }
}
