package app.tracks.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Refreshes the queue host, then closes the bottom sheet. It always returns Unit.
 */
public final class RefreshHostAndDismissAction extends Lambda implements Function0 {
  public final QueueAdapterHost owner;
  public final BottomSheetDialog dialog;

  public RefreshHostAndDismissAction(QueueAdapterHost owner, BottomSheetDialog dialog) {
    super(0);
    this.owner = owner;
    this.dialog = dialog;
  }

  @Override
  public Object invoke() {
    QueueAdapterHost owner = this.owner;
    BottomSheetDialog dialog = this.dialog;

    // The refresh comes before dismiss, so the list is updated before the sheet closes.
    owner.finishActMode();
    dialog.dismiss();
    return Unit.INSTANCE;
  }
}
