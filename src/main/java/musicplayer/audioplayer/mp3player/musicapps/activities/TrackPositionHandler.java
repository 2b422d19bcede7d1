package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

// Passes positive positions on to the track activity.
public final class TrackPositionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final TrackActivity activity;

    public TrackPositionHandler(TrackActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer pos) {
        int position = pos.intValue();
        // Position 0 is dropped as well as negatives, so the first item never reaches
        // onPositionSelected.
        if (position > 0) {
            TrackActivity.onPositionSelected(this.activity, position);
        }
        return Unit.INSTANCE;
    }
}
