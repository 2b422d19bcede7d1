/*
 * Captures only the TracksAdapter and no track list, so whatever DeleteCheckedListTracksTask
 * deletes is taken from that adapter when the task runs, not when this callback is built.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Hands DeleteCheckedListTracksTask to the background executor and returns Unit without waiting for
 * it.
 */
public final class StartCheckedListTracksDeleteTask extends Lambda implements Function0 {
    public final TracksAdapter adapter;

    public StartCheckedListTracksDeleteTask(final TracksAdapter adapter) {
        super(0);
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteCheckedListTracksTask(this.adapter));
        return Unit.INSTANCE;
    }
}
