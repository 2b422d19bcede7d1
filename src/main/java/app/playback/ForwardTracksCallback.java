/*
 * A one-argument Kotlin function that checks its argument is a non-null ArrayList of tracks,
 * forwards it to the wrapped callback, and returns Unit, discarding whatever the callback
 * produced.
 */
package app.playback;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import models.Track;

public final class ForwardTracksCallback extends Lambda implements Function1 {

    public final Function1<ArrayList<Track>, Unit> callback;

    public ForwardTracksCallback(Function1<? super ArrayList<Track>, Unit> callback) {
        super(1);
        // The unchecked cast only narrows the generic type; the same callback object is stored.
        this.callback = (Function1<ArrayList<Track>, Unit>) (Function1) callback;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList tracks = (ArrayList) obj;
        Intrinsics.checkNotNullParameter(tracks, "tracks");
        this.callback.invoke(tracks);
        return Unit.INSTANCE;
    }
}
