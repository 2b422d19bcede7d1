package app.coroutines.runtime;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import app.coroutines.runtime.y0_2;
import kotlinx.coroutines.threadcontext.e_2;
import kotlinx.coroutines.threadcontext.n_2;
import s5.a_2;

public final class ResumeOnce<T> extends n_2<T> {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(ResumeOnce.class, "_decision");
    /**
     * 0 means undecided. N moves it from 0 to 2. State 1 lets N dispatch, and any other state
     * makes N throw "Already resumed".
     */
    private volatile int _decision;

    @Override
    public final void N(Object value) {
        boolean suspended;
        while (true) {
            int decision = this._decision;
            suspended = false;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed".toString());
                }
                break;
            }
            // The compare-and-set retries under contention. Winning from 0 marks 2 and returns
            // without dispatching.
            if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                suspended = true;
                break;
            }
        }
        if (suspended) {
            return;
        }
        e_2.b(a_2.m(null), y0_2.a(value, null), null, 2);
    }

    @Override
    public final void d(Object value) {
        // d shares N's once-only rule.
        N(value);
    }
}
