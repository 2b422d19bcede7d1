package app.coroutines.runtime;

import app.coroutines.runtime.k0_2;
import v5.d8_2;

/**
 * These markers and the two k0_2 values are created once at class load. The boolean separates the
 * cancellable value from the non-cancellable one.
 */
public final class CompletionStates {
    public static final d8_2 completingAlready = new d8_2("COMPLETING_ALREADY", 2);
    public static final d8_2 completingWaitingChildren = new d8_2("COMPLETING_WAITING_CHILDREN", 2);
    public static final d8_2 completingRetry = new d8_2("COMPLETING_RETRY", 2);
    public static final d8_2 tooLateToCancel = new d8_2("TOO_LATE_TO_CANCEL", 2);
    public static final d8_2 sealed = new d8_2("SEALED", 2);
    public static final k0_2 notCancellable = new k0_2(false);
    public static final k0_2 cancellable = new k0_2(true);
}
