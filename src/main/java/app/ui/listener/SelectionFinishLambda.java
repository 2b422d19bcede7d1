/*
 * A Function0 that calls finish on its SelectionActivity when invoked and returns Unit.
 */
package app.ui.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Closes the selection screen; SelectionClickListener passes it to insertAllNextInQueue.
 */
public final class SelectionFinishLambda extends Lambda implements Function0 {

    /**
     * The screen to close, fixed at construction.
     */
    public final SelectionActivity activity;

    @Override
    public Object invoke() {

        activity.finish();

        return Unit.INSTANCE;
    }

    public SelectionFinishLambda(SelectionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
