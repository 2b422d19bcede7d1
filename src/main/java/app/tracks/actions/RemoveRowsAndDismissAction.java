/*
 * Function0 wrapper that, when invoked, posts a RemovePositionsAndDismissRunnable for its adapter,
 * positions and bottom sheet to the adapter's activity.
 */
package app.tracks.actions;

import android.app.Activity;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Switches to the UI thread to remove the rows at positions and passes type 1 to
 * RemovePositionsAndDismissRunnable.
 */
public final class RemoveRowsAndDismissAction extends Lambda implements Function0 {
   public final QueueAdapterHost adapter;
   public final ArrayList<Integer> positions;
   /**
    * The sheet that the runnable dismisses after the rows are removed.
    */
   public final BottomSheetDialog dialog;

   public RemoveRowsAndDismissAction(QueueAdapterHost adapter, ArrayList<Integer> positions, BottomSheetDialog dialog) {
      super(0);
      this.adapter = adapter;
      this.positions = positions;
      this.dialog = dialog;
   }

   @Override
   public Object invoke() {
      QueueAdapterHost adapter = this.adapter;
      Activity activity = adapter.activity;
      ArrayList<Integer> positions = this.positions;
      // runOnUiThread runs the runnable at once on the UI thread and queues it otherwise, so
      // invoke may return before the sheet is dismissed.
      BottomSheetDialog dialog = this.dialog;
      // Positions and dialog are passed on unchanged.
      activity.runOnUiThread(new RemovePositionsAndDismissRunnable(positions, adapter, dialog, 1));
      // Unit.INSTANCE is the Function0 result; the caller gets nothing else back.
      return Unit.INSTANCE;
   }
}
