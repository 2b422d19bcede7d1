// Stand-in for org.jetbrains.anko.AsyncKt (Anko, not served): doAsync runs a block on a background thread.
package org.jetbrains.anko;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR = Executors.newScheduledThreadPool(2 * Runtime.getRuntime().availableProcessors());

    private AsyncKt() {
    }

    /** Runs task; a throwable goes to exceptionHandler, or is rethrown when it is null. */
    public static <T> Future<Unit> doAsync(T receiver, final Function1<? super Throwable, Unit> exceptionHandler, final Function1<? super AnkoAsyncContext<T>, Unit> task) {
        // The receiver is not put in the context, unlike Anko, which wraps it in a weak reference.
        final AnkoAsyncContext<T> context = new AnkoAsyncContext<>();
        return EXECUTOR.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable throwable) {
                if (exceptionHandler == null) {
                    throw throwable;
                }
                exceptionHandler.invoke(throwable);
                return Unit.INSTANCE;
            }
        });
    }
}
