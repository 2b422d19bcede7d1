package app.tracks.actions;

import helpers.BackgroundExecutor;

public final class ScheduleUpdateTask extends x9.j_2 implements w9.a_2 {

    public final AlbumsAdapter owner;

    @Override
    public Object b() {
        // Only queues DeleteSelectedAlbumsTask on the background executor and returns without waiting.
        BackgroundExecutor.execute(new DeleteSelectedAlbumsTask(owner));
        return n9.k_2.a;
    }

    public ScheduleUpdateTask(AlbumsAdapter owner) {
        super(0);
        this.owner = owner;
    }
}
