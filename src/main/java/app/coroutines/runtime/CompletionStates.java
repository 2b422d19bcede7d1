package app.coroutines.runtime;

import kotlinx.coroutines.internal.Symbol;

/**
 * These markers and the two EmptyState values are created once at class load. The boolean separates the
 * active value from the new one.
 */
public final class CompletionStates {
    public static final Symbol completingAlready = new Symbol("COMPLETING_ALREADY");
    public static final Symbol completingWaitingChildren = new Symbol("COMPLETING_WAITING_CHILDREN");
    public static final Symbol completingRetry = new Symbol("COMPLETING_RETRY");
    public static final Symbol tooLateToCancel = new Symbol("TOO_LATE_TO_CANCEL");
    public static final Symbol sealed = new Symbol("SEALED");
    public static final EmptyState emptyNew = new EmptyState(false);
    public static final EmptyState emptyActive = new EmptyState(true);
}
