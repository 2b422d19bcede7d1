/*
 * Adapts a Kotlin Function0 into a Runnable so it can be handed to code that runs Runnables. The
 * kind chosen at construction only changes how run treats a null callback: kind 0 skips a null
 * one, and every other kind fails on it.
 */
package ads;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    @Override
    public final void run() {
        // Kinds 1 to 6 and any other value share the checked path; for example, kind 7 with a null
        // callback throws from the check and never reaches invoke.
        switch (kind) {
            case 0:
                // Kind 0 is the only branch where a null callback is allowed; run then returns
                // without doing anything.
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            }
            case 5:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
                return;
            default:
                Intrinsics.checkNotNullParameter(callback, "$callback");
                callback.invoke();
        }
    }

    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
        // Every branch stores the same callback, so kind has no effect here beyond being recorded
        // for run.
        switch (kind) {
            case 1:
                this.callback = callback;
                return;
            case 2:
                this.callback = callback;
                return;
            case 3:
                this.callback = callback;
                return;
            case 4:
                this.callback = callback;
                return;
            case 5:
                this.callback = callback;
                return;
            case 6:
                this.callback = callback;
                return;
            default:
                this.callback = callback;
        }
    }
}
