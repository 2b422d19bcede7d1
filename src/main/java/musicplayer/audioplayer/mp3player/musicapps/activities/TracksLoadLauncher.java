/*
 * Runs as the body of an Anko doAsync block and starts the tracks load by passing the shared
 * tracksRef, the activity and the search key unchanged to a TracksLoadTask.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import java.util.List;

import org.jetbrains.anko.AnkoAsyncContext;

import helpers.BackgroundExecutor;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import models.Track;

// doAsync block that hands TracksLoadTask to BackgroundExecutor.
public final class TracksLoadLauncher extends Lambda<Unit> implements Function1<AnkoAsyncContext, Unit> {

    public final TracksActivity activity;
    /**
     * Ref holder shared with the caller, so whatever the task stores in it is seen by whoever
     * created this block.
     */
    public final ObjectRef<List<Track>> tracksRef;
    public final String searchKey;

    public TracksLoadLauncher(ObjectRef<List<Track>> tracksRef, TracksActivity activity, String searchKey) {
        super(1);
        this.tracksRef = tracksRef;
        this.activity = activity;
        this.searchKey = searchKey;
    }

    @Override
    public Unit invoke(AnkoAsyncContext doAsync) {
        Intrinsics.checkNotNullParameter(doAsync, "$this$doAsync");
        // The doAsync context is only null-checked; the loading itself goes through
        // BackgroundExecutor rather than this block.
        BackgroundExecutor.execute(new TracksLoadTask(this.tracksRef, this.activity, this.searchKey));
        return Unit.INSTANCE;
    }
}
