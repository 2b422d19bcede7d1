package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Passes positions from 0 on to the track activity.
public final class TrackPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final TrackActivity activity;

    public TrackPositionHandler(TrackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer pos) {
        int position = pos.intValue();
        // Negative positions are dropped; 0 seeks to the start.
        if (position >= 0) {
            TrackActivity.onPositionSelected(this.activity, position);
        }
        return Unit.INSTANCE;
    }
}
