/*
 * Counts down a shared integer each time it is called with a Boolean, and runs the completion
 * callback once the count reaches zero or below.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CountdownCallback extends Lambda implements Function1 {
    public final kotlin.jvm.internal.Ref.IntRef counter;
    public final Function0<Unit> onDone;

    public CountdownCallback(kotlin.jvm.internal.Ref.IntRef counter, Function0<Unit> onDone) {
        super(1);
        this.counter = counter;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object deleted) {
        ((Boolean) deleted).booleanValue();
        kotlin.jvm.internal.Ref.IntRef ref = counter;
        // Starting at 2, the second call leaves 0 and fires onDone, and any later call fires it
        // again.
        int remaining = --ref.element;
        if (remaining <= 0) {
            onDone.invoke();
        }
        return Unit.INSTANCE;
    }
}
