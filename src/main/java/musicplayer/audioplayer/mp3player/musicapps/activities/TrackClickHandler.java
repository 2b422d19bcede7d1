/*
 * Adapts a row click into TracksActivity.onTrackClicked for adapters that take a Kotlin
 * one-argument function. It keeps the activity it was built with and always returns Unit.
 */
package musicplayer.audioplayer.mp3player.musicapps.activities;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import models.ListItem;

import kotlin.Unit;

import models.Track;

import kotlin.ResultKt;

public final class TrackClickHandler extends Lambda<Unit> implements Function1<ListItem, Unit> {

    public final TracksActivity activity;

    public TrackClickHandler(TracksActivity activity) {
        super(1);
        this.activity = activity;
    }

    // Passes the clicked track to the activity; any failure is swallowed.
    @Override
    public Unit invoke(ListItem item) {
        // A null item throws here, outside the try, so it is not absorbed like the failures below.
        Intrinsics.checkNotNullParameter(item, "it");
        try {
            // A non-Track item throws ClassCastException in this cast, which the catch absorbs, so
            // the click does nothing.
            TracksActivity.onTrackClicked(this.activity, (Track) item);
        } catch (Throwable e) {
            // The failure object is discarded, so the error is neither logged nor rethrown.
            ResultKt.createFailure(e);
        }
        return Unit.INSTANCE;
    }
}
