/*
 * Kotlin Function0 whose only work is to queue DeleteAddTrackHandlerSelectionTask for the
 * AddTrackHandler given at construction. Each invoke builds a fresh task, so invoking twice
 * schedules two deletions.
 */
package app.tracks.actions;

import helpers.BackgroundExecutor;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Hands DeleteAddTrackHandlerSelectionTask to BackgroundExecutor and returns at once, so the queue scan and
 * deletion do not run on the caller's thread.
 */
public final class StartAddTrackHandlerDeleteTask
extends Lambda
implements Function0 {
    public final AddTrackHandler owner;

    @Override
    public Object invoke() {
        BackgroundExecutor.execute(new DeleteAddTrackHandlerSelectionTask(this.owner));
        return Unit.INSTANCE;
    }

    public StartAddTrackHandlerDeleteTask(AddTrackHandler addTrackHandler) {
        super(0);
        this.owner = addTrackHandler;
    }
}
