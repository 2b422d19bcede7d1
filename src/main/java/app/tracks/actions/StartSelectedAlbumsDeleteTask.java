/*
 * Kotlin Function0 bound to one AlbumsAdapter. invoke builds a DeleteSelectedAlbumsTask for that
 * adapter and hands it to BackgroundExecutor, so invoke itself does no deletion work.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StartSelectedAlbumsDeleteTask extends Lambda implements Function0 {

    public final AlbumsAdapter owner;

    @Override
    public Object invoke() {
        // Only queues DeleteSelectedAlbumsTask on the background executor and returns without waiting.
        BackgroundExecutor.execute(new DeleteSelectedAlbumsTask(owner));
        return Unit.INSTANCE;
    }

    public StartSelectedAlbumsDeleteTask(AlbumsAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
