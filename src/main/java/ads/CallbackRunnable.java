package ads;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs the stored Function0 on the thread that executes it. kind only changes null handling: kind
 * 0 skips a null callback, while every other kind throws from checkNotNullParameter before
 * invoking.
 */
public final class CallbackRunnable implements Runnable {
    public final Function0 callback;
    public final int kind;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                Function0 function0 = callback;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
            case 1:
                Function0 function1 = callback;
                Intrinsics.checkNotNullParameter(function1, "$callback");
                function1.invoke();
                return;
            case 2: {
                Function0 onSuccess = callback;
                Intrinsics.checkNotNullParameter(onSuccess, "$callback");
                onSuccess.invoke();
                return;
            }
            case 3: {
                Function0 function02 = callback;
                Intrinsics.checkNotNullParameter(function02, "$callback");
                function02.invoke();
                return;
            }
            case 4: {
                Function0 function03 = callback;
                Intrinsics.checkNotNullParameter(function03, "$callback");
                function03.invoke();
                return;
            }
            case 5:
                Function0 function04 = callback;
                Intrinsics.checkNotNullParameter(function04, "$callback");
                function04.invoke();
                return;
            default:
                Function0 function06 = callback;
                Intrinsics.checkNotNullParameter(function06, "$callback");
                function06.invoke();
        }
    }

    /**
     * Every kind stores the callback the same way. In run(), values above 5 and negative values
     * take the default branch, which also rejects null.
     */
    public CallbackRunnable(Function0 callback, int kind) {
        this.kind = kind;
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
