package app.coroutines.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A v_2 that hands each dispatch on to one of kotlinx.coroutines' own dispatchers. */
public class DispatcherHandOn extends v_2 {
    public final CoroutineDispatcher target;

    public DispatcherHandOn(CoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }

    @Override
    public String toString() {
        return target.toString();
    }
}
