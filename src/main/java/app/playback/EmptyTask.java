/*
 * A stateless zero-argument Kotlin function, so a single INSTANCE can be handed to any caller that
 * needs a Function0 but has nothing to run.
 */
package app.playback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared instance whose invoke() has no effect and returns Unit.INSTANCE.
 */
public final class EmptyTask extends Lambda implements Function0 {

    public static final EmptyTask INSTANCE = new EmptyTask();

    public EmptyTask() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
