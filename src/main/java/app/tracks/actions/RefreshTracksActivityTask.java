/*
 * Callback built from an AddTrackHandler. It asks the handler's listener, read at invoke time, to
 * refresh its tracks, then returns Unit.
 */
package app.tracks.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import musicplayer.audioplayer.mp3player.musicapps.activities.TracksActivity;

public final class RefreshTracksActivityTask extends Lambda implements Function0 {
    /**
     * Its listener is read on each invoke, not at construction.
     */
    public final AddTrackHandler owner;

    public RefreshTracksActivityTask(AddTrackHandler handler) {
        super(0);
        this.owner = handler;
    }

    /**
     * The owner's listener must be a TracksActivity. Any other listener throws ClassCastException
     * here.
     */
    @Override
    public Object invoke() {
        ((TracksActivity) owner.listener).refreshTracks();
        return Unit.INSTANCE;
    }
}
