package ia;

import app.coroutines.runtime.MainDispatcher;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

/** The short name the code uses for kotlinx.coroutines' main dispatcher; {@link #a} hands on to it. */
public final class k_2 extends MainDispatcher {
    public static final MainDispatcher a = new k_2(MainDispatcherLoader.dispatcher);

    public final MainCoroutineDispatcher target;
    private MainDispatcher immediate;

    private k_2(MainCoroutineDispatcher target) {
        this.target = target;
    }

    @Override
    public synchronized MainDispatcher immediate() {
        if (immediate == null) {
            MainCoroutineDispatcher targetImmediate = target.getImmediate();
            immediate = targetImmediate == target ? this : new k_2(targetImmediate);
        }
        return immediate;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return target.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        target.dispatch(context, block);
    }
}
