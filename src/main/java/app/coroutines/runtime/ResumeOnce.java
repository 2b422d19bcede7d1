/*
 * Hands a scope coroutine's completion value back to the caller continuation uCont at most once.
 * The _decision field, changed only by compare-and-set, decides whether the result is dispatched
 * to uCont or left to be picked up without dispatching.
 */
package app.coroutines.runtime;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CompletionStateKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class ResumeOnce<T> extends ScopeCoroutine<T> {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision");
    /**
     * 0 means undecided. afterResume moves it from 0 to 2. State 1 lets it dispatch, and any other state
     * makes it throw "Already resumed".
     */
    private volatile int _decision;

    public ResumeOnce(CoroutineContext context, Continuation<? super T> uCont) {
        super(context, uCont);
    }

    @Override
    public final void afterResume(Object value) {
        boolean suspended;
        // The loop only repeats when the compare-and-set fails because another thread changed
        // _decision between the read and the swap.
        while (true) {
            int decision = this._decision;
            suspended = false;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                break;
            }
            // Winning 0 to 2 marks the result as taken without dispatching, so nothing is resumed
            // here.
            if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                suspended = true;
                break;
            }
        }
        if (suspended) {
            return;
        }
        // The result is converted for uCont and resumed through its intercepted form, so it runs
        // on uCont's dispatcher rather than the completing thread.
        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(uCont), CompletionStateKt.recoverResult(value, uCont));
    }

    @Override
    public final void afterCompletion(Object value) {
        // afterCompletion shares afterResume's once-only rule.
        afterResume(value);
    }
}
