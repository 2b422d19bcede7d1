package app.ui.listener;

import musicplayer.audioplayer.mp3player.musicapps.views.SelectionActivity;

/**
 * Closes the selection screen; SelectionClickListener passes it to insertAllNextInQueue.
 */
public final class SelectionFinishLambda extends x9.j_2 implements w9.a_2 {

    public final SelectionActivity activity;

    @Override
    public Object b() {

        activity.finish();

        return n9.k_2.a;
    }

    public SelectionFinishLambda(SelectionActivity activity) {
        super(0);
        this.activity = activity;
    }
}
