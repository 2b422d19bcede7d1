package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the queue host, then closes the bottom sheet. It always returns Unit.
 */
public final class DialogDismissAction extends Lambda implements Function0 {
  public final QueueAdapterHost owner;
  public final BottomSheetDialog dialog;

  public DialogDismissAction(QueueAdapterHost adapter2, BottomSheetDialog dialog2) {
    super(0);
    this.owner = adapter2;
    this.dialog = dialog2;
  }

  @Override
  public Object invoke() {
    QueueAdapterHost adapter2 = this.owner;
    BottomSheetDialog dialog2 = this.dialog;

    // The refresh comes before dismiss, so the list is updated before the sheet closes.
    adapter2.refresh();
    dialog2.dismiss();
    return Unit.INSTANCE;
  }
}
