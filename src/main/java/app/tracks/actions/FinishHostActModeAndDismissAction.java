/*
 * Callback for a queue host's bottom sheet that combines leaving selection with closing the sheet,
 * so one Function0 can be passed where both must happen.
 */
package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Ends the queue host's action mode, then closes the bottom sheet. It always returns Unit.
 */
public final class FinishHostActModeAndDismissAction extends Lambda implements Function0 {
  public final QueueAdapterHost owner;
  public final BottomSheetDialog dialog;

  /**
   * Both references are kept for the life of the action, and super(0) gives the Kotlin Lambda zero
   * arity.
   */
  public FinishHostActModeAndDismissAction(QueueAdapterHost owner, BottomSheetDialog dialog) {
    super(0);
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public Object invoke() {
    QueueAdapterHost owner = this.owner;
    BottomSheetDialog dialog = this.dialog;

    // The action mode ends before the sheet closes.
    owner.finishActMode();
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
